/*
 * Wraps a list of order entries in a Serializable container. Each entry stores raw strings and
 * flags; three of its getters turn the raw value into display text, while the setters store input
 * unchanged. Because the getters and setters are not inverses, copying through them alters data:
 * set 人民币, read 元, set that back, and the next read gives 美元. toString prints the raw field
 * values, not the display forms.
 */
package com.fenmero.rice.android.api.entity.mine;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.NumberFormatUtils;

public class SubscriptionOrders implements Serializable {

    /**
     * Starts empty so getOrders is non-null on a new instance, and the setter stores the given
     * reference as is. Java serialization of this object needs that list and each of its elements
     * to be serializable; an ArrayList of OrdersBean, whose fields are strings and booleans, meets
     * this.
     */
    private List<OrdersBean> orders = new ArrayList<>();

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean implements Serializable{

        private String product_name;
        private String product_code;
        private String order_channel;
        private boolean is_close;
        private String subscription_time;
        private String apply_currency;
        private String id;
        private String wire_date;
        private String desc;
        private String apply_amount;
        private String state;
        private boolean is_append;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getOrder_channel() {
            return order_channel;
        }

        public void setOrder_channel(String order_channel) {
            this.order_channel = order_channel;
        }

        public boolean isIs_close() {
            return is_close;
        }

        public void setIs_close(boolean is_close) {
            this.is_close = is_close;
        }

        public boolean isIs_append() {
            return is_append;
        }

        public void setIs_append(boolean is_append) {
            this.is_append = is_append;
        }

        public String getSubscription_time() {
            return subscription_time;
        }

        public void setSubscription_time(String subscription_time) {
            this.subscription_time = subscription_time;
        }

        /**
         * Returns 元 only when the stored text equals 人民币 exactly. Any other value, including null,
         * an empty string or a different currency name, returns 美元.
         */
        public String getApply_currency() {
            if ("人民币".equals(apply_currency)) {
                return "元";
            } else {
                return "美元";
            }
        }

        public void setApply_currency(String apply_currency) {
            this.apply_currency = apply_currency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null, empty or the literal text null all become --. Other values, including a string of
         * spaces, are returned unchanged, because TextUtils.isEmpty checks only for null or zero
         * length.
         */
        public String getWire_date() {
            if (TextUtils.isEmpty(wire_date) || "null".equals(wire_date)) {
                return "--";
            } else {
                return wire_date;
            }
        }

        public void setWire_date(String wire_date) {
            this.wire_date = wire_date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Uses the same placeholder rule as getWire_date. Only a value that passes it is handed to
         * NumberFormatUtils.format, so the formatter never receives null, an empty string or the
         * text null.
         */
        public String getApply_amount() {
            if (TextUtils.isEmpty(apply_amount) || "null".equals(apply_amount)) {
                return "--";
            } else {
            	// note : 展示金额的时候都要对其进行格式化
                return NumberFormatUtils.format(apply_amount);
            }
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Lists every field except is_append, and shows apply_currency, wire_date and apply_amount
         * as stored. A logged amount can therefore differ from what getApply_amount returns.
         */
        @Override
        public String toString() {
            return "OrdersBean{" +
                    "product_name='" + product_name + '\'' +
                    ", product_code='" + product_code + '\'' +
                    ", order_channel='" + order_channel + '\'' +
                    ", is_close=" + is_close +
                    ", subscription_time='" + subscription_time + '\'' +
                    ", apply_currency='" + apply_currency + '\'' +
                    ", id='" + id + '\'' +
                    ", wire_date='" + wire_date + '\'' +
                    ", desc='" + desc + '\'' +
                    ", apply_amount='" + apply_amount + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }
    }
}
