/*
 * UserStateException subtype for an account that is not registered; it carries only a message.
 */
package com.mitato.lib_core.api.exception;

public class AccountNotRegisterException extends UserStateException {
    public AccountNotRegisterException(String message) {
        super(message);
    }
}
