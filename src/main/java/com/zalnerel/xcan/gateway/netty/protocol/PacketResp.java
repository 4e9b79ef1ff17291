package com.zalnerel.xcan.gateway.netty.protocol;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The gateway's answer to a packet: the cmd and seqId it answers, with a CgiErrorEnum code and msg.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PacketResp implements Serializable {
	private String cmd;
	private String seqId;
	private String code;
	private String msg;
}
