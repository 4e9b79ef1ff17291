/*
 * Handles messages that arrive on device connections. GwHandlerSelector picks an IGwHandler for
 * each message from its cmd field, and any non-null result is written back on the same channel. A
 * channel with no device key bound in SharedStorage may only send a login, and anything else
 * closes it. When the connection ends or fails, the device handler is told of the logout and the
 * device binding is dropped. The logout guard makes only the channel still bound to the device
 * trigger that logout.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.handler.support.GwHandlerSelector;
import com.zalnerel.xcan.gateway.netty.handler.support.IGwHandler;
import com.zalnerel.xcan.gateway.netty.util.SharedStorage;
import com.zalnerel.xcan.gateway.netty.util.ThreadUtils;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GwServerHandler extends SimpleChannelInboundHandler<Object> {
  private static final Logger log = LoggerFactory.getLogger(GwServerHandler.class);

  @Override
  protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
    if (null == ctx || null == msg) {
      return;
    }

    // 获取业务处理器
    IGwHandler handler = GwHandlerSelector.getHandler(msg);
    // No handler means one of three things: the cmd was missing, the body could not be parsed, or
    // the cmd had no dedicated handler and contained neither "req" nor "resp". Such a peer is
    // disconnected rather than answered.
    if (null == handler) {
      log.error("找不到对应处理器进行业务处理");
      // 关闭连接
      ctx.channel().close();
      return;
    }
    String deviceKey = SharedStorage.getDeviceKey(ctx);
    // A device key is bound only by the login or heartbeat handlers, and a heartbeat cannot get
    // this far unbound, so a login is the only way in.
    if (!(handler instanceof LoginReqHandler) && (null == deviceKey || deviceKey.isEmpty())) {
      // 关闭连接
      ctx.channel().close();
      return;
    }
    Object result = handler.execute(ctx, msg);
    // Nothing is sent when the handler returned null or the channel closed while it ran.
    if (null == result || !ctx.channel().isOpen()) {
      return;
    }

    ctx.channel().writeAndFlush(result).addListener((ChannelFutureListener) future -> {
      if (!future.isSuccess()) {
        log.error("send result failed.");
      }
    });
  }

  @Override
  public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
    super.channelReadComplete(ctx);
    ctx.flush();
  }

  @Override
  public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    super.channelInactive(ctx);
    // logout must run before unbindDevice. Its guard compares the context bound to this channel's
    // device key with ctx, and that no longer matches once the binding is dropped.
    logout(ctx);
    SharedStorage.unbindDevice(ctx);
    ctx.channel().close();
  }

  @Override
  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    super.handlerRemoved(ctx);
    logout(ctx);
    SharedStorage.unbindDevice(ctx);
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    super.exceptionCaught(ctx, cause);
    cause.printStackTrace();
    logout(ctx);
    SharedStorage.unbindDevice(ctx);
    ctx.channel().close().awaitUninterruptibly();
  }

  private void logout(ChannelHandlerContext ctx) {
    // Only the channel that still holds its device key logs the device out: not one whose device
    // has logged in again on a newer channel, and not this one a second time once it is unbound.
    if (SharedStorage.getCtxByDeviceKey(SharedStorage.getDeviceKey(ctx)) != ctx) {
      return;
    }
    // The device handler is called on the cached pool, off the channel's event loop, and only when
    // one is registered and the key is non-empty.
    ThreadUtils.getCachedPool().execute(() -> {
      if (SharedStorage.getDeviceHandler() != null) {
        String deviceKey = SharedStorage.getDeviceKey(ctx);
        if (deviceKey != null && !deviceKey.isEmpty()) {
          SharedStorage.getDeviceHandler().logout(deviceKey);
        }
      }
    });
  }


}
