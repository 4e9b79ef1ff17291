package com.zalnerel.xcan.gateway.netty.util;

import com.zalnerel.xcan.gateway.netty.handler.support.IDeviceHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.AttributeKey;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Netty共享空间，相当是一个一级公共缓存<br>
 * 
 * Channel相关数据
 */
final public class SharedStorage {
	private static final Logger log = LoggerFactory.getLogger(SharedStorage.class);
	// 设备调度器
	private static IDeviceHandler deviceHandler;
	
	/**
	 * valueOf returns the same key for the same name, so any code using "_DEVICE_KEY" shares this
	 * attribute.
	 */
	private final static AttributeKey<String> DEVICE_KEY = AttributeKey.valueOf("_DEVICE_KEY");
	private final static AttributeKey<String> SEQ_ID_KEY = AttributeKey.valueOf("_SEQ_ID_KEY");
	private final static AttributeKey<String> POOL_KEY = AttributeKey.valueOf("_POOL_KEY");

	/**
	 * 定义同步缓存（设备编号 -> ctx）
	 */
	private static volatile ConcurrentMap<String, ChannelHandlerContext> deviceMap = new ConcurrentHashMap<>();
	
	/**
	 * 定义同步缓存（SeqId -> ctx）
	 */
	private static volatile ConcurrentMap<String, ChannelHandlerContext> seqIdMap = new ConcurrentHashMap<>();

	/**
	 * Get ctx device key
	 *
	 * @param ctx
	 * @return device key, or "" if none is set
	 */
	public static String getDeviceKey(ChannelHandlerContext ctx) {
        String deviceKey = ctx.channel().attr(DEVICE_KEY).get();
        return (null == deviceKey) ? "" : deviceKey;
	}
	
	/**
	 * Set ctx device key
	 *
	 * @param ctx
	 * @param deviceKey
	 */
	public static void setDeviceKey(ChannelHandlerContext ctx, String deviceKey) {
		ctx.channel().attr(DEVICE_KEY).set(deviceKey);
	}
	
	/**
	 * Get ctx seqId
	 *
	 * @param ctx
	 * @return seqId, or "" if none is set
	 */
	public static String getSeqId(ChannelHandlerContext ctx) {
        String seqId = ctx.channel().attr(SEQ_ID_KEY).get();
        return (null == seqId) ? "" : seqId;
	}
	
	/**
	 * Set ctx seqId
	 *
	 * @param ctx
	 * @param seqId
	 */
	public static void setSeqId(ChannelHandlerContext ctx, String seqId) {
		ctx.channel().attr(SEQ_ID_KEY).set(seqId);
	}
	

	/**
	 * Get channel pool key
	 *
	 * @param channel
	 * @return pool key, or "" if none is set
	 */
	public static String getPoolKey(Channel channel) {
		// Pool key lives on the Channel rather than a ctx, so it can be read without a handler
		// context.
        String poolKey = channel.attr(POOL_KEY).get();
        return (null == poolKey) ? "" : poolKey;
	}
	
	/**
	 * Set channel pool key
	 *
	 * @param channel
	 * @param poolKey
	 */
	public static void setPoolKey(Channel channel, String poolKey) {
		channel.attr(POOL_KEY).set(poolKey);
	}
	
	/**
	 * 绑定设备编号
	 *
	 * @param deviceKey
	 * @param ctx
	 */
	public static void bindDevice(String deviceKey, ChannelHandlerContext ctx) {
		// Null or empty keys are ignored, so a channel can never be bound under "" and the
		// previous binding stays in place.
		if (null == deviceKey || deviceKey.length() < 1) {
			return;
		}
		// The channel's old key is removed first so that one channel maps to at most one device
		// key. Rebinding the same key simply removes and re-adds it.
		String lastDeviceKey = getDeviceKey(ctx);
		if (lastDeviceKey != null) {
			deviceMap.remove(lastDeviceKey, ctx);
		}
		
		// If another channel already holds this key, put replaces it, and the new channel wins
		// lookups.
		deviceMap.put(deviceKey, ctx);
		setDeviceKey(ctx, deviceKey);
	}
	
	/**
	 * 解绑设备编号
	 *
	 * @param ctx
	 */
	public static void unbindDevice(ChannelHandlerContext ctx) {
        // Only the map entry is removed, and only while it is this channel's: a newer channel that
        // bound the same key keeps it. The channel attribute keeps the key, so getDeviceKey still
        // returns it afterwards.
        String deviceKey = getDeviceKey(ctx);
        if (deviceKey != null && deviceKey.length() > 0) {
        	deviceMap.remove(deviceKey, ctx);
        }
	}
	
	/**
	 * 查询设备编号
	 *
	 * @param deviceKey
	 * @return ctx, or null if the key is empty or unknown
	 */
	public static ChannelHandlerContext getCtxByDeviceKey(String deviceKey) {
		if (null == deviceKey || deviceKey.length() < 1) {
			if (log.isDebugEnabled()) {
				log.debug(" getCtxByDeviceKey("+deviceKey+") is null");
			}
			return null;
		}
		return deviceMap.get(deviceKey);
	}
	
	/**
	 * 绑定SeqId
	 *
	 * @param seqId
	 * @param ctx
	 */
	public static void bindSeqId(String seqId, ChannelHandlerContext ctx) {
		if (null == seqId || seqId.length() < 1) {
			return;
		}
		// Same rule as bindDevice: drop this channel's previous seqId before registering the new
		// one.
		String lastSeqId = getSeqId(ctx);
		if (lastSeqId != null) {
			seqIdMap.remove(lastSeqId, ctx);
		}
		
		seqIdMap.put(seqId, ctx);
		setSeqId(ctx, seqId);
	}
	
	/**
	 * 解绑SeqId
	 *
	 * @param ctx
	 */
	public static void unbindSeqId(ChannelHandlerContext ctx) {
        // Like unbindDevice, this removes only this channel's entry and leaves the SEQ_ID_KEY
        // attribute set on the channel.
        String seqId = getSeqId(ctx);
        if (seqId != null && seqId.length() > 0) {
        	seqIdMap.remove(seqId, ctx);
        }
	}
	
	/**
	 * 查询设备SeqId
	 *
	 * @param seqId
	 * @return ctx, or null if the seqId is empty or unknown
	 */
	public static ChannelHandlerContext getCtxBySeqId(String seqId) {
		if (null == seqId || seqId.length() < 1) {
			if (log.isDebugEnabled()) {
				log.debug(" getCtxBySeqId("+seqId+") is null");
			}
			return null;
		}
		return seqIdMap.get(seqId);
	}
	
	public static IDeviceHandler getDeviceHandler() {
		return deviceHandler;
	}

	public static void setDeviceHandler(IDeviceHandler deviceHandler) {
		SharedStorage.deviceHandler = deviceHandler;
	}

	/**
	 * Static-only holder, so it is never instantiated.
	 */
	private SharedStorage() {
	}

}
