package com.zalnerel.xcan.gateway.netty.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The gateway's sdk service address; a timeout of 0 or less uses HfDeviceClient's default.
 */
@Data
@AllArgsConstructor
public class HostInfoDto {

	private String host;
	private int port;
	private int timeout;
}
