package com.zalnerel.xcan.gateway.netty.error;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Code and message of a failed request, as carried by CgiErrorException.
 */
@Data
@Builder
@AllArgsConstructor
public class CgiError {

    private String code;
    private String msg;

    public static CgiError fromEnum(CgiErrorEnum errorEnum) {
        return new CgiError(errorEnum.getCode(), errorEnum.getMsg());
    }

}
