/*
 * Models a product-list result: three integer counters plus a list of product entries, each entry
 * a flat set of strings, flags and small nested value objects. None of the classes has logic
 * beyond getters and setters, so nothing is validated, parsed or kept consistent; callers get back
 * exactly the references and values that were set. Dates, timestamps and amounts are all held as
 * strings and are interpreted elsewhere.
 */
package com.fenmero.rice.android.api.entity.overseas_asset;

import java.util.List;

public class ClassSolidResult {
    /**
     * The counters default to 0, and this class does no paging arithmetic, so whether they agree
     * with items.size() depends entirely on what filled them.
     */
    private int total;
    private int num;
    private int offset;
    /**
     * Null until set; the getter returns the stored reference, so changes a caller makes to the
     * list show up here.
     */
    private List<ClassSolidEntity> items;

    public List<ClassSolidEntity> getItems() {
        return items;
    }

    public int getNum() {
        return num;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<ClassSolidEntity> items) {
        this.items = items;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * One product entry; every field starts at null, false or 0 and changes only through its
     * setter.
     */
    public static class ClassSolidEntity {
        /**
         * Kept as a raw string; no conversion to a time value happens here.
         */
        private String hotsell_timestamp;

        /**
         * This flag and appoint_status are separate fields with separate setters; nothing here
         * keeps them consistent with each other.
         */
        private boolean is_appointment;
        private String investment_orientation;
        private boolean is_chosen_tag;

        private String product_status;
        private String company_abbr_name;

        /**
         * The nested objects stay null until set, so callers reading their fields must check for
         * null first.
         */
        private AppointmentTimeProducInfo appointment_time;
        /**
         * Date fields are opaque strings; no format is checked or assumed.
         */
        private String delivery_date_first;
        private String internal_comment;
        private String establishment_date;

        private String capital_type;
        private String product_code;

        private String organization_type;
        private boolean is_hotsell_tag;
        private boolean is_favorite;
        private String company_code;
        private String product_abbr_name;

        /**
         * The threshold and its unit are stored separately and never combined in this class.
         */
        private String subscribe_threshold_unit;
        private String product_full_name;
        private String detail_prefix;
        private String fund_type;
        private OpendayInfoProducInfo openday_info;
        private String subscribe_threshold;

        /**
         * Unlike OptionalProductEnty, which keeps only three column slots, this list has no length
         * limit and is kept as set, including null.
         */
        private List<ColumnInfoProducInfo> column_info;
        private String index_name;
        /**
         * Plain int status, 0 when never set; this class attaches no meaning to any value.
         */
        private int appoint_status;
        private String product_class;
        private String pe_term;

        public int getAppoint_status() {
            return appoint_status;
        }

        public void setAppoint_status(int appoint_status) {
            this.appoint_status = appoint_status;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public boolean isIs_appointment() {
            return is_appointment;
        }

        public void setIs_appointment(boolean is_appointment) {
            this.is_appointment = is_appointment;
        }



        /**
         * Pair of start and end strings; no check that the end falls after the start.
         */
        public static class AppointmentTimeProducInfo {

            private String start_time;
            private String end_time;

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }

        /**
         * Three independent strings; the payment name and date are not linked or validated against
         * each other.
         */
        public static class OpendayInfoProducInfo {

            private String open_days;
            private String latest_payment_date;
            private String latest_payment_name;

            public String getLatest_payment_date() {
                return latest_payment_date;
            }

            public String getLatest_payment_name() {
                return latest_payment_name;
            }

            public String getOpen_days() {
                return open_days;
            }

            public void setLatest_payment_date(String latest_payment_date) {
                this.latest_payment_date = latest_payment_date;
            }

            public void setLatest_payment_name(String latest_payment_name) {
                this.latest_payment_name = latest_payment_name;
            }

            public void setOpen_days(String open_days) {
                this.open_days = open_days;
            }
        }

        /**
         * A single name/value string pair; either side may be null, since no defaults are applied.
         */
        public static class ColumnInfoProducInfo {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public boolean isIs_chosen_tag() {
            return is_chosen_tag;
        }

        /**
         * Favorite flag; changed only by setIs_favorite.
         */
        public boolean isIs_favorite() {
            return is_favorite;
        }

        public boolean isIs_hotsell_tag() {
            return is_hotsell_tag;
        }



        /**
         * Returns the held instance itself, so edits through it change this entry.
         */
        public AppointmentTimeProducInfo getAppointment_time() {
            return appointment_time;
        }

        public String getCapital_type() {
            return capital_type;
        }

        public String getCompany_abbr_name() {
            return company_abbr_name;
        }

        public String getCompany_code() {
            return company_code;
        }

        public String getDelivery_date_first() {
            return delivery_date_first;
        }

        public String getDetail_prefix() {
            return detail_prefix;
        }

        public String getEstablishment_date() {
            return establishment_date;
        }

        public String getFund_type() {
            return fund_type;
        }

        public String getHotsell_timestamp() {
            return hotsell_timestamp;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<ColumnInfoProducInfo> getColumn_info() {
            return column_info;
        }

        public String getIndex_name() {
            return index_name;
        }

        public String getInternal_comment() {
            return internal_comment;
        }

        public String getInvestment_orientation() {
            return investment_orientation;
        }

        public String getOrganization_type() {
            return organization_type;
        }

        public String getPe_term() {
            return pe_term;
        }

        public OpendayInfoProducInfo getOpenday_info() {
            return openday_info;
        }

        public String getProduct_abbr_name() {
            return product_abbr_name;
        }

        public String getProduct_class() {
            return product_class;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_full_name() {
            return product_full_name;
        }

        public String getProduct_status() {
            return product_status;
        }

        public String getSubscribe_threshold() {
            return subscribe_threshold;
        }

        public String getSubscribe_threshold_unit() {
            return subscribe_threshold_unit;
        }

        public void setCapital_type(String capital_type) {
            this.capital_type = capital_type;
        }

        public void setCompany_abbr_name(String company_abbr_name) {
            this.company_abbr_name = company_abbr_name;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public void setDelivery_date_first(String delivery_date_first) {
            this.delivery_date_first = delivery_date_first;
        }

        public void setDetail_prefix(String detail_prefix) {
            this.detail_prefix = detail_prefix;
        }

        public void setEstablishment_date(String establishment_date) {
            this.establishment_date = establishment_date;
        }

        public void setFund_type(String fund_type) {
            this.fund_type = fund_type;
        }

        public void setHotsell_timestamp(String hotsell_timestamp) {
            this.hotsell_timestamp = hotsell_timestamp;
        }

        /**
         * Stores the given list as is, null included.
         */
        public void setColumn_info(List<ColumnInfoProducInfo> column_info) {
            this.column_info = column_info;
        }

        public void setIndex_name(String index_name) {
            this.index_name = index_name;
        }

        public void setInternal_comment(String internal_comment) {
            this.internal_comment = internal_comment;
        }

        public void setInvestment_orientation(String investment_orientation) {
            this.investment_orientation = investment_orientation;
        }

        public void setIs_chosen_tag(boolean is_chosen_tag) {
            this.is_chosen_tag = is_chosen_tag;
        }

        public void setIs_hotsell_tag(boolean is_hotsell_tag) {
            this.is_hotsell_tag = is_hotsell_tag;
        }

        public void setOrganization_type(String organization_type) {
            this.organization_type = organization_type;
        }

        public void setPe_term(String pe_term) {
            this.pe_term = pe_term;
        }

        /**
         * Replaces the nested object reference; passing null clears it.
         */
        public void setOpenday_info(OpendayInfoProducInfo openday_info) {
            this.openday_info = openday_info;
        }

        public void setProduct_abbr_name(String product_abbr_name) {
            this.product_abbr_name = product_abbr_name;
        }

        public void setProduct_class(String product_class) {
            this.product_class = product_class;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setProduct_full_name(String product_full_name) {
            this.product_full_name = product_full_name;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public void setSubscribe_threshold(String subscribe_threshold) {
            this.subscribe_threshold = subscribe_threshold;
        }

        public void setSubscribe_threshold_unit(String subscribe_threshold_unit) {
            this.subscribe_threshold_unit = subscribe_threshold_unit;
        }

        /**
         * Replaces the appointment window reference; passing null clears it.
         */
        public void setAppointment_time(AppointmentTimeProducInfo appointment_time) {
            this.appointment_time = appointment_time;
        }
    }
}
