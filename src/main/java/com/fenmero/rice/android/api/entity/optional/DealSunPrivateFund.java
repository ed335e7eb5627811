/*
 * Turns a SimuFavoriteResult into display strings for a private fund: unit net value, a return
 * figure with its label, and a risk indicator. Code 1004 blanks net value and risk and puts the
 * login prompt in the return, while 7001 puts the verification prompt there. Missing values,
 * meaning null, "", "0" or "--", become "--".
 */
package com.fenmero.rice.android.api.entity.optional;

import com.fenmero.rice.android.api.entity.favorite.SimuFavoriteResult;

//阳光私募
public class DealSunPrivateFund extends DealCommon {

    private String unit_nv;// 单位净值
    private String rr_in_come;//回报
    private String risk_indicator;//风险指标
    private String income_text = "累计收益";
    private String trading_date;//日期

    private String rr_since_start;// (SinceStart) 成立以来
    private String rr_in_single_year;// (SingleYear)  单年

    /**
     * These redeclare DealCommon's placeholders, so dealSunPrivateFund and the two overridden
     * prompt getters use this class's own copies, and the base setters do not change them.
     */
    private String empty = "--";
    private String login_can_see = "登录可见";
    private String identification_can_see = "认证可见";
    private String max_drawdown;


    /**
     * bean must not be null, because the risk check at the end reads it even when code is 1004.
     */
    public void dealSunPrivateFund(int code, SimuFavoriteResult bean) {

        if (code == 1004 || bean.getNetValue() == null || "".equals(bean.getNetValue()) || "0".equals(bean.getNetValue()) || "--".equals(bean.getNetValue())) {
            unit_nv = empty;
        } else {
            unit_nv = bean.getNetValue();
        }
        if (code == 1004) {
            rr_in_come = login_can_see;
        } else if (code == 7001) {
            rr_in_come = identification_can_see;
        } else {
            if (bean.getSinceStart() != null && !"".equals(bean.getSinceStart()) && !"0".equals(bean.getSinceStart()) && !"--".equals(bean.getSinceStart())) {
                rr_since_start = bean.getSinceStart() + "%";
            } else {
                rr_since_start = empty;
            }
            // Prefers the one-year figure: "12.5" gives "12.5%" labelled 近一年收益; otherwise the
            // since-start text, such as "35.2%" or "--", is used and labelled 累计收益. Under 1004 or
            // 7001 the label keeps its earlier value.
            if ("0".equals(bean.getSingleYear()) || bean.getSingleYear() == null || "".equals(bean.getSingleYear()) || "--".equals(bean.getSingleYear())) {
                rr_in_come = rr_since_start;
                income_text = "累计收益";
            } else {
                rr_in_come = bean.getSingleYear() + "%";
                income_text = "近一年收益";
            }
        }
        // When the bean has no risk value, risk_indicator keeps its earlier value, which is null
        // on a fresh object.
        if (bean.getRiskIndicator() != null) {
            if (code == 1004 || bean.getRiskIndicator() == null || "".equals(bean.getRiskIndicator()) || "0".equals(bean.getRiskIndicator()) || "--".equals(bean.getRiskIndicator())) {
                risk_indicator = empty;
            } else {
                risk_indicator = bean.getRiskIndicator();
            }
        }

    }

    @Override
    public String getIdentification_can_see() {
        return identification_can_see;
    }

    public String getIncome_text() {
        return income_text;
    }

    @Override
    public String getLogin_can_see() {
        return login_can_see;
    }

    public String getRisk_indicator() {
        return risk_indicator;
    }

    public String getRr_in_come() {
        return rr_in_come;
    }

    public String getTrading_date() {
        return trading_date;
    }

    public String getUnit_nv() {

        return unit_nv;
    }
}
