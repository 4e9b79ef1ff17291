/*
 * Carries the personSn for a palm list lookup, with Lombok-generated accessors; validate throws
 * CODE_101701 when it is empty.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class PalmFindListReq {
    private String personSn;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101701);
        }
    }

}
