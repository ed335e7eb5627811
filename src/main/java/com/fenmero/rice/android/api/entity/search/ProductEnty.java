/*
 * Carries one product record from the combined search as plain fields: tag strings, appointment
 * state, detail-link parts, open-day and term data, gain text and several client-side flags. Most
 * accessors return or replace a single field with no checks, so a null stays null. The only
 * derived value is isJiaMingChoiceness, which reads quasi_fixed_type. Unlike the Gson-annotated
 * sibling entities, these fields carry no @SerializedName, so any mapping that goes by field name
 * depends on the snake_case names exactly as written.
 */
package com.fenmero.rice.android.api.entity.search;

import android.text.TextUtils;

import java.util.List;

/**
 * 综合搜索 - 私募基金  实体
 */
public class ProductEnty extends BaseVisibleObj {
    /**
     * 基金标签
     */
    private String is_chosen_tag; // 官方认可标签
    private String is_hotsell_tag; // 热销标签
    private String quasi_fixed_type;   //迦明精选

    /**
     * 基金预约
     */
    private String appoint_status; // 预约状态
    private AppointmentTime appointment_time; // 预约时间

    /**
     *  基金详情
     */
    private String collect_status_sale; // 是否被收藏
    /**
     * getColumn_info and setColumn_info pass the list reference itself rather than a copy. A
     * caller that edits the returned list changes this object's data too, and an absent list stays
     * null.
     */
    private List<ColumnInfoBean> column_info;
    private String composite_key; // 基金四件套 key (基金关键词key)
    private String composite_rr; // 基金四件套 value (基金关键词value)
    private String contract_type; // 基金合同类型
    private boolean is_amac;    //是否属于amac
    /**
     * detail_prefix and detail_url are stored as two separate strings, and nothing in this class
     * joins them into one link.
     */
    private String detail_prefix; // 跳转链接前缀
    private String detail_url; // 跳转链接后缀
    private String establishment_date; // 基金成立时间
    private String expected_return_1; // 预期年化一
    private String expected_return_2; // 预期年化二
    private String product_status;
    private String hotsell_timestamp;

    /**
     * openday_info	起售日相关信息
     */
    private OpendayInfoBean openday_info;

    /**
     * product_term产品开放期表现
     */
    private boolean is_app_product_term_remark;             //基金描述是否显示
    /**
     * Whether this text is shown is held in the separate flag is_app_product_term_remark. This
     * class does not keep the flag and the text in step, so the text may be set while the flag is
     * false.
     */
    private String product_term_remark;                 //基金描述 给出详细数据
    private String product_term_1;                          //第一个数据
    private String product_term_2;                          //第二个数据
    /**
     * Returns true only when quasi_fixed_type is exactly the label string compared below. A null
     * or "" value fails the isEmpty test and gives false. A value that differs by any character,
     * such as a trailing space or a different label, fails equals and also gives false.
     */
    public boolean isJiaMingChoiceness () {
        return ! TextUtils.isEmpty(quasi_fixed_type) && "迦明精选".equals(quasi_fixed_type);
    }

    /**
     * gain_distribution历史最高收益收益分布
     */
    private boolean is_app_gain_desc;                       //基金描述是否显示
    /**
     * Like product_term_remark, this text has its own display flag, is_app_gain_desc, which this
     * class sets and reads independently of the text.
     */
    private String gain_desc;                  //基金描述 给出详细数据
    private String gain_distribution;

    // 自定义字段
    private boolean is_appointment; // 是否可以预约
    /**
     * These client-side booleans default to false until their setters run. is_favorite and
     * is_favorite_animation are independent, so setting one does not change the other.
     */
    private boolean is_favorite; // 是否收藏
    private boolean is_favorite_animation; // 是否展示动画
    private boolean is_platform;

    private String title;

    public boolean is_platform() {
        return is_platform;
    }

    /**
     * There is no setIs_platform. Writes go through setPlatform and reads through is_platform(),
     * so a search for the usual setter name will miss this pair.
     */
    public void setPlatform(boolean platform) {
        is_platform = platform;
    }

    private String index_name;

    private String internal_comment;

    private String product_abbr_name; // 基金缩写名称
    private String product_class; // 一级分类
    private String product_code;

    private String product_full_name; // 基金名称

    private String product_id; // 基金 id
    private String subscribe_threshold; // 起购额数值
    private String subscribe_threshold_unit; // 起购额单位

    public String getAppoint_status() {
        return appoint_status;
    }

    public AppointmentTime getAppointment_time() {
        return appointment_time;
    }

    /**
     * Returns the stored list as is. It is null when none was set, so callers iterating it need a
     * null check.
     */
    public List<ColumnInfoBean> getColumn_info() {
        return column_info;
    }

    public String getComposite_key() {
        return composite_key;
    }

    public String getComposite_rr() {
        return composite_rr;
    }

    public String getContract_type() {
        return contract_type;
    }

    public String getDetail_prefix() {
        return detail_prefix;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getIndex_name() {
        return index_name;
    }

    public String getInternal_comment() {
        return internal_comment;
    }

    public String getIs_chosen_tag() {
        return is_chosen_tag;
    }

    public String getIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public OpendayInfoBean getOpenday_info() {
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

    public String getProduct_id() {
        return product_id;
    }

    public String getQuasi_fixed_type() {
        return quasi_fixed_type;
    }
    public String getTitle() {
        return title;
    }

    public boolean is_app_gain_desc() {
        return is_app_gain_desc;
    }

    public boolean is_app_product_term_remark() {
        return is_app_product_term_remark;
    }

    public boolean is_appointment() {
        return is_appointment;
    }

    /**
     * Reads the flag written by setIs_favorite; unlike the is_platform pair, this one follows the
     * setIs_ naming.
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean is_favorite_animation() {
        return is_favorite_animation;
    }

    public void setAppoint_status(String appoint_status) {
        this.appoint_status = appoint_status;
    }

    public void setAppointment_time(AppointmentTime appointment_time) {
        this.appointment_time = appointment_time;
    }

    public void setColumn_info(List<ColumnInfoBean> column_info) {
        this.column_info = column_info;
    }

    public void setComposite_key(String composite_key) {
        this.composite_key = composite_key;
    }

    public void setComposite_rr(String composite_rr) {
        this.composite_rr = composite_rr;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public void setDetail_prefix(String detail_prefix) {
        this.detail_prefix = detail_prefix;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public void setInternal_comment(String internal_comment) {
        this.internal_comment = internal_comment;
    }

    public void setIs_chosen_tag(String is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_favorite_animation(boolean is_favorite_animation) {
        this.is_favorite_animation = is_favorite_animation;
    }

    public void setIs_hotsell_tag(String is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
    }

    public void setOpenday_info(OpendayInfoBean openday_info) {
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

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuasi_fixed_type(String quasi_fixed_type) {
        this.quasi_fixed_type = quasi_fixed_type;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The only writer of is_appointment. It is named set_appointment rather than
     * setIs_appointment, which matters when searching for callers before changing it.
     */
    public void set_appointment(boolean is_appointment) {
        this.is_appointment = is_appointment;
    }

}
