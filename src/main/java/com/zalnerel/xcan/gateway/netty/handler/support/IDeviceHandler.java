/*
 * Callbacks for device login, heartbeat and logout, run by the gateway handlers on the cached
 * thread pool.
 */
package com.zalnerel.xcan.gateway.netty.handler.support;

public interface IDeviceHandler {

  void logout(String deviceKey);

  void login(String deviceKey, String loginHost);

  void heartbeat(String deviceKey);
}
