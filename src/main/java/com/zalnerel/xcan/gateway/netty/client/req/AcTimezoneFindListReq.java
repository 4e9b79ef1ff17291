/*
 * Carries the access-control time zone numbers to look up, as a list.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import lombok.Data;

import java.util.List;

@Data
public class AcTimezoneFindListReq {

    /**
     * 门禁时区编号 1-100
     */
    private List<Integer> acTzNumber;

}
