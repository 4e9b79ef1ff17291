/*
 * Serializable base for request packets, with cmd and seqId; Lombok generates accessors, equality
 * and toString from them.
 */
package com.zalnerel.xcan.gateway.netty.protocol;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public abstract  class PacketReq implements Serializable {
	protected String cmd;
	protected String seqId;
}
