/*
 * Holds the access-control time zone numbers to delete, and validate rejects a null or empty list
 * and any list that contains zone 1.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

import java.util.List;

@Data
public class AcTimezoneDeleteReq {

    /**
     * 门禁时区编号 1-100
     */
    private List<Integer> acTzNumber;


    /**
     * 验证参数
     */
    public void validate() throws CgiErrorException {
        if (null == acTzNumber || acTzNumber.isEmpty()) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101401);
        }
        for (Integer acTzNum : acTzNumber) {
            // One zone 1 anywhere, e.g. [3, 1, 5], fails the whole request with CODE_101406.
            if (acTzNum == 1) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101406);
            }
        }
    }

}
