/*
 * Processes one gateway message; GwServerHandler writes any non-null return back to the sending
 * channel.
 */
package com.zalnerel.xcan.gateway.netty.handler.support;

import io.netty.channel.ChannelHandlerContext;

public interface IGwHandler {
  Object execute(ChannelHandlerContext ctx, Object msg);
}
