package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class DeviceSetCstConfigReq {

    private String content;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(content)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100501);
        }
        if (content.length() > 255) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100502);
        }
        if (!content.matches("\\d+")) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100503);
        }
    }
}
