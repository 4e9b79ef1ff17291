package com.zalnerel.xcan.gateway.netty.client.resp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A device's answer, or the failure HfDeviceClient reports without sending.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HfDeviceResp {

    private String cmd;
    private String code;
    private String msg;
    private Object data;

    public HfDeviceResp(String cmd, String code, String msg) {
        this(cmd, code, msg, null);
    }

}
