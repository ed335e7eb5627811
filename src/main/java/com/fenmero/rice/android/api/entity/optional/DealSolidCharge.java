/*
 * Turns a SolidFavoriteResult into display strings for a fixed-income item: a term range, an
 * expected-return range, and the subscription threshold with its unit. Each range is built from a
 * low and a high value, either of which counts as missing when null, "", "0" or "--". Code 1004
 * blanks term and threshold and shows the login prompt for the return, while 7001 swaps the return
 * for the verification prompt. dealSolidCharge must run before the getters.
 */
package com.fenmero.rice.android.api.entity.optional;

import com.fenmero.rice.android.api.entity.favorite.SolidFavoriteResult;

public class DealSolidCharge extends DealCommon {

    private String expected_return;//年化收益率
    private String product_term;//产品期限
    /**
     * Fixed text with no setter; dealSolidCharge never changes it.
     */
    private String product_term_type = "(月)";

    private String expected_return_1;
    private String expected_return_2;
    private String product_term_1;
    private String product_term_2;


    /**
     * bean must not be null, because the unit check at the end reads it even when code is 1004.
     */
    public void dealSolidCharge(int code, SolidFavoriteResult bean) {
        if (code == 1004) {
            product_term = empty;
        } else if (bean.getProduct_term_1() != null && !"".equals(bean.getProduct_term_1()) && !"0".equals(bean.getProduct_term_1()) && !"--".equals(bean.getProduct_term_1())) {
            if (bean.getProduct_term_2() != null && !"".equals(bean.getProduct_term_2()) && !"0".equals(bean.getProduct_term_2()) && !"--".equals(bean.getProduct_term_2())) {
                product_term = bean.getProduct_term_1() + "-" + bean.getProduct_term_2();
            } else {
                product_term = bean.getProduct_term_1();
            }
            // Runs after the range is built so that equal ends collapse: "12" and "12" give "12",
            // not "12-12"; a null high end simply compares unequal.
            if (bean.getProduct_term_1().equals(bean.getProduct_term_2())) {
                product_term = bean.getProduct_term_1();
            }
        } else if (bean.getProduct_term_2() != null && !"".equals(bean.getProduct_term_2()) && !"0".equals(bean.getProduct_term_2()) && !"--".equals(bean.getProduct_term_2())) {
            product_term = bean.getProduct_term_2();
        } else {
            product_term = empty;
        }
        if (code == 1004) {
            expected_return = login_can_see;
        } else if (code == 7001) {
            expected_return = identification_can_see;
        } else if (bean.getExpected_return_1() != null && !"".equals(bean.getExpected_return_1()) && !"0".equals(bean.getExpected_return_1()) && !"--".equals(bean.getExpected_return_1())) {
            if (bean.getExpected_return_2() != null && !"".equals(bean.getExpected_return_2()) && !"0".equals(bean.getExpected_return_2()) && !"--".equals(bean.getExpected_return_2())) {
                expected_return = bean.getExpected_return_1() + "%-" + bean.getExpected_return_2() + "%";
            } else {
                expected_return = bean.getExpected_return_1() + "%";
            }
            if (bean.getExpected_return_1().equals(bean.getExpected_return_2())) {
                expected_return = bean.getExpected_return_1() + "%";
            }
        } else if (bean.getExpected_return_2() != null && !"".equals(bean.getExpected_return_2()) && !"0".equals(bean.getExpected_return_2()) && !"--".equals(bean.getExpected_return_2())) {
            expected_return = bean.getExpected_return_2() + "%";
        } else {
            expected_return = empty;
        }
        if (code != 1004 && bean.getSubscribe_threshold() != null && !"".equals(bean.getSubscribe_threshold()) && !"0".equals(bean.getSubscribe_threshold()) && !"--".equals(bean.getSubscribe_threshold())) {
            subscribe_threshold = bean.getSubscribe_threshold();
        } else {
            subscribe_threshold = empty;
        }
        // Like the unit in DealPrivateEquity, this ignores the code: "元" gives "(元)", and a
        // missing unit gives "(万元)".
        if (bean.getSubscribe_threshold_unit() != null && !"".equals(bean.getSubscribe_threshold_unit()) && !"0".equals(bean.getSubscribe_threshold_unit()) && !"--".equals(bean.getSubscribe_threshold_unit())) {
            subscribe_threshold_unit = "(" + bean.getSubscribe_threshold_unit() + ")";
        } else {
            subscribe_threshold_unit = "(万元)";
        }

    }

    public String getExpected_return() {
        return expected_return;
    }

    public String getProduct_term() {
        return product_term;
    }

    public String getProduct_term_type() {
        return product_term_type;
    }

    @Override
    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    @Override
    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }
}
