/*
 * Request body for creating or updating an access-control group; validate() checks the fields in a
 * fixed order and throws a CgiErrorException with a field-specific code at the first failure. Null
 * verifyStyle, expiredType and the three time-zone plan numbers are reset to their defaults during
 * validation, so after validate() returns normally none of them is null.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;

import lombok.Data;

/**
 * 新增或更新门禁组的请求的实体类.
 *
 */
@Data
public class AcGroupMergeReq {

	/**
	 * 门禁组 1 - 50.
	 */
	private Integer acGroupNumber;

	/**
	 * 组名.
	 */
	private String name;

	/**
	 * 比对精度.
	 */
	private Integer verifyStyle = 0;

	/**
	 * 时效类型.
	 */
	private Integer expiredType = 0;

	/**
	 * 有效期的开始 时间.
	 */
	private Long validTimeBegin;

	/**
	 * 有效期的结束时间.
	 */
	private Long validTimeEnd;

	/**
	 * 有效次数.
	 */
	private Integer validCount;

	/**
	 * 时段计划1，默认：1.
	 */
	private Integer acTzNumber1 = 1;

	/**
	 * 时段计划2.
	 */
	private Integer acTzNumber2 = 0;

	/**
	 * 时段计划3.
	 */
	private Integer acTzNumber3 = 0;

	/**
	 * 验证数据有效性.
	 *
	 * @throws CgiErrorException cgi的异常类
	 */
	public void validate() throws CgiErrorException {
		// Only 1 to 50 passes this check; 0, negatives and 51 fail with CODE_101301. Group 1
		// passes here but is then rejected by the next check with its own code.
		if (null == acGroupNumber || acGroupNumber <= 0 || acGroupNumber > 50) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101301);
		}

		if (acGroupNumber == 1) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101310);
		}

		if (StringUtils.isBlank(name)) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101308);
		}

		if (null == verifyStyle) {
			verifyStyle = 0;
		}

		if (verifyStyle < 0 || verifyStyle > 100) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101303);
		}

		if (null == expiredType) {
			expiredType = 0;
		}

		if (expiredType < 0 || expiredType > 3) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101304);
		}

		// The check counts decimal digits, so 13 digits fits a millisecond timestamp such as
		// 1700000000000, while a seconds value such as 1700000000 has 10 digits and fails.
		if (null != validTimeBegin) {
			if (String.valueOf(validTimeBegin).length() != 13) {
				throw new CgiErrorException(CgiErrorEnum.CODE_101305);
			}
		}

		if (null != validTimeEnd) {
			if (String.valueOf(validTimeEnd).length() != 13) {
				throw new CgiErrorException(CgiErrorEnum.CODE_101305);
			}
		}

		if (null != validCount) {
			if (validCount < 1) {
				throw new CgiErrorException(CgiErrorEnum.CODE_101306);
			}
		}

		if (null == acTzNumber1) {
			acTzNumber1 = 1;
		}

		if (null == acTzNumber2) {
			acTzNumber2 = 0;
		}

		if (null == acTzNumber3) {
			acTzNumber3 = 0;
		}

		// Each plan number must lie in 0 to 100 once null defaults are applied, and 0 is accepted.
		if (acTzNumber1 < 0 || acTzNumber1 > 100) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101307);
		}

		if (acTzNumber2 < 0 || acTzNumber2 > 100) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101307);
		}

		if (acTzNumber3 < 0 || acTzNumber3 > 100) {
			throw new CgiErrorException(CgiErrorEnum.CODE_101307);
		}

	}
}
