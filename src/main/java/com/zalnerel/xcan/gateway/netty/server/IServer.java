/*
 * Contract for a server that is started on a given port and later stopped.
 */
package com.zalnerel.xcan.gateway.netty.server;

public interface IServer {
	public void start(int port);
	public void stop();
}
