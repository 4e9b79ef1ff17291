package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 恢复出厂设置: no parameter, and so no rule.
 */
@Data
public class DeviceResetReq {

    public void validate() throws CgiErrorException {
    }
}
