package com.zalnerel.xcan.gateway.netty.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class EncryptUtils {

	/**
	 * MD5 of the UTF-8 bytes, as upper-case hex.
	 */
	public static String encryptMD5ToString(String data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
			return HexFormat.of().withUpperCase().formatHex(digest);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private EncryptUtils() {
	}
}
