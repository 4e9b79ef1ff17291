/*
 * Carries the list of sn values for a passtime delete request with Lombok-generated accessors;
 * validate throws CODE_100901 when the list is null or empty.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

import java.util.List;

@Data
public class PersonPasstimeDeleteReq {

    private List<String> sn;

    public void validate() throws CgiErrorException {
        if (null == sn || sn.isEmpty()) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100901);
        }
    }
}
