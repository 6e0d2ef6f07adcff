package com.melnodex.http;

/** A server's answer to a request: its status and body. */
public class HttpResult<T> {

    public final int statusCode;
    public final T result;

    public HttpResult(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
