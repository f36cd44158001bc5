package com.garvoto.chinesetoughguybaseproject.base;

/**
 * Fields every reply carries: the success flag, and msg on success or error on failure.
 */
public class BaseBean {
    /**
     * Filled by Gson from the reply; a field absent from the reply stays false or null.
     */
    private boolean success;
    private String msg;
    private String error;

    public boolean getSuccess() {
        return success;
    }

    /**
     * Returns the same flag as getSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }
}
