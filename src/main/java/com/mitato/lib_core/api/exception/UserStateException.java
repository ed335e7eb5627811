/*
 * Carries a numeric code and any extra object alongside the message. The one-argument constructor
 * leaves code at 0 and extra null, so that case looks the same as an explicit code of 0.
 */
package com.mitato.lib_core.api.exception;

/**
 * A failure that depends on the user's state (not signed in, not a qualified investor): the
 * answer's code, and the answer that came with it.
 */
public class UserStateException extends ErrorResultException {
    private int code;
    private Object extra;

    public UserStateException(String message) {
        super(message);
    }

    public UserStateException(String message, int code, Object extra) {
        super(message);
        this.code = code;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public Object getExtra() {
        return extra;
    }
}
