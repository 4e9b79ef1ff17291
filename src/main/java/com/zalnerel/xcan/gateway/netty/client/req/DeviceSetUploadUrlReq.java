package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import lombok.Data;

/**
 * 服务器地址配置: one upload url of the given type.
 */
@Data
public class DeviceSetUploadUrlReq {

    private Integer type;
    private String url;

    public void validate() throws CgiErrorException {
        if (null == type || type < 0 || type > 5) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100801);
        }
        if (!RegexUtils.isURL(url)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100802);
        }
    }
}
