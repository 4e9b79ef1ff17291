package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 设置系统时间: no error code names this request's field, so nothing is checked.
 */
@Data
public class DeviceSetTimeReq {

    // 13-digit timestamp
    private Long timestamp;

    public void validate() throws CgiErrorException {
    }
}
