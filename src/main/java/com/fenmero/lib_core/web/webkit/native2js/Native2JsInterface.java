/*
 * Marker annotation with no elements, allowed only on types and kept at runtime so reflection can
 * detect it.
 */
package com.fenmero.lib_core.web.webkit.native2js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Native2JsInterface {

}
