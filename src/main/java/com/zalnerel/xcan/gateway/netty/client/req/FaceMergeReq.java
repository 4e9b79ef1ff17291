/*
 * Carries a person's SN and face image for registration, given as imgUrl, imgBase64 or both.
 * validate() checks the fields in declaration order and throws at the first failure, each with its
 * own CgiErrorEnum code.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 注册人到设备
 */
@Data
public class FaceMergeReq {
    // 设备注册SN
    private String personSn;

    // 人员上传到设备的URL
    private String imgUrl;

    // 人员上传到设备的人的头像
    private String imgBase64;

    // 是否启用快速注册
    private Integer easy = 0;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101001);
        }

        // At least one image source is required, and when both are set each one is checked below.
        if (StringUtils.isEmpty(imgUrl) && StringUtils.isEmpty(imgBase64)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101002);
        }

        if (!StringUtils.isEmpty(imgUrl)) {
            if (!RegexUtils.isURL(imgUrl)) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101003);
            }
        }

        if (!StringUtils.isEmpty(imgBase64)) {
            // Only raw Base64 is accepted, so a value beginning with the data URI prefix
            // "data:image" is rejected with 101004.
            if (imgBase64.startsWith("data:image")) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101004);
            }
        }

        // easy defaults to 0, and only 0 or 1 pass; 2 gives 101005.
        if (easy < 0 || easy > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101005);
        }
    }
}
