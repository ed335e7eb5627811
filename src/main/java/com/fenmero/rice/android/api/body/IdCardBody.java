/*
 * Request body for identity-card details: name, id number, front and back strings, and a
 * ValidDateEntity giving the validity period. Every field is set through setters on a default
 * instance.
 */
package com.fenmero.rice.android.api.body;

public class IdCardBody {

    private String user_name;
    private String user_id_num;

    private String front;
    private String back;
    private ValidDateEntity certificate_validity_period;

    public String getBack() {
        return back;
    }

    public ValidDateEntity getCertificate_validity_period() {
        return certificate_validity_period;
    }

    public String getFront() {
        return front;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setCertificate_validity_period(ValidDateEntity certificate_validity_period) {
        this.certificate_validity_period = certificate_validity_period;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Static nested holder for the validity period, stored in certificate_validity_period; detail
     * and long_term are set independently, and nothing ties one to the other.
     */
    public static class ValidDateEntity{
        private String detail;
        /**
         * Boxed Boolean, so null before setLong_term stays distinct from false.
         */
        private Boolean long_term;

        public String getDetail() {
            return detail;
        }

        public Boolean getLong_term() {
            return long_term;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setLong_term(Boolean long_term) {
            this.long_term = long_term;
        }
    }
}
