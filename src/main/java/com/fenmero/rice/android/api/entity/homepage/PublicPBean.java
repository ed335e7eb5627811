/*
 * Holds an ID-card status string and a list of PublicPlacementBean entries, with plain accessors
 * and a toString that prints both fields.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

public class PublicPBean {
    private String idCardStatus;
    private List<PublicPlacementBean> PublicPList;

    public String getIdCardStatus() {
        return idCardStatus;
    }

    public List<PublicPlacementBean> getPublicPList() {
        return PublicPList;
    }

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public void setPublicPList(List<PublicPlacementBean> publicPList) {
        // The field is spelled with a capital P and the parameter with a lowercase p, so the bare
        // name on the left resolves to the field without needing this.
        PublicPList = publicPList;
    }

    @Override
    public String toString() {
        return "PublicPBean{" +
                "idCardStatus='" + idCardStatus + '\'' +
                ", PublicPList=" + PublicPList +
                '}';
    }
}
