package com.fenmero.rice.android.bean;

/** A web page to open: title and target address. */
public class WebRequest {
    public String title;
    public String target;
}
