/*
 * Defines four result constants with no fields or behavior.
 */
package com.fenmero.gsrouter;

public enum RouteResult {
  OK, EXECUTOR_NOT_FOUND, URL_MALFORM, FAILED
}
