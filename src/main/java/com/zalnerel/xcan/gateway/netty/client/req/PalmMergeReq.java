/*
 * Carries a palm merge request with Lombok-generated accessors; validate checks personSn, palmId,
 * palmNum and feature in that order.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class PalmMergeReq {
    private String personSn;
    private String palmId;
    private Integer palmNum;
    private String feature;

    public void validate() throws CgiErrorException {
        // Only the first failing field is reported, so an empty personSn hides any later error.
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101701);
        }
        if (StringUtils.isEmpty(palmId)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101702);
        }
        // palmNum must be 1 or 2; null, 0 or 3 all throw CODE_101703.
        if (null == palmNum || palmNum < 1 || palmNum > 2) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101703);
        }
        if (StringUtils.isEmpty(feature)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101704);
        }
    }

}
