package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 查找人员档案列表
 */
@Data
public class PersonFindListReq {

    // page length
    private Integer length;

    public void validate() throws CgiErrorException {
        if (null == length || length < 0 || length > 1000) {
            throw new CgiErrorException(CgiErrorEnum.CODE_1001);
        }
    }
}
