/*
 * Holds an asset summary as plain mutable fields. It has top-level account strings, three
 * ExpProducInfo entries, one HuoqiProducInfo entry, a list of ProductsProductInfo (each with its
 * own PositionsProducInfo list and their PromptProducInfo entries), and a list of
 * RegularProducInfo. Every method only reads or writes one field, so nothing is computed, checked
 * or defaulted here. A field reads back null (or false for is_active) until its setter runs. Lists
 * pass through by reference both ways, so changing a list obtained from a getter changes the state
 * this object holds; no call order is required.
 */
package com.fenmero.rice.android.api.entity.asset;

import java.util.List;

public class PublicPAssetInfo {

    /**
     * account_id is a String, so its form is neither checked nor normalised here.
     */
    private String account_id;
    /**
     * confirm_amount, total_capital, total_income and last_income are all Strings, not numbers. A
     * caller doing arithmetic must parse them itself and handle null or unparseable text, since
     * nothing here converts them.
     */
    private String confirm_amount;
    /**
     * gold, coupon and exp share the ExpProducInfo type, so a change to that class changes all
     * three. Each is set and read on its own and may be null independently of the others.
     */
    private ExpProducInfo gold;
    private String total_capital;
    private ExpProducInfo coupon;
    private String total_income;
    /**
     * income_date is kept as a String with no date parsing, so its format is not fixed by this
     * class.
     */
    private String income_date;
    private ExpProducInfo exp;
    /**
     * state is a free String; no set of allowed values is enforced, so callers comparing it must
     * match the exact text.
     */
    private String state;
    private String last_income;
    private String regular_img;
    /**
     * huoqi is a single object rather than a list, unlike products and regular.
     */
    private HuoqiProducInfo huoqi;
    /**
     * A null list and an empty list are distinct states here; code that iterates products or
     * regular must check for null first.
     */
    private List<ProductsProductInfo> products;
    private List<RegularProducInfo> regular;

    public String getAccount_id() {
        return account_id;
    }

    public String getConfirm_amount() {
        return confirm_amount;
    }

    public ExpProducInfo getGold() {
        return gold;
    }

    public String getTotal_capital() {
        return total_capital;
    }

    public ExpProducInfo getCoupon() {
        return coupon;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getIncome_date() {
        return income_date;
    }

    public ExpProducInfo getExp() {
        return exp;
    }

    public String getState() {
        return state;
    }

    public String getLast_income() {
        return last_income;
    }

    public String getRegular_img() {
        return regular_img;
    }

    public HuoqiProducInfo getHuoqi() {
        return huoqi;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<ProductsProductInfo> getProducts() {
        return products;
    }

    public List<RegularProducInfo> getRegular() {
        return regular;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setConfirm_amount(String confirm_amount) {
        this.confirm_amount = confirm_amount;
    }

    public void setGold(ExpProducInfo gold) {
        this.gold = gold;
    }

    public void setTotal_capital(String total_capital) {
        this.total_capital = total_capital;
    }

    public void setCoupon(ExpProducInfo coupon) {
        this.coupon = coupon;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setIncome_date(String income_date) {
        this.income_date = income_date;
    }

    public void setExp(ExpProducInfo exp) {
        this.exp = exp;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLast_income(String last_income) {
        this.last_income = last_income;
    }

    public void setRegular_img(String regular_img) {
        this.regular_img = regular_img;
    }

    public void setHuoqi(HuoqiProducInfo huoqi) {
        this.huoqi = huoqi;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up
     * through getProducts.
     */
    public void setProducts(List<ProductsProductInfo> products) {
        this.products = products;
    }

    public void setRegular(List<RegularProducInfo> regular) {
        this.regular = regular;
    }

    /**
     * Eight optional String fields shared by gold, coupon and exp. img and img_v3 are two separate
     * strings, and neither falls back to the other when it is null.
     */
    public static class ExpProducInfo {

        private String head;
        /**
         * value and unit are stored apart; joining them for display is left to the caller.
         */
        private String value;
        private String title;
        private String unit;
        private String img;
        private String img_v3;
        private String link;
        private String desc;

        public String getHead() {
            return head;
        }

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public String getImg() {
            return img;
        }

        public String getImg_v3() {
            return img_v3;
        }

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_v3(String img_v3) {
            this.img_v3 = img_v3;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Five optional Strings. Unlike ExpProducInfo it has name but no head, unit, desc or img_v3,
     * so the two types are not interchangeable.
     */
    public static class HuoqiProducInfo {

        private String img;
        private String link;
        private String name;
        private String title;
        private String value;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One product group with its own positions. Its total_capital is separate from the top-level
     * total_capital, and nothing here sums positions into either.
     */
    public static class ProductsProductInfo {

        private String img;
        private String total_capital;
        private String product_type;
        private String page_url;
        private String product_name;
        /**
         * color_frag is stored as given; neither the element count nor the format of each string
         * is checked.
         */
        private List<String> color_frag;
        private List<PositionsProducInfo> positions;

        public String getImg() {
            return img;
        }

        public String getTotal_capital() {
            return total_capital;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getPage_url() {
            return page_url;
        }

        public String getProduct_name() {
            return product_name;
        }

        public List<String> getColor_frag() {
            return color_frag;
        }

        public List<PositionsProducInfo> getPositions() {
            return positions;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTotal_capital(String total_capital) {
            this.total_capital = total_capital;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setPage_url(String page_url) {
            this.page_url = page_url;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setColor_frag(List<String> color_frag) {
            this.color_frag = color_frag;
        }

        public void setPositions(List<PositionsProducInfo> positions) {
            this.positions = positions;
        }


        /**
         * One position inside a product group. All fields are Strings except dividend_info and
         * prompt, and amounts, rates and dates are held as unparsed text.
         */
        public static class PositionsProducInfo {

            private String confirm_order;
            private String fund_code;
            private String last_income;
            /**
             * daily_rate is a String, so any percentage or decimal reading of it is the caller's
             * parsing step.
             */
            private String daily_rate;
            private String share_balance;
            private String income_date;
            private String tips;
            private String total_income;
            /**
             * Declared as Object, so whatever value is supplied is kept with no fixed type.
             * Callers must check it with instanceof before casting, or a wrong cast throws
             * ClassCastException.
             */
            private Object dividend_info;
            /**
             * pc_product_url, pc_sale_url and detail_url are independent strings; none is derived
             * from another.
             */
            private String pc_product_url;
            private String pc_sale_url;
            private String detail_url;
            private String total_capital;
            private String fund_name;
            /**
             * unconfirmed_amount is held separately from total_capital; nothing here adds one to
             * the other.
             */
            private String unconfirmed_amount;
            private List<PromptProducInfo> prompt;

            public String getConfirm_order() {
                return confirm_order;
            }

            public String getFund_code() {
                return fund_code;
            }

            public String getLast_income() {
                return last_income;
            }

            public String getDaily_rate() {
                return daily_rate;
            }

            public String getShare_balance() {
                return share_balance;
            }

            public String getIncome_date() {
                return income_date;
            }

            public String getTips() {
                return tips;
            }

            public String getTotal_income() {
                return total_income;
            }

            /**
             * Returns the raw Object, so the caller decides how to interpret it.
             */
            public Object getDividend_info() {
                return dividend_info;
            }

            public String getPc_product_url() {
                return pc_product_url;
            }

            public String getPc_sale_url() {
                return pc_sale_url;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public String getTotal_capital() {
                return total_capital;
            }

            public String getFund_name() {
                return fund_name;
            }

            public String getUnconfirmed_amount() {
                return unconfirmed_amount;
            }

            /**
             * Returns the stored list reference, typed to PromptProducInfo, unlike the untyped
             * prompt list in RegularProducInfo.
             */
            public List<PromptProducInfo> getPrompt() {
                return prompt;
            }

            public void setConfirm_order(String confirm_order) {
                this.confirm_order = confirm_order;
            }

            public void setFund_code(String fund_code) {
                this.fund_code = fund_code;
            }

            public void setLast_income(String last_income) {
                this.last_income = last_income;
            }

            public void setDaily_rate(String daily_rate) {
                this.daily_rate = daily_rate;
            }

            public void setShare_balance(String share_balance) {
                this.share_balance = share_balance;
            }

            public void setIncome_date(String income_date) {
                this.income_date = income_date;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setTotal_income(String total_income) {
                this.total_income = total_income;
            }

            public void setDividend_info(Object dividend_info) {
                this.dividend_info = dividend_info;
            }

            public void setPc_product_url(String pc_product_url) {
                this.pc_product_url = pc_product_url;
            }

            public void setPc_sale_url(String pc_sale_url) {
                this.pc_sale_url = pc_sale_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public void setTotal_capital(String total_capital) {
                this.total_capital = total_capital;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
            }

            public void setUnconfirmed_amount(String unconfirmed_amount) {
                this.unconfirmed_amount = unconfirmed_amount;
            }

            public void setPrompt(List<PromptProducInfo> prompt) {
                this.prompt = prompt;
            }

            /**
             * Pairs an img string with a msg string; either may be null.
             */
            public static class PromptProducInfo {

                private String img;
                private String msg;

                public String getImg() {
                    return img;
                }

                public String getMsg() {
                    return msg;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }
        }
    }

    /**
     * One entry of the regular list. Every field is a String except the primitive is_active and
     * the untyped prompt list.
     */
    public static class RegularProducInfo {

        private String tag_name;
        private String invest_name;
        /**
         * created and created_stamp are set independently, and nothing keeps the two consistent;
         * the same holds for next_kkdate and next_kkdate_stamp.
         */
        private String created;
        private String created_stamp;
        private String aip_id;
        private String apply_sum;
        /**
         * A primitive boolean cannot be null and reads false until set, so a value that was never
         * set and an explicit false look the same.
         */
        private boolean is_active;
        private String aip_detail_url;
        private String next_kkdate;
        private String next_kkdate_stamp;
        private String kkdate_desc;
        /**
         * delay_count is a String rather than an int, so callers must parse it before comparing or
         * counting.
         */
        private String delay_count;
        private String state;
        /**
         * The element type is unknown (List<?>). Elements can be read only as Object, and only
         * null can be added through this reference.
         */
        private List<?> prompt;

        public String getTag_name() {
            return tag_name;
        }

        public String getInvest_name() {
            return invest_name;
        }

        public String getCreated() {
            return created;
        }

        public String getCreated_stamp() {
            return created_stamp;
        }

        public String getAip_id() {
            return aip_id;
        }

        public String getApply_sum() {
            return apply_sum;
        }

        /**
         * The boolean getter takes the is prefix on a field that already starts with is_, giving
         * isIs_active; there is no getIs_active.
         */
        public boolean isIs_active() {
            return is_active;
        }

        public String getAip_detail_url() {
            return aip_detail_url;
        }

        public String getNext_kkdate() {
            return next_kkdate;
        }

        public String getNext_kkdate_stamp() {
            return next_kkdate_stamp;
        }

        public String getKkdate_desc() {
            return kkdate_desc;
        }

        public String getDelay_count() {
            return delay_count;
        }

        public String getState() {
            return state;
        }

        public List<?> getPrompt() {
            return prompt;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setInvest_name(String invest_name) {
            this.invest_name = invest_name;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreated_stamp(String created_stamp) {
            this.created_stamp = created_stamp;
        }

        public void setAip_id(String aip_id) {
            this.aip_id = aip_id;
        }

        public void setApply_sum(String apply_sum) {
            this.apply_sum = apply_sum;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        public void setAip_detail_url(String aip_detail_url) {
            this.aip_detail_url = aip_detail_url;
        }

        public void setNext_kkdate(String next_kkdate) {
            this.next_kkdate = next_kkdate;
        }

        public void setNext_kkdate_stamp(String next_kkdate_stamp) {
            this.next_kkdate_stamp = next_kkdate_stamp;
        }

        public void setKkdate_desc(String kkdate_desc) {
            this.kkdate_desc = kkdate_desc;
        }

        public void setDelay_count(String delay_count) {
            this.delay_count = delay_count;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Accepts a list of any element type and keeps the reference as given.
         */
        public void setPrompt(List<?> prompt) {
            this.prompt = prompt;
        }
    }
}
