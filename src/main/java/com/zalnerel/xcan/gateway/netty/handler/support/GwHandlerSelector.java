/*
 * Picks the IGwHandler for a gateway message by its cmd field. Login and heartbeat have dedicated
 * handlers. Other cmd text containing "req" gets the echoing ReqHandler, and text containing
 * "resp" gets RespHandler. Every handler is a single shared instance used for all channels, so
 * handlers must keep no per-message state.
 */
package com.zalnerel.xcan.gateway.netty.handler.support;

import com.zalnerel.xcan.gateway.netty.handler.HeartbeatReqHandler;
import com.zalnerel.xcan.gateway.netty.handler.LoginReqHandler;
import com.zalnerel.xcan.gateway.netty.handler.ReqHandler;
import com.zalnerel.xcan.gateway.netty.handler.RespHandler;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务处理器选择
 *
 */
public class GwHandlerSelector {

  /**
   * Filled once in the static block and only read afterwards.
   */
  private static final Map<String, IGwHandler> HANDLER_MAP = new HashMap<>();

  private static final ReqHandler DEF_REQ_HANDLER = new ReqHandler();
  private static final RespHandler DEF_RESP_HANDLER = new RespHandler();

  static {
    HANDLER_MAP.put(Cmd.LOGIN.getCode(), new LoginReqHandler());
    HANDLER_MAP.put(Cmd.HEARTBEAT.getCode(), new HeartbeatReqHandler());
  }

  /**
   * 获得请求的处理器
   *
   * @param msg 请求的请求内容
   * @return 返回处理器
   */
  public static IGwHandler getHandler(Object msg) {
    if (null == msg) {
      return null;
    }

    try {

      Map<String, Object> map = FastJsonUtils.toMap((String) msg);
      if (null == map) {
        return null;
      }

      String cmd = (String) map.get("cmd");
      IGwHandler handler = HANDLER_MAP.get(cmd);
      if (null != handler) {
        return handler;
      }

      // "req" is tested first, so a cmd containing both goes to ReqHandler. A missing cmd throws
      // here and ends in the catch, which returns null.
      if (cmd.contains("req")) {
        return DEF_REQ_HANDLER;
      } else if (cmd.contains("resp")) {
        return DEF_RESP_HANDLER;
      }

      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

}
