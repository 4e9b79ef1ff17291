package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查找通行记录列表: RecordFindReq's selection, one page of length records at a time.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RecordFindListReq extends RecordFindReq {

    // page length
    private Integer length;

    @Override
    public void validate() throws CgiErrorException {
        super.validate();
        if (null == length || length < 0 || length > 1000) {
            throw new CgiErrorException(CgiErrorEnum.CODE_1001);
        }
    }
}
