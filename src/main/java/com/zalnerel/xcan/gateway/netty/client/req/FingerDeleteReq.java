/*
 * Carries the person SN and finger id for a fingerprint delete. validate() passes when either
 * field is present, so one alone is enough, and it fails with CODE_101505 only when both are
 * empty.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 删除指定设备的指定人员的指纹
 */
@Data
public class FingerDeleteReq {

    // 人员Sn
    private String personSn;

    // 指纹id
    private String fingerId;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn) && StringUtils.isEmpty(fingerId)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101505);
        }
    }

}
