/*
 * Holds three tables, simu, quasi_fixed and pe, each a list of string rows, behind plain getters
 * and setters; nothing here checks row lengths or nulls, so callers must handle a missing table.
 */
package com.fenmero.rice.android.bean.self;

import java.util.ArrayList;

public class PrivateFundModel {

    private ArrayList<ArrayList<String>> simu;
    private ArrayList<ArrayList<String>> quasi_fixed;
    private ArrayList<ArrayList<String>> pe;

    public ArrayList<ArrayList<String>> getSimu() {
        return simu;
    }

    public void setSimu(ArrayList<ArrayList<String>> simu) {
        this.simu = simu;
    }

    public ArrayList<ArrayList<String>> getQuasi_fixed() {
        return quasi_fixed;
    }

    public void setQuasi_fixed(ArrayList<ArrayList<String>> quasi_fixed) {
        this.quasi_fixed = quasi_fixed;
    }

    public ArrayList<ArrayList<String>> getPe() {
        return pe;
    }

    public void setPe(ArrayList<ArrayList<String>> pe) {
        this.pe = pe;
    }
}
