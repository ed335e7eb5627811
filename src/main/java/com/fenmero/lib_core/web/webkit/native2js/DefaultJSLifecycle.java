/*
 * Interface marked @Native2JsInterface with two no-argument void callbacks, one for page resume
 * and one for page pause.
 */
package com.fenmero.lib_core.web.webkit.native2js;

@Native2JsInterface
public interface DefaultJSLifecycle {
    void onPageResume();
    void onPagePause();
}
