/*
 * Gson maps manager_code and manager_name onto camelCase fields. @Expose marks both for a Gson
 * built with excludeFieldsWithoutExposeAnnotation; a plain Gson ignores it.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fund manager as listed in a search row's "managers".
 */
public class Manager {
    @Expose
    @SerializedName("manager_code")
    private String managerCode;

    @Expose
    @SerializedName("manager_name")
    private String managerName;

    public String getManagerCode() {
        return managerCode;
    }

    public String getManagerName() {
        return managerName;
    }
}
