package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * 查找人员档案: key is looked up as the kind that type 1-3 names.
 */
@Data
public class PersonFindReq {

    private Integer type;
    private String key;

    public void validate() throws CgiErrorException {
        if (null == type || type < 1 || type > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100913);
        }
        if (StringUtils.isEmpty(key)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100914);
        }
    }
}
