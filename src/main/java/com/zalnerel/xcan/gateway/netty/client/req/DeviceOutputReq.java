package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.client.dto.DeviceOutputContent;
import lombok.Data;

/**
 * 输出设置: what the device speaks, shows and displays.
 */
@Data
public class DeviceOutputReq {

    private DeviceOutputContent content;
}
