/*
 * Unchecked base for error results, so throwers need no throws clause; it carries only a message.
 */
package com.mitato.lib_core.api.exception;

public class ErrorResultException extends RuntimeException {
    public ErrorResultException(String message) {
        super(message);
    }
}
