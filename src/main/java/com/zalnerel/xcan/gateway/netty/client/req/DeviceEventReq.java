package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class DeviceEventReq {

    private String key;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(key)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101901);
        }
    }
}
