/*
 * Unchecked exception that carries a numeric status code with its message; the code is final and
 * set only by the constructor.
 */
package com.selratra.exception;

/**
 * 业务异常，带状态码
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = -3263846383164962387L;

    private final int code; //状态码

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
