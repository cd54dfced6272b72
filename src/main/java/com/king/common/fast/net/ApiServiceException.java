package com.king.common.fast.net;

/**
 * A failed request of the fast stack: the server's code and message, or the code and readable
 * message of a transport or parse failure (see ExceptionHandle).
 */
public class ApiServiceException extends Exception {

    public int code;

    public String message;

    public ApiServiceException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
