/*
 * Holds a name and value pair with read-only getters. Because it is Serializable, any field added
 * here must also be serializable or writing the list will fail.
 */
package com.fenmero.rice.android.api.entity.search;

import java.io.Serializable;

/**
 * One display column of a product row: a label and its value. Serializable because
 * OptionalProductEnty writes its column list into a Parcel.
 */
public class ColumnInfoBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
