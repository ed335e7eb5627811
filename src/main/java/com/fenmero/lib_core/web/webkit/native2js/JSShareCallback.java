/*
 * One-method interface, marked @Native2JsInterface, that passes a single boolean, shared, to
 * sharedBack.
 */
package com.fenmero.lib_core.web.webkit.native2js;

@Native2JsInterface
public interface JSShareCallback {
    void sharedBack(boolean shared);
}
