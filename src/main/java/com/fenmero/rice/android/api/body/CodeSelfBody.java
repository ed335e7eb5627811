/*
 * Request body holding two string lists: product, keyed by its field name, and publicP, which Gson
 * writes under the key "public".
 */
package com.fenmero.rice.android.api.body;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CodeSelfBody {

    private List<String> product;

    /**
     * "public" is a Java keyword, so the field takes another name and the annotation restores the
     * JSON key.
     */
    @SerializedName("public")
    private List<String> publicP;

    public List<String> getProduct() {
        return product;
    }

    public List<String> getPublicP() {
        return publicP;
    }

    public void setProduct(List<String> product) {
        this.product = product;
    }

    public void setPublicP(List<String> publicP) {
        this.publicP = publicP;
    }
}
