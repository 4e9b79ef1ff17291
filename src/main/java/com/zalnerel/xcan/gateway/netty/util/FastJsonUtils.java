package com.zalnerel.xcan.gateway.netty.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * JSON conversion over fastjson; the rest of the code reaches fastjson only through here.
 */
public final class FastJsonUtils {

	public static String toJson(Object object) {
		return JSON.toJSONString(object);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static Map<String, Object> toMap(String json) {
		return JSON.parseObject(json);
	}

	private FastJsonUtils() {
	}
}
