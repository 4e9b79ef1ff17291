/*
 * Runs a Netty TCP server on a given port. start() registers a JVM shutdown hook, then open()
 * builds boss and worker NIO event loop groups, binds the port and blocks on the server channel's
 * close future. Each accepted connection gets a fresh pipeline of logging, Spliter, the Hf codec,
 * an idle-state handler and GwServerHandler. stop(), called from another thread, closes the server
 * channel, which releases the blocked start(), and then shuts the loop groups down. The volatile
 * running flag reports whether a bind has succeeded and stop() has not yet run, and getInstance()
 * returns a lazily created singleton.
 */
package com.zalnerel.xcan.gateway.netty.server;

import com.zalnerel.xcan.gateway.netty.codec.HfDecoder;
import com.zalnerel.xcan.gateway.netty.codec.HfEncoder;
import com.zalnerel.xcan.gateway.netty.codec.Spliter;
import com.zalnerel.xcan.gateway.netty.handler.GwServerHandler;
import com.zalnerel.xcan.gateway.netty.handler.HfIdleStateHandler;
import com.zalnerel.xcan.gateway.netty.util.ThreadFactoryBuilder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GwServer implements IServer {
	private static final Logger log = LoggerFactory.getLogger(GwServer.class);
	/**
	 * Both thread counts are sized from the CPU count when the class loads: on 4 processors this
	 * gives 4 boss and 8 worker event loop threads.
	 */
	private static final int PROCESSORS = Runtime.getRuntime().availableProcessors();
	private static final int BOSS_THREADS = PROCESSORS;
	private static final int WORKER_THREADS = PROCESSORS * 2;
	private volatile boolean running = false;
	
	private int port;
	private ServerBootstrap bootstrap;
	private NioEventLoopGroup boss;
	private NioEventLoopGroup worker;
	private Channel channel;
	
	public static GwServer getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Synchronized, so a second caller waits until the first server has closed. Each call also
	 * adds another shutdown hook.
	 */
	@Override
	public synchronized void start(int port) {
	       this.port = port;
	        try {
	            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
	                log.warn("gw Shutdown Gracefully!");
	                boss.shutdownGracefully();
	                worker.shutdownGracefully();
	            }));

	            // Blocks until the server channel closes, so start() returns only after the server
	            // has stopped, and throws when it failed.
	            open(port);
	        } catch (Exception e) {
	            // A bind or setup failure releases whatever open() had already created, then reaches
	            // the caller.
	            stop();
	            throw new RuntimeException("gw服务启动失败, 端口 = " + port, e);
	        }
	}
	
	private void open(int port) throws Exception {  
		
		ThreadFactory bossTF = new ThreadFactoryBuilder().setNamePrefix("GW-SERVER-BOSS-").build();
		ThreadFactory workerTF = new ThreadFactoryBuilder().setNamePrefix("GW-SERVER-WORKER-").build();
		
		// Both groups are created before bootstrap is assigned, so stop() can take a non-null
		// bootstrap as proof that they exist.
		boss = new NioEventLoopGroup(BOSS_THREADS, bossTF);
		worker = new NioEventLoopGroup(WORKER_THREADS, workerTF);
		
		bootstrap = new ServerBootstrap();
		bootstrap.group(boss, worker).channel(NioServerSocketChannel.class);
		bootstrap.handler(new LoggingHandler(LogLevel.INFO));
		
		// Runs once per accepted connection, so each channel gets its own handler instances.
		bootstrap.childHandler(new ChannelInitializer<SocketChannel>() {
			@Override
			protected void initChannel(SocketChannel ch) throws Exception {
				ChannelPipeline pipeline = ch.pipeline();
				
				pipeline.addLast(new LoggingHandler());
				pipeline.addLast(new Spliter());
				// Outbound writes travel back toward the head, so messages written by
				// GwServerHandler pass HfEncoder before the logging handler. Inbound bytes pass
				// through Spliter and then HfDecoder.
				pipeline.addLast(new HfEncoder());
				pipeline.addLast(new HfDecoder());
				pipeline.addLast(new HfIdleStateHandler());
				pipeline.addLast(new GwServerHandler());
			}
		});

		// sync() rethrows a bind failure, such as a port already in use, which start() turns into
		// a stop() call and a RuntimeException.
		ChannelFuture channelFuture = bootstrap.bind(port).sync();
		log.info("gw 服务启动成功， 端口 = " + port);
		// Set only after the bind has succeeded.
		running = true;
		channel = channelFuture.channel();
		channel.closeFuture().sync();
	}  
	
	@Override
	public void stop() {
		log.info("gw服务器关闭......");
		try {
			// Closing the server channel completes its close future, which lets open(), and with
			// it start(), return.
			if (channel != null) {
				channel.close();
			}
		} catch (Throwable e) {
			log.warn(e.getMessage(), e);
		}
		try {
			if (bootstrap != null) {
				boss.shutdownGracefully();
				worker.shutdownGracefully();
			}
		} catch (Throwable e) {
			log.warn(e.getMessage(), e);
		}
		log.info("gw服务器关闭完成");
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public int getPort() {
		return port;
	}

	
	/**
	 * Uses the private constructor directly rather than the singleton. Because start blocks, the
	 * JVM keeps serving on port 10010 until the channel closes.
	 */
	public static void main(String[] args) {
		log.info("开始启动GW服务器...");
		GwServer server = new GwServer();
		server.start(10010);
	}
	
	
	private GwServer() {}
	
	private static class SingletonHolder{
		static final GwServer INSTANCE = new GwServer();
	}
}
