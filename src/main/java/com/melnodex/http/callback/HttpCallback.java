package com.melnodex.http.callback;

import com.melnodex.http.HttpResult;

/** Ends a request: told of the answer, or of the failure. */
public abstract class HttpCallback<T> {

    public abstract void onFailure();

    public abstract void onSuccess(HttpResult<T> result);
}
