package com.zalnerel.xcan.gateway.netty;

import com.zalnerel.xcan.gateway.netty.handler.support.IDeviceHandler;
import com.zalnerel.xcan.gateway.netty.server.GwServer;
import com.zalnerel.xcan.gateway.netty.server.SdkServer;
import com.zalnerel.xcan.gateway.netty.util.SharedStorage;
import com.zalnerel.xcan.gateway.netty.util.ThreadUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类为hf-gateway的启动入口;
 */
public final class HfGatewayBootstrap {

	private static final Logger log = LoggerFactory.getLogger(HfGatewayBootstrap.class);

	private static final int MIN_PORT = 3001;

	/**
	 * The failure of a server's start, which wakes start() so that it throws.
	 */
	private static volatile Exception failure;

	/**
	 * gateway的启动方法,传入sdk服务的端口号,gw服务使用该端口号减1; 端口号需大于等于3001;
	 * @param port sdk服务的端口号
	 */
	public static void start(int port) {
		// The gw service takes port - 1, so a minimum of 3001 keeps the gw port at 3000 or above.
		if (port < MIN_PORT) {
			throw new RuntimeException("端口号必须大于3000");
		}
		long startTime = System.currentTimeMillis();
		log.warn("服务开始启动...");
		failure = null;

		// For example, start(10011) gives the sdk service 10011 and the gw service 10010.
		final int gwPort = port - 1;
		// 检测GW服务是否已经启动;
		if (!GwServer.getInstance().isRunning()) {
			// 启动gw服务
			ThreadUtils.getCachedPool().execute(() -> {
				// Runs on a pooled thread, so a start failure is logged here and handed to the caller
				// through failed().
				try {
					GwServer.getInstance().start(gwPort);
				} catch (Exception e) {
					e.printStackTrace();
					log.error("gw服务启动失败", e);
					failed(e);
				}
			});
			log.warn("gw服务启动成功,端口号" + gwPort + "!takes " + (System.currentTimeMillis() - startTime) + " ms.");
		} else {
			log.warn(
					"gw服务启动成功,端口号" + GwServer.getInstance().getPort() + "!takes " + (System.currentTimeMillis() - startTime) + " ms.");
		}

		// 检测SDK服务是否已经启动;
		if (!SdkServer.getInstance().isRunning()) {
			// 启动sdk服务
			ThreadUtils.getCachedPool().execute(() -> {
				try {
					SdkServer.getInstance().start(port);
				} catch (Exception e) {
					e.printStackTrace();
					log.error("sdk服务启动失败", e);
					failed(e);
				}
			});
			log.warn("sdk服务启动成功,端口号" + port + "!takes " + (System.currentTimeMillis() - startTime) + " ms.");
		} else {
			log.warn("sdk服务启动成功,端口号" + SdkServer.getInstance().getPort() + "!takes "
					+ (System.currentTimeMillis() - startTime) + " ms.");
		}
		log.warn("服务启动完成...");
		// 阻塞调用线程;
		synchronized (HfGatewayBootstrap.class) {
			try {
				// Blocks until a server fails to start; an interrupt ends the wait and start returns
				// with the thread's interrupt flag set again.
				while (null == failure) {
					HfGatewayBootstrap.class.wait();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		if (null != failure) {
			throw new RuntimeException("服务启动失败", failure);
		}
	}

	private static void failed(Exception e) {
		synchronized (HfGatewayBootstrap.class) {
			failure = e;
			HfGatewayBootstrap.class.notifyAll();
		}
	}

	/**
	 * gateway的服务停止方法;
	 */
	public static void stop() {

		// Each server is stopped only if running, so stop may be called when either server never
		// started.
		if (GwServer.getInstance().isRunning()) {
			GwServer.getInstance().stop();
		}

		if (SdkServer.getInstance().isRunning()) {
			SdkServer.getInstance().stop();
		}
		log.warn("服务已停止");
	}

	/**
	 * 设置自定义设备处理器方法,传入null时不做处理
	 */
	public static void setDeviceHandler(IDeviceHandler deviceHandler) {
		if (null != deviceHandler) {
			SharedStorage.setDeviceHandler(deviceHandler);
		}

	}

	/**
	 * <p>
	 * 用于测试hf-gateway程序;
	 * </p>
	 */
	public static void main(String[] args) {
		start(10011);
	}

	private HfGatewayBootstrap() {
	}
}
