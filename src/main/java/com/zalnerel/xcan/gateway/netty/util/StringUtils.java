package com.zalnerel.xcan.gateway.netty.util;

import java.security.SecureRandom;

public final class StringUtils {

	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final String NUMBERS = "0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static boolean isEmpty(CharSequence cs) {
		return null == cs || cs.length() == 0;
	}

	public static boolean isBlank(CharSequence cs) {
		return null == cs || cs.toString().trim().isEmpty();
	}

	/**
	 * A random string of count characters, drawn from letters, numbers or both.
	 */
	public static String random(int count, boolean letters, boolean numbers) {
		String chars = (letters ? LETTERS : "") + (numbers ? NUMBERS : "");
		StringBuilder sb = new StringBuilder(count);
		for (int i = 0; i < count; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}

	private StringUtils() {
	}
}
