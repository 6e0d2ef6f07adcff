package com.albera.bizhuan;

public final class StringUtils {

	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}
}
