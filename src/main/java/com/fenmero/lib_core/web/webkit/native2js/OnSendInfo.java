/*
 * One-method interface, marked @Native2JsInterface, whose onSendInfo receives a single result
 * string.
 */
package com.fenmero.lib_core.web.webkit.native2js;

@Native2JsInterface
public interface OnSendInfo {
    void onSendInfo(String result);
}
