/*
 * Singleton Apache HttpClient socket factory that opens TLS sockets through a default-initialised
 * SSLContext and checks host names on layered sockets with the browser-compatible verifier.
 */
package com.melnodex.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * TLS Socket
 */
public final class TlsSocketFactory extends SSLSocketFactory {

    private static TlsSocketFactory instance;

    /**
     * load(null, null) leaves the store initialised but empty; it is handed to the superclass
     * constructor.
     */
    private static KeyStore keyStore;

    static {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
        } catch (final Throwable e) {
            DebugLog.error(e.getMessage(), e);
        }
    }

    private SSLContext sslContext;

    private TlsSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException {
        super(keyStore);
        sslContext = SSLContext.getInstance("TLS");
        // 使用系统默认的证书校验
        sslContext.init(null, null, null);
        setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    }

    /**
     * Builds the instance lazily; if construction throws, the error is logged and null is
     * returned, and the next call tries again.
     */
    public static TlsSocketFactory getInstance() {
        if (null == instance) {
            try {
                instance = new TlsSocketFactory();
            } catch (final Throwable e) {
                DebugLog.error(e.getMessage(), e);
            }
        }
        return instance;
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Plain, unconnected TLS socket from the context's factory; no host-name check happens
        // here.
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
            throws IOException {
        // Wraps an already connected socket in TLS; autoClose decides whether closing the TLS
        // socket also closes the one beneath it.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // the same host name check that the superclass makes on the sockets it layers
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
