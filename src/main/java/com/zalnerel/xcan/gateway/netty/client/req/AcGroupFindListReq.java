package com.zalnerel.xcan.gateway.netty.client.req;

import java.util.List;

import lombok.Data;

/**
 * 查询门禁组列表的请求参数实体类.
 *
 */
@Data
public class AcGroupFindListReq {

	/**
	 * 门禁组 1 - 50.
	 */
	private List<Integer> acGroupNumber;

}
