/*
 * Returns the received message unchanged, so GwServerHandler writes the same text back to the
 * device.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.handler.support.BaseHandler;

import io.netty.channel.ChannelHandlerContext;

public class ReqHandler extends BaseHandler {

  @Override
  public Object execute(ChannelHandlerContext ctx, Object msg) {
    return msg;
  }

}
