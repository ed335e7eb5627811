/*
 * Holds one user's base profile as a plain mutable record: identity document data, contact
 * details, institution fields, location, quiz lists and a set of nested beans, each reached
 * through a getter and a setter that read or write the field directly. Six nested beans are
 * created together with the entity, so their getters return a non-null instance on a fresh object.
 * The real-name validity period and the three qualified beans start null. The only computed member
 * is isRealCheck, which derives a flag from the real ID number. No setter validates or copies its
 * argument, and no member needs calls in a particular order.
 */
package com.fenmero.rice.android.api.entity.identification;

import android.text.TextUtils;

import java.util.List;

public class UserBaseInfoEntity {
    private String grade;
    private String profession;
    private String phone;
    private String quiz_type;
    private boolean flag_reset;
    private String operation_location;
    /**
     * Created eagerly, like location, tax_resident_status, certificate_validity_period,
     * bad_integrity_record and fund_actual_beneficiary. getFund_actual_controller therefore never
     * returns null on a new entity; it only does so after setFund_actual_controller(null).
     */
    private FundActualControllerBean fund_actual_controller = new FundActualControllerBean();
    private String lut;
    private boolean qualified_card;
    private String user_id_type;
    private FundActualBeneficiaryBean fund_actual_beneficiary = new FundActualBeneficiaryBean();
    private TaxResidentStatusBean tax_resident_status = new TaxResidentStatusBean();
    /**
     * Typed Object, so the stored value comes back uncast. Callers must check its runtime type
     * before casting, and toString prints it through that type's own toString.
     */
    private Object company_name;
    private String expire_date;
    private String user_name;
    private String email;
    private String duties;
    private LocationBean location = new LocationBean();
    private String status;
    /**
     * Has no initializer, unlike certificate_validity_period below, so it stays null until
     * setCertificate_validity_period_real assigns it. Code reading its fields must guard against
     * null.
     */
    private CertificateValidityPeriodRealBean certificate_validity_period_real;
    private CertificateValidityPeriodBean certificate_validity_period = new CertificateValidityPeriodBean();
    private boolean is_user_exist;
    private String user_name_real;
    private String institution_nature;
    private String user_id_type_real;
    private String business_scope;
    private String user_id_num;
    private String institution_qualification;
    private String registered_location;
    private String nationality;
    /**
     * A stored flag with no link to isRealCheck or to certificate_validity_period_real. Setting
     * one does not change the others.
     */
    private boolean is_real_validity_period;
    private String custom_id;
    private BadIntegrityRecordBean bad_integrity_record = new BadIntegrityRecordBean();
    private String user_id;
    private String user_id_expiry_date;
    private boolean is_identity_check;
    private String institution_id_num;
    private String user_id_num_real;
    /**
     * quizinfo and quiz_info are two independent lists. Nothing here copies one into the other,
     * and either may be null while the other is filled.
     */
    private List<String> quizinfo;
    private List<String> quiz_info;
    /**
     * qualified_identity, qualified_asset and qualified_verification have no initializer, so all
     * three start null.
     */
    private QualifiedIdentityBean qualified_identity;

    private QualifiedAssetBean qualified_asset;
    private QualifiedVerificationBean qualified_verification;

    /**
     * Like every field getter in this class, returns the stored reference itself. Changing the
     * returned bean or list therefore changes this entity's state.
     */
    public BadIntegrityRecordBean getBad_integrity_record() {
        return bad_integrity_record;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public CertificateValidityPeriodBean getCertificate_validity_period() {
        return certificate_validity_period;
    }

    /**
     * 实名核身的证件有效期，与认证的有效期不同
     */
    public CertificateValidityPeriodRealBean getCertificate_validity_period_real() {
        // May be null; see the field. Only the setter ever assigns it.
        return certificate_validity_period_real;
    }

    public Object getCompany_name() {
        return company_name;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public String getDuties() {
        return duties;
    }

    public String getEmail() {
        return email;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public FundActualBeneficiaryBean getFund_actual_beneficiary() {
        return fund_actual_beneficiary;
    }

    public FundActualControllerBean getFund_actual_controller() {
        return fund_actual_controller;
    }

    public String getGrade() {
        return grade;
    }

    public String getInstitution_id_num() {
        return institution_id_num;
    }

    public String getInstitution_nature() {
        return institution_nature;
    }

    public String getInstitution_qualification() {
        return institution_qualification;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getLut() {
        return lut;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOperation_location() {
        return operation_location;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfession() {
        return profession;
    }

    /**
     * Null until setQualified_asset is called, because the field has no initializer. The same
     * holds for the two getters below.
     */
    public QualifiedAssetBean getQualified_asset() {
        return qualified_asset;
    }

    public QualifiedIdentityBean getQualified_identity() {
        return qualified_identity;
    }

    public QualifiedVerificationBean getQualified_verification() {
        return qualified_verification;
    }

    public List<String> getQuiz_info() {
        return quiz_info;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public List<String> getQuizinfo() {
        return quizinfo;
    }

    public String getRegistered_location() {
        return registered_location;
    }

    public String getStatus() {
        return status;
    }

    public TaxResidentStatusBean getTax_resident_status() {
        return tax_resident_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_id_expiry_date() {
        return user_id_expiry_date;
    }

    public String getUser_id_num() {
        return user_id_num;
    }

    public String getUser_id_num_real() {
        return user_id_num_real;
    }

    public String getUser_id_type() {
        return user_id_type;
    }

    public String getUser_id_type_real() {
        return user_id_type_real;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_name_real() {
        return user_name_real;
    }

    public boolean isFlag_reset() {
        return flag_reset;
    }

    public boolean isIs_identity_check() {
        return is_identity_check;
    }

    public boolean isIs_real_validity_period() {
        return is_real_validity_period;
    }

    public boolean isIs_user_exist() {
        return is_user_exist;
    }

    public boolean isQualified_card() {
        return qualified_card;
    }

    /**
     * Derives the flag from user_id_num_real alone, and no field stores it. TextUtils.isEmpty is
     * true for null or a zero-length string, so null gives false, "" gives false, and a lone space
     * " " gives true because its length is 1. Assigning user_id_num_real through the setter
     * changes the result on the next call.
     */
    public boolean isRealCheck() {
        return !TextUtils.isEmpty(user_id_num_real);
    }

    /**
     * Stores the argument as given, with no null check. Passing null discards the bean created at
     * construction, and getBad_integrity_record returns null afterwards. The setters for the other
     * eagerly created beans behave the same way.
     */
    public void setBad_integrity_record(BadIntegrityRecordBean bad_integrity_record) {
        this.bad_integrity_record = bad_integrity_record;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public void setCertificate_validity_period(CertificateValidityPeriodBean certificate_validity_period) {
        this.certificate_validity_period = certificate_validity_period;
    }

    public void setCertificate_validity_period_real(CertificateValidityPeriodRealBean certificate_validity_period_real) {
        this.certificate_validity_period_real = certificate_validity_period_real;
    }

    /**
     * Accepts any object, including null. The getter returns exactly what was stored here.
     */
    public void setCompany_name(Object company_name) {
        this.company_name = company_name;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setFlag_reset(boolean flag_reset) {
        this.flag_reset = flag_reset;
    }

    public void setFund_actual_beneficiary(FundActualBeneficiaryBean fund_actual_beneficiary) {
        this.fund_actual_beneficiary = fund_actual_beneficiary;
    }

    public void setFund_actual_controller(FundActualControllerBean fund_actual_controller) {
        this.fund_actual_controller = fund_actual_controller;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setInstitution_id_num(String institution_id_num) {
        this.institution_id_num = institution_id_num;
    }

    public void setInstitution_nature(String institution_nature) {
        this.institution_nature = institution_nature;
    }

    public void setInstitution_qualification(String institution_qualification) {
        this.institution_qualification = institution_qualification;
    }

    public void setIs_identity_check(boolean is_identity_check) {
        this.is_identity_check = is_identity_check;
    }

    public void setIs_real_validity_period(boolean is_real_validity_period) {
        this.is_real_validity_period = is_real_validity_period;
    }

    public void setIs_user_exist(boolean is_user_exist) {
        this.is_user_exist = is_user_exist;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setLut(String lut) {
        this.lut = lut;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOperation_location(String operation_location) {
        this.operation_location = operation_location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setQualified_asset(QualifiedAssetBean qualified_asset) {
        this.qualified_asset = qualified_asset;
    }

    public void setQualified_card(boolean qualified_card) {
        this.qualified_card = qualified_card;
    }

    public void setQualified_identity(QualifiedIdentityBean qualified_identity) {
        this.qualified_identity = qualified_identity;
    }

    public void setQualified_verification(QualifiedVerificationBean qualified_verification) {
        this.qualified_verification = qualified_verification;
    }

    public void setQuiz_info(List<String> quiz_info) {
        this.quiz_info = quiz_info;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    /**
     * Replaces only quizinfo; quiz_info keeps its current list.
     */
    public void setQuizinfo(List<String> quizinfo) {
        this.quizinfo = quizinfo;
    }

    public void setRegistered_location(String registered_location) {
        this.registered_location = registered_location;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax_resident_status(TaxResidentStatusBean tax_resident_status) {
        this.tax_resident_status = tax_resident_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_id_expiry_date(String user_id_expiry_date) {
        this.user_id_expiry_date = user_id_expiry_date;
    }

    public void setUser_id_num(String user_id_num) {
        this.user_id_num = user_id_num;
    }

    public void setUser_id_num_real(String user_id_num_real) {
        this.user_id_num_real = user_id_num_real;
    }

    public void setUser_id_type(String user_id_type) {
        this.user_id_type = user_id_type;
    }

    public void setUser_id_type_real(String user_id_type_real) {
        this.user_id_type_real = user_id_type_real;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_name_real(String user_name_real) {
        this.user_name_real = user_name_real;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so a missing phone prints as
        // phone='null'. Most string fields are wrapped in single quotes, but grade, quiz_type,
        // status and user_id are printed bare. The nested bean classes declared below do not
        // override toString, so they print in Object's default form of class name and hash code. A
        // null bean prints as null.
        return "UserBaseInfoEntity{" +
                "grade=" + grade +
                ", profession='" + profession + '\'' +
                ", phone='" + phone + '\'' +
                ", quiz_type=" + quiz_type +
                ", flag_reset=" + flag_reset +
                ", operation_location='" + operation_location + '\'' +
                ", fund_actual_controller=" + fund_actual_controller +
                ", lut='" + lut + '\'' +
                ", qualified_card=" + qualified_card +
                ", user_id_type='" + user_id_type + '\'' +
                ", fund_actual_beneficiary=" + fund_actual_beneficiary +
                ", tax_resident_status=" + tax_resident_status +
                ", company_name=" + company_name +
                ", expire_date='" + expire_date + '\'' +
                ", user_name='" + user_name + '\'' +
                ", email='" + email + '\'' +
                ", duties='" + duties + '\'' +
                ", location=" + location +
                ", status=" + status +
                ", certificate_validity_period_real=" + certificate_validity_period_real +
                ", certificate_validity_period=" + certificate_validity_period +
                ", is_user_exist=" + is_user_exist +
                ", user_name_real='" + user_name_real + '\'' +
                ", institution_nature='" + institution_nature + '\'' +
                ", user_id_type_real='" + user_id_type_real + '\'' +
                ", business_scope='" + business_scope + '\'' +
                ", user_id_num='" + user_id_num + '\'' +
                ", institution_qualification='" + institution_qualification + '\'' +
                ", registered_location='" + registered_location + '\'' +
                ", nationality='" + nationality + '\'' +
                ", is_real_validity_period=" + is_real_validity_period +
                ", custom_id='" + custom_id + '\'' +
                ", bad_integrity_record=" + bad_integrity_record +
                ", user_id=" + user_id +
                ", user_id_expiry_date='" + user_id_expiry_date + '\'' +
                ", is_identity_check=" + is_identity_check +
                ", institution_id_num='" + institution_id_num + '\'' +
                ", user_id_num_real='" + user_id_num_real + '\'' +
                ", quizinfo=" + quizinfo +
                ", quiz_info=" + quiz_info +
                ", qualified_identity=" + qualified_identity +
                ", qualified_asset=" + qualified_asset +
                ", qualified_verification=" + qualified_verification +
                '}';
    }

    /**
     * self starts true, so a new entity reports the controller as self until setSelf(false) is
     * called or the bean is replaced. info starts null.
     */
    public static class FundActualControllerBean {
        /**
         * The explicit true matters: without it, Java's boolean default would make a fresh bean
         * report false.
         */
        private boolean self = true;
        private String info;

        public String getInfo() {
            return info;
        }

        public boolean isSelf() {
            return self;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }
    }

    /**
     * Created empty with the entity. All four strings stay null until set, so callers reading
     * getLocation().getCity() get a non-null bean but may get a null city.
     */
    public static class LocationBean {
        private String province;
        private String city;
        private String county;
        private String detail;

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetail() {
            return detail;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * Same shape as CertificateValidityPeriodBean but a separate type, so an instance of one
     * cannot be assigned to the other's field. long_term defaults to false and detail to null.
     */
    public static class CertificateValidityPeriodRealBean {
        private boolean long_term;
        private String detail;

        public String getDetail() {
            return detail;
        }

        public boolean isLong_term() {
            return long_term;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setLong_term(boolean long_term) {
            this.long_term = long_term;
        }
    }

    /**
     * The entity creates this bean at construction, so it exists with long_term false and detail
     * null until the values are set.
     */
    public static class CertificateValidityPeriodBean {
        private boolean long_term;
        private String detail;

        public String getDetail() {
            return detail;
        }

        public boolean isLong_term() {
            return long_term;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setLong_term(boolean long_term) {
            this.long_term = long_term;
        }
    }

    /**
     * whether defaults to false and detail to null, so a fresh entity's bad_integrity_record reads
     * as false with no detail.
     */
    public static class BadIntegrityRecordBean {
        private boolean whether;
        private String detail;

        public String getDetail() {
            return detail;
        }

        public boolean isWhether() {
            return whether;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setWhether(boolean whether) {
            this.whether = whether;
        }
    }

    /**
     * Mirrors FundActualControllerBean: self starts true and info null, and the two beans are set
     * independently.
     */
    public static class FundActualBeneficiaryBean {
        private boolean self = true;
        private String info;

        public String getInfo() {
            return info;
        }

        public boolean isSelf() {
            return self;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }
    }

    /**
     * name is typed Object and desc String. The three qualified bean classes share this shape but
     * are distinct types, and each entity field accepts only its own class.
     */
    public static class QualifiedVerificationBean {
        private Object name;
        private String desc;

        public String getDesc() {
            return desc;
        }

        /**
         * Returns whatever object was stored, uncast; callers must check its type before use.
         */
        public Object getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }

    /**
     * Same fields and behaviour as QualifiedVerificationBean; held by qualified_asset, which
     * starts null.
     */
    public static class QualifiedAssetBean {
        private Object name;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public Object getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }

    /**
     * Same fields and behaviour as QualifiedVerificationBean; held by qualified_identity, which
     * starts null.
     */
    public static class QualifiedIdentityBean {
        private Object name;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public Object getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }
}
