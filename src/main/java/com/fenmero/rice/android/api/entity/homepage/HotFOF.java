/*
 * Carries one FOF product item as parsed by the home page adapters, which write its public fields
 * directly and collect the items into a list held by a SuperHomeBean. Each field also has a plain
 * getter and setter with no checks, so direct field writes and setter calls have the same effect.
 * The nested ProductDataBean holds one name and data pair from the item's product_data array, and
 * both classes build a readable toString from their fields.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

/**
 * 热门 FOF
 */

public class HotFOF extends SuperHomeBean {

    /**
     * Each string field holds the text returned by getAsString in the adapters, stored without
     * trimming or conversion.
     */
    public String manager_pic;
    public String investment_strategy;
    public String product_name;
    public String img_url;
    public String type_url;
    public String product_abbr_name;
    public String replace_str;
    public String index_name;
    public String fof_type;
    public String internal_comment;
    public String comment_1;
    public String type_id;
    public String label;
    public String title;
    public String next_url;
    /**
     * Both tag flags come from getAsBoolean in the adapters, so a missing flag does not silently
     * default to false during parsing; the whole parse fails instead.
     */
    public boolean is_chosen_tag;
    public boolean is_hotsell_tag;
    public String type;
    public String pc_url;
    public String comment_2;
    public String product_id;
    /**
     * Holds the list the adapter built, which is empty for an empty product_data array; a HotFOF
     * created with new and never filled has null here.
     */
    public List<ProductDataBean> product_data;
    /**
     * Neither adapter reads seen from the JSON, so parsed items start with false and only setSeen
     * or a direct write changes it.
     */
    public boolean seen;



    public String getManager_pic() {
        return manager_pic;
    }

    public String getInvestment_strategy() {
        return investment_strategy;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getType_url() {
        return type_url;
    }

    public String getProduct_abbr_name() {
        return product_abbr_name;
    }

    public String getReplace_str() {
        return replace_str;
    }

    public String getIndex_name() {
        return index_name;
    }

    public String getFof_type() {
        return fof_type;
    }

    public String getInternal_comment() {
        return internal_comment;
    }

    public String getComment_1() {
        return comment_1;
    }

    public String getType_id() {
        return type_id;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getNext_url() {
        return next_url;
    }

    public boolean isIs_chosen_tag() {
        return is_chosen_tag;
    }

    public boolean isIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public String getType() {
        return type;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getComment_2() {
        return comment_2;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also show up in
     * this item.
     */
    public List<ProductDataBean> getProduct_data() {
        return product_data;
    }

    public void setManager_pic(String manager_pic) {
        this.manager_pic = manager_pic;
    }

    public void setInvestment_strategy(String investment_strategy) {
        this.investment_strategy = investment_strategy;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setType_url(String type_url) {
        this.type_url = type_url;
    }

    public void setProduct_abbr_name(String product_abbr_name) {
        this.product_abbr_name = product_abbr_name;
    }

    public void setReplace_str(String replace_str) {
        this.replace_str = replace_str;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public void setFof_type(String fof_type) {
        this.fof_type = fof_type;
    }

    public void setInternal_comment(String internal_comment) {
        this.internal_comment = internal_comment;
    }

    public void setComment_1(String comment_1) {
        this.comment_1 = comment_1;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setIs_chosen_tag(boolean is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    public void setIs_hotsell_tag(boolean is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public void setComment_2(String comment_2) {
        this.comment_2 = comment_2;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Stores the given list reference as is; later changes to that list are visible through
     * getProduct_data.
     */
    public void setProduct_data(List<ProductDataBean> product_data) {
        this.product_data = product_data;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * Each pair keeps data and name as strings, in the order they appear in product_data.
     */
    public static class ProductDataBean {

        public String data;
        public String name;
        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Wraps both values in single quotes; a null value prints as the text null, giving for
         * example data='null'.
         */
        @Override
        public String toString() {
            return "ProductDataBean{" +
                    "data='" + data + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Lists every field except seen, in declaration order; product_data is rendered through the
     * list's toString and each pair's toString, giving for example
     * product_data=[ProductDataBean{data='x', name='y'}], or product_data=null when unset.
     */
    @Override
    public String toString() {
        return "HotFOF{" +
                "manager_pic='" + manager_pic + '\'' +
                ", investment_strategy='" + investment_strategy + '\'' +
                ", product_name='" + product_name + '\'' +
                ", img_url='" + img_url + '\'' +
                ", type_url='" + type_url + '\'' +
                ", product_abbr_name='" + product_abbr_name + '\'' +
                ", replace_str='" + replace_str + '\'' +
                ", index_name='" + index_name + '\'' +
                ", fof_type='" + fof_type + '\'' +
                ", internal_comment='" + internal_comment + '\'' +
                ", comment_1='" + comment_1 + '\'' +
                ", type_id='" + type_id + '\'' +
                ", label='" + label + '\'' +
                ", title='" + title + '\'' +
                ", next_url='" + next_url + '\'' +
                ", is_chosen_tag=" + is_chosen_tag +
                ", is_hotsell_tag=" + is_hotsell_tag +
                ", type='" + type + '\'' +
                ", pc_url='" + pc_url + '\'' +
                ", comment_2='" + comment_2 + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_data=" + product_data +
                '}';
    }
}
