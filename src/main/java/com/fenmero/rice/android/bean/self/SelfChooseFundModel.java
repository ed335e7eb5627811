/*
 * Wraps a map from string keys to SelfChooseBean entries behind a plain getter and setter, with no
 * checks.
 */
package com.fenmero.rice.android.bean.self;

import android.util.ArrayMap;

import com.fenmero.rice.model.self.SelfChooseBean;

public class SelfChooseFundModel {

    private ArrayMap<String, SelfChooseBean> data;

    public ArrayMap<String, SelfChooseBean> getData() {
        return data;
    }

    public void setData(ArrayMap<String, SelfChooseBean> data) {
        this.data = data;
    }
}
