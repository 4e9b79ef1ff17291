package com.zalnerel.xcan.gateway.netty.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A signed request with a payload: cmd, seqId and deviceKey stay at the top level of its JSON,
 * where SdkServerHandler reads them, and the payload goes under data.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class DataReq<T> extends BaseReq {
	private T data;

	public DataReq(BaseReq req, T data) {
		setCmd(req.getCmd());
		setSeqId(req.getSeqId());
		setDeviceKey(req.getDeviceKey());
		setNonce(req.getNonce());
		setSign(req.getSign());
		this.data = data;
	}
}
