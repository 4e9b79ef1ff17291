/*
 * Answers a device heartbeat. It parses the device key from the JSON body, tells the registered
 * device handler about the heartbeat on the cached pool, and binds the key to this channel. It
 * replies with success or with the error that BaseHandler maps from the exception.
 */
package com.zalnerel.xcan.gateway.netty.handler;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.handler.support.BaseHandler;
import com.zalnerel.xcan.gateway.netty.protocol.BaseReq;
import com.zalnerel.xcan.gateway.netty.protocol.PacketResp;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;
import com.zalnerel.xcan.gateway.netty.util.SharedStorage;
import com.zalnerel.xcan.gateway.netty.util.ThreadUtils;

import io.netty.channel.ChannelHandlerContext;

public class HeartbeatReqHandler extends BaseHandler {

  @Override
  public Object execute(ChannelHandlerContext ctx, Object req) {
    PacketResp response = init(req);
    try {
      // From here on, a body that does not fit BaseReq is caught below and answered with an error
      // code instead of propagating.
      final BaseReq request = FastJsonUtils.fromJson((String) req, BaseReq.class);
      ThreadUtils.getCachedPool().execute(() -> {
        if (SharedStorage.getDeviceHandler() != null) {
          SharedStorage.getDeviceHandler().heartbeat(request.getDeviceKey());
        }
      });
      SharedStorage.bindDevice(request.getDeviceKey(), ctx);
    } catch (Exception e) {
      return build(req, response, e);
    }
    return build(req, response, CgiErrorEnum.CODE_000);
  }

}
