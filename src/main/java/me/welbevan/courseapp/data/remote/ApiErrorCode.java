/*
 * Declares integer error codes as interface constants, which are implicitly public, static and
 * final.
 */
package me.welbevan.courseapp.data.remote;

public interface ApiErrorCode {
    int ERROR_REQUEST_PARAM = 1;
    int ERROR_USER_REGISTED = 2;
    int ERROR_VERIFY_CODE = 3;
    int ERROR_USER_UNREGIST = 4;
    int ERROR_USER_UNLOGIN = 5;
    int UNKNOWN_ERRORR = 500;
    int ERROR_NO_INTERNET = 11;

}
