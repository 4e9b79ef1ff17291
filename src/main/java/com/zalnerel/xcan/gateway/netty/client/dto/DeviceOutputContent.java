/*
 * Lombok @Data holder of three string fields, each null until set.
 */
package com.zalnerel.xcan.gateway.netty.client.dto;

import lombok.Data;

@Data
public class DeviceOutputContent {

	private String ttsContent;
	private String displayContent;
	private String imgContent;
}
