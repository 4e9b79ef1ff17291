/*
 * Carries one fingerprint registration made of person SN, finger id, finger number and feature
 * data. validate() checks the four fields in declaration order and throws CgiErrorException with a
 * per-field code at the first failure.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 注册人到设备
 * 数据 	    描述
 * personSn String
 * fingerId String
 * fingerNum Int [11,25]
 */
@Data
public class FingerMergeReq {

    // 设备注册SN
    private String personSn;

    // 指纹id
    private String fingerId;

    // 指纹数量
    private Integer fingerNum;

    // 指纹特征值
    private String feature;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101501);
        }

        if (StringUtils.isEmpty(fingerId)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101502);
        }

        // The range is inclusive, so 11 and 25 pass while 10 and 26 give 101503. The null test
        // comes first so that unboxing cannot fail.
        if (null == fingerNum || fingerNum < 11 || fingerNum > 25) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101503);
        }

        if (StringUtils.isEmpty(feature)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101504);
        }
    }
}
