package com.zalnerel.xcan.gateway.netty.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One cached pool shared by the servers' start-up and the device handler callbacks.
 */
public final class ThreadUtils {

	private static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();

	public static ExecutorService getCachedPool() {
		return CACHED_POOL;
	}

	private ThreadUtils() {
	}
}
