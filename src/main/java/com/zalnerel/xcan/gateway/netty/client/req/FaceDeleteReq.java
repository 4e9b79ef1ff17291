/*
 * Carries the list of person SNs to delete, and validate() rejects a null or empty list with
 * CODE_100901; entries inside the list are not checked.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

import java.util.List;

/**
 * @Description 删除人员列表中的人
 */
@Data
public class FaceDeleteReq {

    // 删除设备人员列表
    private List<String> sn;

    public void validate() throws CgiErrorException {
        if (null == sn || sn.isEmpty()) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100901);
        }
    }

}
