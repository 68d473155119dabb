/*
 * Getters only; T is the payload type.
 */
package me.welbevan.courseapp.data.remote.entity;

/**
 * Envelope of every API response. code 0 means ok; otherwise msg says what went wrong.
 */
public class Result<T> {

    private int code;
    private String msg;
    private T data;

    /**
     * Only exactly 0 is ok; e.g. a code of 200 or -1 both make isOk false.
     */
    public boolean isOk() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
