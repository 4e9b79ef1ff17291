/*
 * Checked exception carrying a CgiError code and message pair; every constructor ends up storing a
 * CgiError, and RespWrapper.wrapFailure reads it back through getError.
 */
package com.zalnerel.xcan.gateway.netty.error;

/**
 * Cgi exception
 */
public class CgiErrorException extends Exception {

    /**
     * Code used when only a message or a cause is given; no CgiErrorEnum constant has it, so
     * findMsgByCode returns null for it.
     */
    private static final String DEFAULT_ERROR_CODE = "-99";

    private final CgiError error;

    public CgiErrorException(String message) {
        this(CgiError.builder().code(DEFAULT_ERROR_CODE).msg(message).build());
    }

    public CgiErrorException(CgiErrorEnum errorEnum) {
        this(CgiError.fromEnum(errorEnum));
    }

    public CgiErrorException(String code, String msg) {
        this(new CgiError(code, msg));
    }

    public CgiErrorException(CgiError error) {
        super(error.toString());
        this.error = error;
    }

    public CgiErrorException(CgiError error, Throwable cause) {
        super(error.toString(), cause);
        this.error = error;
    }

    /**
     * Both the exception message and the CgiError msg come from cause.getMessage(), which may be
     * null.
     */
    public CgiErrorException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.error = CgiError.builder().code(DEFAULT_ERROR_CODE).msg(cause.getMessage()).build();
    }

    public CgiError getError() {
        return error;
    }

}
