/*
 * POSTs raw bytes with Apache HttpClient and returns the response body decrypted once with
 * DesCipher under PrefsUtils.key, or null on any status other than 200. Every failure, checked or
 * not, is rethrown unchanged through sneakyThrow, so callers can receive an IOException that post
 * does not declare.
 */
package com.solretix.android.offers;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpHelper {

	/**
	 * 30000 ms socket timeout; no connect timeout is set here.
	 */
	private static int timeout = 10000 * 3;
	
	public static String post(Context context, String url, byte[] postData) {
		try {
			// A null payload is sent as an empty body.
			if (postData == null) {
				postData = new byte[0];
			}

			HttpClient client = new DefaultHttpClient();
			client.getParams().setIntParameter("http.socket.timeout", timeout);

			// Same proxy rule as the GET path: the request goes to hosts[0], and hosts[1] is sent
			// as X-Online-Host.
			String[] hosts = OfferUtils.resolveProxy(context, url);
			HttpPost httpPost = null;
			if (hosts != null) {
				httpPost = new HttpPost(hosts[0]);
			} else {
				httpPost = new HttpPost(url);
			}

			HttpEntity entity = new ByteArrayEntity(postData);

			if (hosts != null)
				httpPost.addHeader("X-Online-Host", hosts[1]);
			httpPost.addHeader("Content-Type", "text/html");
			httpPost.setEntity(entity);

			HttpResponse response = client.execute(httpPost);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream is = response.getEntity().getContent();
				ByteArrayOutputStream bytesResult = new ByteArrayOutputStream();
				byte[] linBuff = new byte[1024];
				int n = 0;
				while ((n = is.read(linBuff)) != -1) {
					bytesResult.write(linBuff, 0, n);
				}
				byte[] desr = bytesResult.toByteArray();
				bytesResult.close();
				is.close();
				String result = DesCipher
						.decryptBytes(desr, PrefsUtils.key);
				// The connection manager is shut down on both status paths before returning.
				client.getConnectionManager().shutdown();
				return result;
			} else {
				client.getConnectionManager().shutdown();
				return null;
			}
		} catch (Throwable sendFail) {
			throw sneakyThrow(sendFail);
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
	 * The RuntimeException return type is never produced; it only allows callers to write throw
	 * sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable throwable) throws T {
		throw (T) throwable;
	}
}
