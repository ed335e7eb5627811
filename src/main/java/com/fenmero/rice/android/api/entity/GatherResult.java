/*
 * Holds the grouped result of a combined search: one PrivateSearchResult each for managers,
 * products and companies, under the keys "manager", "product" and "company". Gson takes the
 * element type from each field's generic declaration, so each group's items come out as the
 * matching class. A group missing from the response stays null.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

public class GatherResult {

    @SerializedName("manager")
    private PrivateSearchResult<Manager> manager;
    @SerializedName("product")
    private PrivateSearchResult<Product> product;
    @SerializedName("company")
    private PrivateSearchResult<Company> company;

    public PrivateSearchResult<Manager> getManager() {
        return manager;
    }

    public void setManager(PrivateSearchResult<Manager> manager) {
        this.manager = manager;
    }

    public PrivateSearchResult<Product> getProduct() {
        return product;
    }

    public void setProduct(PrivateSearchResult<Product> product) {
        this.product = product;
    }

    public PrivateSearchResult<Company> getCompany() {
        return company;
    }

    public void setCompany(PrivateSearchResult<Company> company) {
        this.company = company;
    }

    @Override
    public String toString() {
        return "GatherResult{" +
                "manager=" + manager +
                ", product=" + product +
                ", company=" + company +
                '}';
    }
}
