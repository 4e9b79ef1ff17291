package com.zalnerel.xcan.gateway.netty.util;

import java.util.regex.Pattern;

public final class RegexUtils {

	private static final Pattern URL = Pattern.compile("(https?|ftp)://[^\\s/?#]+[^\\s]*");

	private static final String IP_PART = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
	private static final Pattern IP = Pattern.compile(IP_PART + "(\\." + IP_PART + "){3}");

	public static boolean isURL(CharSequence input) {
		return null != input && URL.matcher(input).matches();
	}

	/**
	 * Dotted IPv4 address, each part 0-255.
	 */
	public static boolean isIP(CharSequence input) {
		return null != input && IP.matcher(input).matches();
	}

	private RegexUtils() {
	}
}
