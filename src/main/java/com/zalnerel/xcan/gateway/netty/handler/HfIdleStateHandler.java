/*
 * Closes a device connection that receives nothing for an hour, dropping its device binding first.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.util.SharedStorage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HfIdleStateHandler extends IdleStateHandler {
  private static final Logger log = LoggerFactory.getLogger(HfIdleStateHandler.class);
  private static final int READER_IDLE_TIME = 60 * 60; // 空闲1小时判定离线

  public HfIdleStateHandler() {
    // Only reader idleness is watched, since zero writer and all-idle times disable those checks;
    // 60 * 60 gives 3600 seconds.
    super(READER_IDLE_TIME, 0, 0, TimeUnit.SECONDS);
  }

  @Override
  protected void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) throws Exception {
    log.info(READER_IDLE_TIME + "秒内未读到数据，关闭连接");
    SharedStorage.unbindDevice(ctx);
    ctx.channel().close();
  }
}
