package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 获取系统配置参数: type 1-5 names the group of settings.
 */
@Data
public class DeviceGetConfigReq {

    private Integer type;

    public void validate() throws CgiErrorException {
        if (null == type) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101201);
        }
        if (type < 1 || type > 5) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101202);
        }
    }
}
