package com.zalnerel.xcan.gateway.netty.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a ThreadFactory whose threads are named prefix + a count: GW-SERVER-BOSS-1, -2, ...
 */
public class ThreadFactoryBuilder {

	private String namePrefix = "";

	public ThreadFactoryBuilder setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
		return this;
	}

	public ThreadFactory build() {
		final String prefix = namePrefix;
		final AtomicInteger count = new AtomicInteger();
		return runnable -> new Thread(runnable, prefix + count.incrementAndGet());
	}
}
