/*
 * Carries the personSn to look up, and validate() throws CgiErrorException with CODE_101001 when
 * StringUtils.isEmpty reports it empty.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 查询人员列表中的人
 */
@Data
public class FaceFindReq {

    //设备注册SN
    private String personSn;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(personSn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101001);
        }
    }
}
