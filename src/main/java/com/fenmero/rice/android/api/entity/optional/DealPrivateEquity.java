/*
 * Turns a PeFavoriteResult into display strings for a private-equity item, and dealPrivateEquity
 * must run before the getters, which return null until then. Code 1004 hides term, orientation and
 * threshold, while 7001 hides only orientation. Any value that is null, "", "0" or "--" becomes
 * the empty placeholder.
 */
package com.fenmero.rice.android.api.entity.optional;

import com.fenmero.rice.android.api.entity.favorite.PeFavoriteResult;

public class DealPrivateEquity extends DealCommon {

    private String pe_term;
    private String investment_orientation;


    /**
     * bean must not be null whatever the code, since the unit check at the end always reads it.
     */
    public void dealPrivateEquity(int code, PeFavoriteResult bean) {

        if (code != 1004 && bean.getPeTerm() != null && !"".equals(bean.getPeTerm()) && !"0".equals(bean.getPeTerm()) && !"--".equals(bean.getPeTerm())) {
            pe_term = bean.getPeTerm();
        } else {
            pe_term = empty;
        }
        if (code == 1004) {
            investment_orientation = login_can_see;
        } else if (code == 7001) {
            investment_orientation = identification_can_see;
        } else if (bean.getInvestment_orientation() != null && !"".equals(bean.getInvestment_orientation()) && !"0".equals(bean.getInvestment_orientation()) && !"--".equals(bean.getInvestment_orientation())) {
            investment_orientation = bean.getInvestment_orientation();
        } else {
            investment_orientation = empty;
        }
        if (code != 1004 && bean.getSubscribe_threshold() != null && !"".equals(bean.getSubscribe_threshold()) && !"0".equals(bean.getSubscribe_threshold()) && !"--".equals(bean.getSubscribe_threshold())) {
            subscribe_threshold = bean.getSubscribe_threshold();
        } else {
            subscribe_threshold = empty;
        }
        // The unit ignores the code and is wrapped in brackets: a unit of "元" yields "(元)", and a
        // missing one falls back to "(万元)".
        if (bean.getSubscribe_threshold_unit() != null && !"".equals(bean.getSubscribe_threshold_unit()) && !"0".equals(bean.getSubscribe_threshold_unit()) && !"--".equals(bean.getSubscribe_threshold_unit())) {
            subscribe_threshold_unit = "(" + bean.getSubscribe_threshold_unit() + ")";
        } else {
            subscribe_threshold_unit = "(万元)";
        }
    }

    public String getInvestment_orientation() {
        return investment_orientation;
    }

    public String getPe_term() {
        return pe_term;
    }

    /**
     * Returns the field assigned by dealPrivateEquity, the same one the base getter reads.
     */
    @Override
    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    @Override
    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }
}
