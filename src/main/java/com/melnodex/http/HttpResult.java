package com.melnodex.http;

/** A server's answer to a request. */
public class HttpResult<T> {
}
