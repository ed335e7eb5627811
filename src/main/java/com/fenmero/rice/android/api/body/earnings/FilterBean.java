/*
 * Holds the field filters nested inside an earnings request, each as an untyped Object with a
 * plain getter and setter, so a caller may put in a string, a list or any other value the
 * serializer can write.
 */
package com.fenmero.rice.android.api.body.earnings;

/**
 * An Object field is written by its runtime type. When Gson reads into Object it yields strings,
 * Doubles for numbers, Booleans, lists or maps, so callers must check the type before casting a
 * value read back.
 */
public class FilterBean {
    /**
     * location : 优选好货
     * collect_status_sale : 推荐["首发"]
     * product_status : 在售
     * is_appointment : 否
     * investment_strategy_1 : 偏股
     */

    private Object location;
    private Object collect_status_sale;
    private Object product_status;
    private Object is_appointment;
    private Object investment_strategy_1;
    private Object date;

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public Object getCollect_status_sale() {
        return collect_status_sale;
    }

    public void setCollect_status_sale(Object collect_status_sale) {
        this.collect_status_sale = collect_status_sale;
    }

    public Object getProduct_status() {
        return product_status;
    }

    public void setProduct_status(Object product_status) {
        this.product_status = product_status;
    }

    public Object getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(Object is_appointment) {
        this.is_appointment = is_appointment;
    }

    public Object getInvestment_strategy_1() {
        return investment_strategy_1;
    }

    public void setInvestment_strategy_1(Object investment_strategy_1) {
        this.investment_strategy_1 = investment_strategy_1;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }
}
