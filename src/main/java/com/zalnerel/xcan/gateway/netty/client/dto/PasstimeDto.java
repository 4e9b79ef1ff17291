package com.zalnerel.xcan.gateway.netty.client.dto;

import lombok.Data;

/**
 * 每周各天的通行时间段.
 *
 */
@Data
public class PasstimeDto {

	/**
	 * 周日.
	 */
	private String sun = "00:00-23:59";

	/**
	 * 周一.
	 */
	private String mon = "00:00-23:59";

	/**
	 * 周二.
	 */
	private String tue = "00:00-23:59";

	/**
	 * 周三.
	 */
	private String wed = "00:00-23:59";

	/**
	 * 周四.
	 */
	private String thurs = "00:00-23:59";

	/**
	 * 周五.
	 */
	private String fri = "00:00-23:59";

	/**
	 * 周六.
	 */
	private String sat = "00:00-23:59";

}
