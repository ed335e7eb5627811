/*
 * ErrorResultException subtype for account errors, carrying only a message.
 */
package com.mitato.lib_core.api.exception;

public class AccountException extends ErrorResultException {
    public AccountException(String message){
        super(message);
    }
}
