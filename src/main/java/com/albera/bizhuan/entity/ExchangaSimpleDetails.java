package com.albera.bizhuan.entity;

/**
 * One entry of the account details list.
 */
public class ExchangaSimpleDetails {
	private String title;
	private String time;
	private String value;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
