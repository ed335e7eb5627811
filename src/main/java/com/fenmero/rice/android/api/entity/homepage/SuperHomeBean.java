/*
 * Generic base class whose public homeList starts as an empty ArrayList, so it is never null
 * unless a caller sets it to null.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.ArrayList;
import java.util.List;

public class SuperHomeBean<T> {
    public List<T> homeList= new ArrayList<>();


    public List<T> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<T> homeList) {
        this.homeList = homeList;
    }
}
