/*
 * Builds responses for gateway handlers. init copies cmd and seqId from the JSON request into a
 * fresh PacketResp. The build overloads set its code and message from a CgiErrorEnum or an
 * exception, then serialize it to JSON and log request and response at debug level. Subclasses
 * implement execute, call init first and return build on every exit.
 */
package com.zalnerel.xcan.gateway.netty.handler.support;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.protocol.PacketResp;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;

import io.netty.channel.ChannelHandlerContext;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseHandler implements IGwHandler {
  private static final Logger log = LoggerFactory.getLogger(BaseHandler.class);

  protected PacketResp init(Object request) {
    // The shown handlers call init before their try block, so a non-String or unparseable request
    // fails here and is not turned into an error reply.
    Map<String, Object> requestParams = FastJsonUtils.toMap((String) request);
    PacketResp response = new PacketResp();
    response.setCmd((String) requestParams.get("cmd"));
    response.setSeqId((String) requestParams.get("seqId"));
    return response;
  }

  protected String build(Object request, PacketResp response, Exception e) {
    // A CgiErrorException carries its own code and message. Any other exception maps to CODE_2500
    // and is logged with its stack trace.
    if (e instanceof CgiErrorException) {
      CgiErrorException cee = (CgiErrorException) e;
      response.setCode(cee.getError().getCode());
      response.setMsg(cee.getError().getMsg());
    } else {
      e.printStackTrace();
      response.setCode(CgiErrorEnum.CODE_2500.getCode());
      response.setMsg(CgiErrorEnum.CODE_2500.getMsg());
      log.error(e.getMessage(), e);
    }
    return build(request, response);
  }

  protected String build(Object request, PacketResp response, CgiErrorEnum cgiError) {
    response.setCode(cgiError.getCode());
    response.setMsg(cgiError.getMsg());
    return build(request, response);
  }

  private String build(Object request, PacketResp response) {
    // The debug checks skip building the log strings when debug logging is off.
    if (log.isDebugEnabled()) {
      log.debug(" request:" + request);
    }
    String result = FastJsonUtils.toJson(response);
    if (log.isDebugEnabled()) {
      log.debug(" response:" + result);
    }
    return result;
  }

  @Override
  public abstract Object execute(ChannelHandlerContext ctx, Object msg);
}
