package com.zalnerel.xcan.gateway.netty.util;

import java.util.UUID;

public final class IdentityUtils {

	public static String uuid() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private IdentityUtils() {
	}
}
