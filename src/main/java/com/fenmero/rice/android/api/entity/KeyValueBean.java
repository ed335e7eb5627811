/*
 * Two public strings with no accessors; callers read and write key and value directly.
 */
package com.fenmero.rice.android.api.entity;

/** A key/value row (RecordDetailActivity keeps a list of them). */
public class KeyValueBean {
    public String key;
    public String value;
}
