/*
 * UserStateException subtype for an account that is already registered; it carries only a message.
 */
package com.mitato.lib_core.api.exception;

public class AccountRegisteredException extends UserStateException {
    public AccountRegisteredException(String message) {
        super(message);
    }
}
