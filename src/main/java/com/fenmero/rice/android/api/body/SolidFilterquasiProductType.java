/*
 * A SolidFilter holding one quasi_fixed_product_type string; only the setter is public, so other
 * classes can write the value but not read it.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterquasiProductType extends SolidFilter{
    public SolidFilterquasiProductType() {
    }

    private String quasi_fixed_product_type;

    private String getQuasi_fixed_product_type() {
        return quasi_fixed_product_type;
    }

    public void setQuasi_fixed_product_type(String quasi_fixed_product_type) {
        this.quasi_fixed_product_type = quasi_fixed_product_type;
    }
}
