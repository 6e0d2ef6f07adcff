/*
 * An Apache HttpClient socket factory whose TLS sockets come from an SSLContext initialised with
 * the platform's default key and trust managers. createHttpClient wires it into a thread-safe
 * connection manager for "https" on port 443, alongside plain sockets for "http" on port 80. It
 * uses HTTP/1.1 and a UTF-8 content charset. Any failure while building falls back to a bare
 * DefaultHttpClient, so callers always receive a client.
 */
package com.albera.xiaomai.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Initialising a field runs before the constructor body, so getInstance's checked exception is
     * covered by the constructor's throws clause.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    private TlsSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // 使用系统默认的证书校验
        sslContext.init(null, null, null);
    }

    public static HttpClient createHttpClient() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore, which only satisfies the
            // superclass constructor. The sockets come from sslContext instead.
            trustStore.load(null, null);

            SSLSocketFactory factory = new TlsSocketFactory(trustStore);
            // Set here because the overriding createSocket calls getHostnameVerifier on every
            // layered connection.
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", factory, 443));

            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // The fallback client has its own default scheme registry and none of the settings
            // made above.
            return new DefaultHttpClient();
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
