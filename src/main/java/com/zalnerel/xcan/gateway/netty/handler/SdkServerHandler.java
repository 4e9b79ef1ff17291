/*
 * Accepts JSON commands from API clients and forwards each one to the device channel registered
 * for its deviceKey. Before forwarding, it records the client context under the request's seqId so
 * RespHandler can route the device's reply back. When no device channel is found, the client gets
 * CODE_1002 with the request's cmd and seqId echoed. A parsing or casting failure gets CODE_1000
 * with no cmd or seqId.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.protocol.PacketResp;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;
import com.zalnerel.xcan.gateway.netty.util.SharedStorage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdkServerHandler extends SimpleChannelInboundHandler<Object> {
  private static final Logger log = LoggerFactory.getLogger(SdkServerHandler.class);

  @Override
  protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
    if (null == ctx || null == msg) {
      return;
    }

    try {
      Map<String, Object> reqMap = FastJsonUtils.toMap((String) msg);
      String deviceKey = (String) reqMap.get("deviceKey");
      ChannelHandlerContext gwCtx = SharedStorage.getCtxByDeviceKey(deviceKey);

      // The device lookup is done first, but nothing is answered or forwarded once the client
      // channel has closed.
      if (!ctx.channel().isOpen()) {
        return;
      }
      if (null == gwCtx) {
        PacketResp response = new PacketResp((String) reqMap.get("cmd"),
            (String) reqMap.get("seqId"), CgiErrorEnum.CODE_1002.getCode(),
            CgiErrorEnum.CODE_1002.getMsg());
        ctx.writeAndFlush(FastJsonUtils.toJson(response));
      } else {
        // Binding before the write means the seqId is already registered by the time the device
        // can answer on its own channel.
        SharedStorage.bindSeqId((String) reqMap.get("seqId"), ctx);
        gwCtx.writeAndFlush(msg);
      }
    } catch (Exception e) {
      log.error(e.getMessage(), e);
      // cmd and seqId are left null because the request map may never have been built.
      ctx.writeAndFlush(FastJsonUtils.toJson(new PacketResp(null, null,
          CgiErrorEnum.CODE_1000.getCode(), CgiErrorEnum.CODE_1000.getMsg())));
    }
  }

  @Override
  public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    super.channelInactive(ctx);
    // Each teardown path removes this client's seqId binding, so removal can run more than once
    // for one connection, for example inactive followed by handlerRemoved.
    SharedStorage.unbindSeqId(ctx);
    ctx.channel().close();
  }

  @Override
  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    super.handlerRemoved(ctx);
    SharedStorage.unbindSeqId(ctx);
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    super.exceptionCaught(ctx, cause);
    cause.printStackTrace();
    SharedStorage.unbindSeqId(ctx);
    ctx.channel().close().awaitUninterruptibly();
  }


}
