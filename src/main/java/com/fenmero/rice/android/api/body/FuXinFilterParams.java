/*
 * Query parameters made of a category, a FiltersProducInfo with the filter values, and num and
 * offset for paging. All are filled through setters after the default constructor. Nothing is
 * validated, so any value, null filters included, is kept as given.
 */
package com.fenmero.rice.android.api.body;

public class FuXinFilterParams {
    private String category;
    private FiltersProducInfo filters;
    /**
     * num and offset are ints that read 0 until set; getNun is the getter that returns num.
     */
    private int num;
    private int offset;

    public String getCategory() {
        return category;
    }

    public FiltersProducInfo getFilters() {
        return filters;
    }

    public int getNun() {
        return num;
    }

    public int getOffset() {
        return offset;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFilters(FiltersProducInfo filters) {
        this.filters = filters;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }


    /**
     * Static nested holder for the filter values; a new instance has every reference field null
     * and product_tags at -1.
     */
    public static class FiltersProducInfo {
        private String product_class;
        private String date;
        /**
         * Boxed Boolean, so null, the state before setIs_appointment is called, stays distinct
         * from false.
         */
        private Boolean is_appointment;
        private String investment_strategy_1;
        private String collect_status_sale;

        /**
         * Starts at -1 rather than 0, so a new instance can be told apart from one explicitly set
         * to 0.
         */
        private int product_tags = -1;




        private String product_status;
        private String key_word;



        public String getCollect_status_sale() {
            return collect_status_sale;
        }

        public String getDate() {
            return date;
        }

        public String getInvestment_strategy_1() {
            return investment_strategy_1;
        }

        public Boolean getIs_appointment() {
            return is_appointment;
        }

        public String getKey_word() {
            return key_word;
        }

        public String getProduct_class() {
            return product_class;
        }

        public String getProduct_status() {
            return product_status;
        }

        public int getProduct_tags() {
            return product_tags;
        }

        public void setCollect_status_sale(String collect_status_sale) {
            this.collect_status_sale = collect_status_sale;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setInvestment_strategy_1(String investment_strategy_1) {
            this.investment_strategy_1 = investment_strategy_1;
        }

        public void setIs_appointment(Boolean is_appointment) {
            this.is_appointment = is_appointment;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public void setProduct_class(String product_class) {
            this.product_class = product_class;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public void setProduct_tags(int product_tags) {
            this.product_tags = product_tags;
        }

        /**
         * Lists fields in its own order rather than declaration order, and prints nulls as text;
         * for example, a new instance gives FiltersProducInfo{product_class='null',
         * is_appointment=null, collect_status_sale='null', date='null',
         * investment_strategy_1='null', product_status='null', product_tags=-1, key_word='null'}.
         */
        @Override
        public String toString() {
            return "FiltersProducInfo{" +
                    "product_class='" + product_class + '\'' +
                    ", is_appointment=" + is_appointment +
                    ", collect_status_sale='" + collect_status_sale + '\'' +
                    ", date='" + date + '\'' +
                    ", investment_strategy_1='" + investment_strategy_1 + '\'' +
                    ", product_status='" + product_status + '\'' +
                    ", product_tags=" + product_tags +
                    ", key_word='" + key_word + '\'' +
                    '}';
        }
    }

}
