package com.albera.bizhuan.core;

/** Told, on the main thread, how a request to the app's server ended. */
public interface ApiRequestListener {

	void onSuccess(RequestType requestType, Object result);

	void onError(RequestType requestType, Object result);
}
