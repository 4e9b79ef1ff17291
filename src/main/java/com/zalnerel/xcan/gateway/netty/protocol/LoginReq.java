/*
 * Login request that adds a device key, token and login host, each empty by default; equality also
 * compares the inherited cmd and seqId.
 */
package com.zalnerel.xcan.gateway.netty.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString
public class LoginReq extends PacketReq {
	private String deviceKey = "";
	private String token = "";
	private String loginHost = "";
	
	
}
