/*
 * ErrorResultException subtype for an unregistered phone number, carrying only a message.
 */
package com.mitato.lib_core.api.exception;

public class PhoneNumberNotRegisterException extends ErrorResultException {
    public PhoneNumberNotRegisterException(String message) {
        super(message);
    }
}
