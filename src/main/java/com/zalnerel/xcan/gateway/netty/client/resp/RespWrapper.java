/*
 * Builds HfDeviceResp replies that always carry the code of the Cmd being answered, plus a result
 * code and message taken from CgiErrorEnum, from a CgiErrorException's CgiError, or from raw
 * strings.
 */
package com.zalnerel.xcan.gateway.netty.client.resp;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.handler.support.Cmd;

/**
 * Resp Wrapper
 *
 */
public final class RespWrapper {

    public static HfDeviceResp wrapSuccess(Cmd cmd) {
        return new HfDeviceResp(cmd.getCode(), CgiErrorEnum.CODE_000.getCode(), CgiErrorEnum.CODE_000.getMsg());
    }

    /**
     * Only success replies can carry a payload; every wrapFailure form passes just the command
     * code, result code and message.
     */
    public static HfDeviceResp wrapSuccess(Cmd cmd, Object data) {
        return new HfDeviceResp(cmd.getCode(), CgiErrorEnum.CODE_000.getCode(), CgiErrorEnum.CODE_000.getMsg(), data);
    }

    public static HfDeviceResp wrapFailure(Cmd cmd, String code, String msg) {
        return new HfDeviceResp(cmd.getCode(), code, msg);
    }

    public static HfDeviceResp wrapFailure(Cmd cmd, CgiErrorEnum errorCode) {
        return new HfDeviceResp(cmd.getCode(), errorCode.getCode(), errorCode.getMsg());
    }

    public static HfDeviceResp wrapFailure(Cmd cmd, CgiErrorException exception) {
        return new HfDeviceResp(cmd.getCode(), exception.getError().getCode(), exception.getError().getMsg());
    }

    private RespWrapper() {
    }

}
