/*
 * Holds an error reply's message, numeric code and raw JSON text as a serializable bean, and
 * toString prints all three.
 */
package com.albera.bizhuan.core;

import java.io.Serializable;

/**
 * 处理错误的数据类
 */
public final class ResponseErrorMessage implements Serializable
{
	private String message;
	private int code;
	private String json;

	/**
	 * 错误信息
	 * @return
	 */
	public String getMessage()
	{
		return message;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	/**
	 * json has a setter but no getter, so toString is the only place it is read.
	 */
	public void setJson(String json)
	{
		this.json = json;
	}

	/**
	 * 错误码 
	 * @return
	 */
	public int getCode()
	{
		return this.code;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String toString()
	{
		return "ResponseErrorMessage [message=" + message + ", code=" + code + ", json=" + json + "]";
	}
}
