/*
 * Carries a record delete request that targets either one recordId or a filter of person, type and
 * time range, with Lombok-generated accessors. validate checks only the branch in use and writes
 * defaults into null or negative filter fields, so it changes the object it checks.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

@Data
public class RecordDeleteReq {

    private Long recordId;
    private String personSn;
    private Integer personType = -1;
    private Integer recordType = 0;
    private Long startTime;
    private Long endTime;

    public void validate() throws CgiErrorException {
        // A non-null recordId wins; the filter fields are then neither checked nor defaulted.
        if (null != recordId) {
            if (recordId <= 0) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101106);
            }
        } else {
            if (null == personType) {
                personType = -1;
            }
            // personType must lie from -1 to 3, with null first turned into the default -1.
            if (personType < -1 || personType > 3) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101101);
            }
            if (null == recordType) {
                recordType = 0;
            }
            if (recordType < 0) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101102);
            }
            // times are 13-digit millisecond timestamps; 0 means no bound
            if (null == startTime || startTime < 0) {
                startTime = 0L;
            }
            // A 10-digit seconds value such as 1000000000 fails here, while 1000000000000 passes.
            if (startTime != 0L && String.valueOf(startTime).length() != 13) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101103);
            }
            if (null == endTime || endTime < 0) {
                endTime = 0L;
            }
            if (endTime != 0L && String.valueOf(endTime).length() != 13) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101104);
            }
            // The order check applies only when both bounds are set.
            if (startTime != 0L && endTime != 0L && startTime > endTime) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101105);
            }
        }
    }
}
