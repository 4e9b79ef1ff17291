/*
 * Carries a palm delete request's two keys, with Lombok-generated accessors, and checks them
 * before use.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class PalmDeleteReq {
    private String personSn;
    private String palmId;

    public void validate() throws CgiErrorException {
        // Either key alone is enough; only both empty fails with CODE_101705.
        if (StringUtils.isEmpty(personSn) && StringUtils.isEmpty(palmId)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101705);
        }
    }
}
