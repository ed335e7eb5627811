/*
 * ErrorResultException subtype for the non-CRM-user case, carrying only a message.
 */
package com.mitato.lib_core.api.exception;

public class NonCRMUserException extends ErrorResultException {
    public NonCRMUserException(String message) {
        super(message);
    }
}
