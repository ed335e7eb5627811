/*
 * Mutable holder for state shared between screens and jump paths, such as transit content with its
 * index, web page stack, login and verification flags, and user asset and protocol objects. It
 * contains no logic: each field is read and written directly. num_request and cur_platform are
 * final constants with getters only. Lists and objects are stored by reference, so whoever sets
 * them and whoever reads them work on the same instance. Boolean fields default to false and
 * object fields to null unless an initializer below says otherwise.
 */
package com.fenmero.rice.android.bean;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;

import java.util.List;

/**
 * APP跳转中转数据存储在这个里面!
 */
public class GlobalDataBean {
    /**
     * The setter keeps the caller's list object, so later edits to that list are seen by every
     * reader.
     */
    private List<String> trans_content;  //指针对象直接赋值
    /**
     * No check ties this index to trans_content's size; readers must bound it themselves.
     */
    private int trans_index;  //辅助数据

    /**
     * Holds the given list of activity objects directly for as long as this bean keeps it.
     */
    private List<WebBrowseActivity> web_stack;

    private String id_card_info;
    private boolean is_need_unlock;
    private UserLoginRegisterProtocol UserPrivacyProtocol;
    private UserAsset userasset;

    private boolean asset_public_h5_or_android;



    private boolean is_need_rollback;
    private CertStates mCertStates;
    /**
     * Always 20. There is no setter, and getNum_request returns this value.
     */
    private final int num_request = 20;
    /**
     * Starts true, unlike the other booleans, which start false.
     */
    private boolean transition_layout_is_show = true;

    /**
     * Always 0. There is no setter, and getCur_platform returns this value.
     */
    private final int cur_platform = 0;

    // 一键登入状态
    private int one_key_login_status = 0;
    /**
     * Starts at 1 while one_key_login_status starts at 0. Both are plain ints with no range
     * checks.
     */
    private int one_key_login_enable = 1;
    private boolean need_clear_login_status = false;
    private boolean pip_mode = false;

    // 用户标签
    private boolean label_self_refresh = false;

    /**
     * The field this reads is declared further down. Field order does not matter in Java.
     */
    public String getH5_to_h5_params() {
        return h5_to_h5_params;
    }

    public void setH5_to_h5_params(String h5_to_h5_params) {
        this.h5_to_h5_params = h5_to_h5_params;
    }

    private String h5_to_h5_params;


    /**
     * Read through isNeedRefreshHomeLivingStatus, which returns this String, not a boolean. It is
     * null until set.
     */
    private String h5SubscribeLivingId;

    private boolean user_evaluate;
    private boolean questionnair_state;
    private boolean jia_ming_authorization;

    private CFGInfo my_financial_planner;//用户理财规划师字段添加

    //getter setter方法区域！

    public boolean isQuestionnair_state() {
        return questionnair_state;
    }

    public void setQuestionnair_state(boolean questionnair_state) {
        this.questionnair_state = questionnair_state;
    }

    /**
     * Its setter is named setCloseEmailModifyDialog, without the "is" prefix.
     */
    private boolean isCloseEmailModifyDialog = false;

    public boolean isUser_evaluate() {
        return user_evaluate;
    }

    public void setUser_evaluate(boolean user_evaluate) {
        this.user_evaluate = user_evaluate;
    }

    public boolean isJia_ming_authorization() {
        return jia_ming_authorization;
    }

    public void setJia_ming_authorization(boolean jia_ming_authorization) {
        this.jia_ming_authorization = jia_ming_authorization;
    }

    public boolean isLabel_self_refresh() {
        return label_self_refresh;
    }

    public void setLabel_self_refresh(boolean label_self_refresh) {
        this.label_self_refresh = label_self_refresh;
    }

    public CFGInfo getMy_financial_planner() {
        return my_financial_planner;
    }

    public void setMy_financial_planner(CFGInfo my_financial_planner) {
        this.my_financial_planner = my_financial_planner;
    }


    public boolean isIs_need_rollback() {
        return is_need_rollback;
    }

    public void setIs_need_rollback(boolean is_need_rollback) {
        this.is_need_rollback = is_need_rollback;
    }

    public boolean isCloseEmailModifyDialog() {
        return isCloseEmailModifyDialog;
    }

    public void setCloseEmailModifyDialog(boolean closeEmailModifyDialog) {
        isCloseEmailModifyDialog = closeEmailModifyDialog;
    }

    public boolean isPip_mode() {
        return pip_mode;
    }

    public void setPip_mode(boolean pip_mode) {
        this.pip_mode = pip_mode;
    }

    public CertStates getmCertStates() {
        return mCertStates;
    }

    public void setmCertStates(CertStates mCertStates) {
        this.mCertStates = mCertStates;
    }

    public boolean isAsset_public_h5_or_android() {
        return asset_public_h5_or_android;
    }

    public void setAsset_public_h5_or_android(boolean asset_public_h5_or_android) {
        this.asset_public_h5_or_android = asset_public_h5_or_android;
    }

    public boolean isNeed_clear_login_status() {
        return need_clear_login_status;
    }

    public void setNeed_clear_login_status(boolean need_clear_login_status) {
        this.need_clear_login_status = need_clear_login_status;
    }

    public int getOne_key_login_status() {
        return one_key_login_status;
    }

    public void setOne_key_login_status(int one_key_login_status) {
        this.one_key_login_status = one_key_login_status;
    }

    public int getOne_key_login_enable() {
        return one_key_login_enable;
    }

    public void setOne_key_login_enable(int one_key_login_enable) {
        this.one_key_login_enable = one_key_login_enable;
    }

    /**
     * Returns the constant 20 set above.
     */
    public int getNum_request() {
        return num_request;
    }

    public boolean isIs_need_unlock() {
        return is_need_unlock;
    }

    public void setIs_need_unlock(boolean is_need_unlock) {
        this.is_need_unlock = is_need_unlock;
    }


    public String getId_card_info() {
        return id_card_info;
    }

    public void setId_card_info(String id_card_info) {
        this.id_card_info = id_card_info;
    }

    public int getCur_platform() {
        return cur_platform;
    }

    /**
     * Despite the is-prefix, this returns the stored living id string, or null.
     */
    public String isNeedRefreshHomeLivingStatus() {
        return h5SubscribeLivingId;
    }

    public void setNeedRefreshHomeLivingStatus(String h5SubscribeLivingId) {
        this.h5SubscribeLivingId = h5SubscribeLivingId;
    }

    public boolean isTransition_layout_is_show() {
        return transition_layout_is_show;
    }

    public void setTransition_layout_is_show(boolean transition_layout_is_show) {
        this.transition_layout_is_show = transition_layout_is_show;
    }

    public UserAsset getUserasset() {
        return userasset;
    }

    public void setUserasset(UserAsset userasset) {
        this.userasset = userasset;
    }


    public UserLoginRegisterProtocol getUserPrivacyProtocol() {
        return UserPrivacyProtocol;
    }

    public void setUserPrivacyProtocol(UserLoginRegisterProtocol userPrivacyProtocol) {
        // The field has a capitalised name, so the assignment has no this. qualifier and still
        // writes the field.
        UserPrivacyProtocol = userPrivacyProtocol;
    }


    public List<WebBrowseActivity> getWeb_stack() {
        return web_stack;
    }

    public void setWeb_stack(List<WebBrowseActivity> web_stack) {
        this.web_stack = web_stack;
    }

    public List<String> getTrans_content() {
        return trans_content;
    }

    /**
     * Stores the list reference itself, not a copy.
     */
    public void setTrans_content(List<String> trans_content) {
        //内存一样的
        this.trans_content = trans_content;
    }

    public int getTrans_index() {
        return trans_index;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setTrans_index(int trans_index) {
        this.trans_index = trans_index;
    }
}
