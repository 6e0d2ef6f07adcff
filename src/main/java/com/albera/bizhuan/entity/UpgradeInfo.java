/*
 * Serializable bean holding an upgrade's Version, Url and content strings with plain accessors. No
 * value is checked or parsed.
 */
package com.albera.bizhuan.entity;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {
	/** Field serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Capitalised names are part of the default serialized form, so renaming them breaks stored
	 * instances.
	 */
	private String Version;
	private String Url;
	private String content;

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return Url;
	}

	public String getVersion() {
		return Version;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	public void setVersion(String version) {
		this.Version = version;
	}
}
