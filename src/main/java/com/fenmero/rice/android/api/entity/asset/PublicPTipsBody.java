/*
 * Carries a single trade_way String, set through the constructor or the setter; the field is
 * public and can also be written directly.
 */
package com.fenmero.rice.android.api.entity.asset;

public class PublicPTipsBody {

    public String trade_way;

    public PublicPTipsBody(String trade_way) {
        this.trade_way = trade_way;
    }

    public String getTrade_way() {
        return trade_way;
    }

    public void setTrade_way(String trade_way) {
        this.trade_way = trade_way;
    }
}
