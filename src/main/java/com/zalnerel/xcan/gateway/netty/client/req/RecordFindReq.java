package com.zalnerel.xcan.gateway.netty.client.req;

/**
 * 查找通行记录: selects records by the same recordId or filters, and rules, as RecordDeleteReq.
 */
public class RecordFindReq extends RecordDeleteReq {
}
