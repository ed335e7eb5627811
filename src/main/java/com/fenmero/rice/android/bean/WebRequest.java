/*
 * Three public fields with no accessors or checks; any of them may be null.
 */
package com.fenmero.rice.android.bean;

/** A web page to open: title, target address and the content's id. */
public class WebRequest {
    public String title;
    public String target;
    public String id;
}
