/*
 * Carries the access-control group numbers for a delete request; validate() rejects a null or
 * empty list and any list that contains group 1.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;

import java.util.List;

import lombok.Data;

/**
 * 删除门禁组的连接请求参数实体类.
 *
 */
@Data
public class AcGroupDeleteReq {

	/**
	 * 门禁组 1 - 50.
	 */
	private List<Integer> acGroupNumber;

	/**
	 * 验证数据有效性.
	 *
	 * @throws CgiErrorException cgi的异常类
	 */
	public void validate() throws CgiErrorException {
		if (null == acGroupNumber || acGroupNumber.isEmpty()) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101301);
		}

		// Group 1 gets its own error code even when the other numbers are acceptable, and the
		// first match ends the check.
		for (Integer g : acGroupNumber) {
			if(g == 1){
				throw new CgiErrorException(CgiErrorEnum.CODE_101310);
            }
        }

	}
}
