/*
 * Collects a user's base-information fields for submission: identity, contact and profession
 * strings, a numeric user_type, and six nested beans. The beans cover certificate validity,
 * location, fund beneficiary, fund controller, integrity record and tax residency. Five of the
 * nested types come from UserBaseInfoEntity, and the tax one is TaxResidentStatusBean. Each starts
 * as a new instance, so its getter returns a non-null object ready to fill until a setter replaces
 * it, possibly with null.
 */
package com.fenmero.rice.android.api.entity.identification;

public class PostUserBaseInfoEntity {
    private String duties;
    private String email;
    private String nationality;
    private String profession;
    private String user_id_num;
    private String user_id_type;
    private String user_name;
    /**
     * Defaults to 0, which is neither of the listed values, until setUser_type is called.
     */
    private int user_type;//1是个人 2是机构
    /**
     * Getters hand back the held instances themselves, so edits made through a getter change this
     * entity directly.
     */
    private UserBaseInfoEntity.CertificateValidityPeriodBean certificate_validity_period = new UserBaseInfoEntity.CertificateValidityPeriodBean();
    private UserBaseInfoEntity.LocationBean location = new UserBaseInfoEntity.LocationBean();
    private UserBaseInfoEntity.FundActualBeneficiaryBean fund_actual_beneficiary = new UserBaseInfoEntity.FundActualBeneficiaryBean();
    /**
     * A new TaxResidentStatusBean starts at type 1 with null name and birth fields and an empty
     * region_and_id.
     */
    private TaxResidentStatusBean tax_resident_status = new TaxResidentStatusBean();
    private UserBaseInfoEntity.FundActualControllerBean fund_actual_controller = new UserBaseInfoEntity.FundActualControllerBean();
    private UserBaseInfoEntity.BadIntegrityRecordBean bad_integrity_record = new UserBaseInfoEntity.BadIntegrityRecordBean();

    public UserBaseInfoEntity.BadIntegrityRecordBean getBad_integrity_record() {
        return bad_integrity_record;
    }

    public UserBaseInfoEntity.CertificateValidityPeriodBean getCertificate_validity_period() {
        return certificate_validity_period;
    }

    public String getDuties() {
        return duties;
    }

    public String getEmail() {
        return email;
    }

    public UserBaseInfoEntity.FundActualBeneficiaryBean getFund_actual_beneficiary() {
        return fund_actual_beneficiary;
    }

    public UserBaseInfoEntity.FundActualControllerBean getFund_actual_controller() {
        return fund_actual_controller;
    }

    public UserBaseInfoEntity.LocationBean getLocation() {
        return location;
    }

    public String getNationality() {
        return nationality;
    }

    public String getProfession() {
        return profession;
    }

    public TaxResidentStatusBean getTax_resident_status() {
        return tax_resident_status;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public String getUser_id_type() {
        return user_id_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setBad_integrity_record(UserBaseInfoEntity.BadIntegrityRecordBean bad_integrity_record) {
        this.bad_integrity_record = bad_integrity_record;
    }

    public void setCertificate_validity_period(UserBaseInfoEntity.CertificateValidityPeriodBean certificate_validity_period) {
        this.certificate_validity_period = certificate_validity_period;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFund_actual_beneficiary(UserBaseInfoEntity.FundActualBeneficiaryBean fund_actual_beneficiary) {
        this.fund_actual_beneficiary = fund_actual_beneficiary;
    }

    public void setFund_actual_controller(UserBaseInfoEntity.FundActualControllerBean fund_actual_controller) {
        this.fund_actual_controller = fund_actual_controller;
    }

    public void setLocation(UserBaseInfoEntity.LocationBean location) {
        this.location = location;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Replacing the bean discards the default instance; passing null makes getTax_resident_status
     * return null.
     */
    public void setTax_resident_status(TaxResidentStatusBean tax_resident_status) {
        this.tax_resident_status = tax_resident_status;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public void setUser_id_type(String user_id_type) {
        this.user_id_type = user_id_type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
