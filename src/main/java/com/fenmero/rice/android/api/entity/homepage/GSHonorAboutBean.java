/*
 * The outer class has no fields and only scopes ItemBean, whose k1 and k2 Gson fills by name.
 */
package com.fenmero.rice.android.api.entity.homepage;

public class GSHonorAboutBean {

    /** One honor: k2 is its text, k1 its end text (the date). */
    public static class ItemBean {
        private String k1;
        private String k2;

        public String getK1() {
            return k1;
        }

        public String getK2() {
            return k2;
        }
    }
}
