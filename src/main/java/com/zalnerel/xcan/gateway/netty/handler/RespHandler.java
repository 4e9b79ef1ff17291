/*
 * Passes a device's reply to the API client that sent the matching request, found through the
 * seqId that SdkServerHandler bound. It then removes that binding. The device gets a status reply:
 * success, or CODE_1003 when no client context is registered for the seqId.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.handler.support.BaseHandler;
import com.zalnerel.xcan.gateway.netty.protocol.BaseReq;
import com.zalnerel.xcan.gateway.netty.protocol.PacketResp;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;
import com.zalnerel.xcan.gateway.netty.util.SharedStorage;

import io.netty.channel.ChannelHandlerContext;

public class RespHandler extends BaseHandler {

  @Override
  public Object execute(ChannelHandlerContext ctx, Object req) {
    PacketResp response = init(req);
    try {
      final BaseReq request = FastJsonUtils.fromJson((String) req, BaseReq.class);

      ChannelHandlerContext apiCtx = SharedStorage.getCtxBySeqId(request.getSeqId());
      if (null == apiCtx) {
        return build(req, response, CgiErrorEnum.CODE_1003);
      }

      // The device's JSON text is forwarded as received, not the status packet built here for the
      // device.
      apiCtx.writeAndFlush(req);
      SharedStorage.unbindSeqId(apiCtx);
    } catch (Exception e) {
      return build(req, response, e);
    }
    return build(req, response, CgiErrorEnum.CODE_000);
  }

}
