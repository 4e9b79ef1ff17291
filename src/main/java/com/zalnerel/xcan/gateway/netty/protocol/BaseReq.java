package com.zalnerel.xcan.gateway.netty.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A signed request: sign is the md5 of deviceKey, nonce and the device's token.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString
public class BaseReq extends PacketReq {
	private String deviceKey;
	private String nonce;
	private String sign;
}
