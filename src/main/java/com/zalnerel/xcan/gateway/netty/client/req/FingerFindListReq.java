/*
 * Carries the personSn whose fingerprints are listed, and validate() rejects an empty personSn
 * with CODE_101501, the same code FingerMergeReq uses for that field.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 查询指定设备的指定人员人的指纹
 */
@Data
public class FingerFindListReq {

    // 人员注册Sn
    private String personSn;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101501);
        }
    }
}
