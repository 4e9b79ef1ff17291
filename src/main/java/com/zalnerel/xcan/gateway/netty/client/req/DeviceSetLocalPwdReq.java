package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * 设置本地管理密码
 */
@Data
public class DeviceSetLocalPwdReq {

    private String oldPwd;
    private String newPwd;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(oldPwd)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101801);
        }
        if (StringUtils.isEmpty(newPwd)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101802);
        }
    }
}
