package com.zalnerel.xcan.gateway.netty.client.req;

/**
 * 更新人员档案: the same fields and rules as creating one.
 */
public class PersonUpdateReq extends PersonCreateReq {
}
