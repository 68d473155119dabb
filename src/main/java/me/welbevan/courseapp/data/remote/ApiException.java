/*
 * Unchecked exception that carries the server's result code next to its message, so handlers can
 * branch on getErrorCode().
 */
package me.welbevan.courseapp.data.remote;

/**
 * A Result whose code is not ok. getMessage() is the server's msg.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int code, String msg) {
        super(msg);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
