/*
 * Static accessors over the key-value store inherited from SpUtils, where each getter and setter
 * pair reads and writes one key with its own default. When the class is first initialized, entries
 * from three older preference files are copied into the store and those files are deleted. Several
 * keys are scoped to a phone number by appending it to the key. That number is either passed in or
 * taken from the value saved by setLoginPhone, so setLoginPhone must run before the phone-scoped
 * accessors can reach the right user's entries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenmero.baselibrary.utils.GSLog;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class AppPreferences extends SpUtils {
    // Moves the values of the legacy preference files into this store, then deletes those files.
    static {
        // A static initializer runs once, before any static method of this class executes, so the
        // migration has finished before the first read.
        SharedPreferences loginState = ContextHolder.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE);
        Map<String, ?> all = loginState.getAll();
        Iterator<? extends Map.Entry<String, ?>> iterator = all.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, ?> next = iterator.next();
            // Booleans keep their type, and every other value is rewritten as its toString text;
            // for example, an Integer 5 is stored as the string "5".
            if(next.getValue() instanceof Boolean){
                putBoolean(next.getKey(),Boolean.parseBoolean(next.getValue().toString()));
            }else {
                putString(next.getKey(),next.getValue().toString());
            }
        }
        // The clear is skipped when the file held nothing, so later launches do not write to an
        // empty file.
        if(!all.isEmpty()){
            loginState.edit().clear().apply();
        }

        // Same copy-and-clear as above; a key present in more than one legacy file is written once
        // per file, in the order login_state, search_history, gestures_preservation.
        SharedPreferences searchHistory = ContextHolder.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        Map<String, ?> searchHistoryAll = searchHistory.getAll();
        Iterator<? extends Map.Entry<String, ?>> searchHistoryIterator = searchHistoryAll.entrySet().iterator();
        while(searchHistoryIterator.hasNext()){
            Map.Entry<String, ?> next = searchHistoryIterator.next();
            if(next.getValue() instanceof Boolean){
                putBoolean(next.getKey(),Boolean.parseBoolean(next.getValue().toString()));
            }else {
                putString(next.getKey(),next.getValue().toString());
            }
        }
        if(!searchHistoryAll.isEmpty()){
            searchHistory.edit().clear().apply();
        }

        // Third legacy file, migrated with the same rules.
        SharedPreferences gesturesPreservation = ContextHolder.getApplication().getSharedPreferences("gestures_preservation", Context.MODE_PRIVATE);
        Map<String, ?> gesturesPreservationAll = gesturesPreservation.getAll();
        Iterator<? extends Map.Entry<String, ?>> gesturesPreservationIterator = gesturesPreservationAll.entrySet().iterator();
        while(gesturesPreservationIterator.hasNext()){
            Map.Entry<String, ?> next = gesturesPreservationIterator.next();
            if(next.getValue() instanceof Boolean){
                putBoolean(next.getKey(),Boolean.parseBoolean(next.getValue().toString()));
            }else {
                putString(next.getKey(),next.getValue().toString());
            }
        }
        if(!gesturesPreservationAll.isEmpty()){
            gesturesPreservation.edit().clear().apply();
        }
        // The XML files are removed only after their entries were copied and cleared;
        // deletePrefsFile logs a failed delete instead of throwing.
        deletePrefsFile("login_state");
        deletePrefsFile("search_history");
        deletePrefsFile("gestures_preservation");
    }
    
    /**
     * These strings are the keys on disk, so changing a value leaves data saved under the old key
     * unreachable.
     */
    private static final String ATN_FIRST_TIME_SIMU = "first_time_simu";
    private static final String ATN_FIRST_TIME_BOOT = "first_time_boot";
    private static final String ATN_IS_FIRST_TO_MSG_CENTER = "first_to_msg_center";
    private static final String ATN_NOTIFICATION_NEWS = "notification_news";
    private static final String ATN_NOTIFICATION_SCORE = "notification_score";
    private static final String ATN_NOTIFICATION_TRANSACTION = "notification_transaction";
    private static final String ATN_NOTIFICATION_SYSTEM = "notification_system";
    private static final String ATN_NOTIFICATION_PROMOTION_ACTIVITY = "notification_promotion_activity";
    private static final String ATN_NO_MORE_REMINDERS = "no_more_reminders";
    private static final String ATN_FIRST_TIME_PLAY_VIDEO = "first_time_play_video";
    private static final String ATN_FIRST_TO_PRIVATE_EQUITY_FRAG = "first_to_private_equitey_frag";
    private static final String ATN_FIRST_TO_SUN_PRIVATE_FRAG = "first_to_sun_private_frag";
    private static final String ATN_PRIVATE_LATEST_TIME = "private_lastest_time";
    private static final String ATN_FIRST_TO_RIVATE_REMIT_FRAG = "first_to_rivate_remit_frag";
    private static final String ATN_SOLID_LATEST_TIME = "solid_lastest_time";
    private static final String ATN_SUN_LATEST_TIME = "sun_lastest_time";
    private static final String ATN_FIRST_TO_PRODUCT_NARRATE_FRAG = "first_to_product_narrate_frag";
    private static final String ATN_FIRST_TO_ROAD_SHOW_FRAG = "first_to_road_show_frag";
    private static final String ATN_LATEST_TIME_ROADSHOW = "lastest_time_roadshow";
    private static final String ATN_LATEST_TIME_PRODUCT_NARRATE = "lastest_time_product_narrate";
    private static final String ATN_LATEST_TIME_PRIVATE_REMIT = "lastest_time_private_remit";
    private static final String ATN_IS_LOGIN = "is_login";
    private static final String ATN_LATEST_TIME_HOT = "lastest_time_hot";
    private static final String ATN_FIRST_TIME_MAIN = "first_to_main";
    private static final String ATN_NEXT_ASSET_VERIFY_TIPS_TIME = "next_asset_verify_tips_time";
    private static final String ATN_CLOSE_UPDATE = "close_update";
    private static final String ATN_HISTORY = "history";
    private static final String ATN_GLOBAL_HOST = "globalHost";
    private static final String ATN_GLOBAL_HOST_WEB = "globalHostWeb";
    private static final String ATN_IS_QUALIFIED = "is_qualified";
    private static final String ATN_CONTENT_OFFSET = "content_offset";
    private static final String ATN_PERMISSION_EXPLAIN = "permission_explain";

    /**
     * The verify-asset and show-asset keys below serve as prefixes, with a phone number appended
     * at each use.
     */
    private static final String ATN_BACKGROUND_TO_MAIN = "background_to_main";
    private static final String ATN_GESTURES_ENTRANCE = "gestures_entrance";
    private static final String ATN_LOGIN_PHONE = "login_phone";
    private static final String ATN_GREE_USER_PRIVACY = "gree_user_privacy";
    private static final String ATN_GREE_USER_PRIVACY_VERSION = "gree_user_privacy_version";
    private static final String ATN_LOGOUT_PHONE = "logout_phone";
    private static final String ATN_IS_VERIFY_ASSET = "verify_asset";
    private static final String ATN_IS_SHOW_VERIFY_ASSET = "is_show_verify_asset";
    private static final String ATN_AUTO_SWITCH_DOMAIN = "auto_switch_domain";
    private static final String ATN_SHOW_MINE_ASSET = "show_mine_asset";
    private static final String ATN_SHOW_FOREIGN_ASSET = "show_foreign_asset";
    private static final String ATN_SHOW_SUN_ASSET = "show_sun_asset";
    private static final String ATN_SIMU_SYSTEM_RED_POINT = "simu_system_red_point";

    /**
     * Returns whatever putBooleanNow returns for the boot key; isFirstTimeBoot reads the same key
     * and treats an unset key as true.
     */
    public static boolean firstTimeBootOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TIME_BOOT,defValue);
    }

    public static boolean isFirstTimeBoot(){
        return getBoolean(ATN_FIRST_TIME_BOOT,true);
    }


    public static void setFirstTimeSimu(boolean value){
         putBoolean(ATN_FIRST_TIME_SIMU, value);
    }

    /**
     * Unset reads as true, so the first check reports a first time until setFirstTimeSimu(false)
     * is stored.
     */
    public static boolean isFirstTimeSimu(){
        return getBoolean(ATN_FIRST_TIME_SIMU,true);
    }

    /**
     * Delegates to putBooleanNow on the message-center key; isFirstToMsgCenter reads that key with
     * default true.
     */
    public static boolean firstToMsgCenterOrDefault(boolean defValue){
        return putBooleanNow(ATN_IS_FIRST_TO_MSG_CENTER,defValue);
    }

    public static boolean isFirstToMsgCenter(){
        return getBoolean(ATN_IS_FIRST_TO_MSG_CENTER,true);
    }

    public static void setGreeUserPrivacy(boolean agree){
        putBoolean(ATN_GREE_USER_PRIVACY,agree);
    }

    public static boolean isGreeUserPrivacy(){
        // Defaults to false, so privacy consent counts as not given until setGreeUserPrivacy(true)
        // is stored.
        return getBoolean(ATN_GREE_USER_PRIVACY,false);
    }

    public static void setGreeUserPrivacyVersion(String version){
        putString(ATN_GREE_USER_PRIVACY_VERSION,version);
    }

    public static String getGreeUserPrivacyVersion(){
        // Returns "-1" when no version has been stored, which lets callers tell an unset version
        // from a stored one.
        return getString(ATN_GREE_USER_PRIVACY_VERSION,"-1");
    }

    /**
     * All five notification categories default to on; the setters near the end of the class write
     * the same keys.
     */
    public static boolean isNotificationNews(){
        return getBoolean(ATN_NOTIFICATION_NEWS,true);
    }

    public static boolean isNotificationScore(){
        return getBoolean(ATN_NOTIFICATION_SCORE,true);
    }

    public static boolean isNotificationTransaction(){
        return getBoolean(ATN_NOTIFICATION_TRANSACTION,true);
    }

    public static boolean isNotificationSystem(){
        return getBoolean(ATN_NOTIFICATION_SYSTEM,true);
    }

    public static boolean isNotificationPromotionActivity(){
        return getBoolean(ATN_NOTIFICATION_PROMOTION_ACTIVITY,true);
    }

    /**
     * Delegates to putBooleanNow on the video key; isFirstTimePlayVideo treats an unset key as
     * true.
     */
    public static boolean firstTimePlayVideoOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TIME_PLAY_VIDEO,defValue);
    }

    public static boolean isFirstTimePlayVideo(){
        return getBoolean(ATN_FIRST_TIME_PLAY_VIDEO,true);
    }

    public static boolean firstToPrivateEquityFragOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TO_PRIVATE_EQUITY_FRAG,defValue);
    }

    /**
     * Unlike the boot and message-center flags, the fragment "first to" flags read false when
     * unset.
     */
    public static boolean isFirstToPrivateEquityFrag(){
        return getBoolean(ATN_FIRST_TO_PRIVATE_EQUITY_FRAG,false);
    }

    public static boolean firstToSunPrivateFragOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TO_SUN_PRIVATE_FRAG,defValue);
    }

    public static boolean isFirstToSunPrivateFrag(){
        return getBoolean(ATN_FIRST_TO_SUN_PRIVATE_FRAG,false);
    }

    public static boolean firstToPrivateRemitFragOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TO_RIVATE_REMIT_FRAG,defValue);
    }

    public static boolean isFirstToPrivateRemitFrag(){
        return getBoolean(ATN_FIRST_TO_RIVATE_REMIT_FRAG,false);
    }

    public static boolean firstToRoadShowFragOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TO_ROAD_SHOW_FRAG,defValue);
    }

    public static boolean isFirstToRoadShowFrag(){
        return getBoolean(ATN_FIRST_TO_ROAD_SHOW_FRAG,false);
    }

    public static boolean firstToProductNarrateFragOrDefault(boolean defValue){
        return putBooleanNow(ATN_FIRST_TO_PRODUCT_NARRATE_FRAG,defValue);
    }

    public static boolean isFirstToProductNarrateFrag(){
        return getBoolean(ATN_FIRST_TO_PRODUCT_NARRATE_FRAG,false);
    }

    public static void setSolidLatestTime(String time){
        putString(ATN_SOLID_LATEST_TIME,time);
    }

    public static String getSolidLatestTime(){
        // The latest-time values are stored as strings and come back as "" when never set.
        return getString(ATN_SOLID_LATEST_TIME,"");
    }

    public static void setSunLatestTime(String time){
        putString(ATN_SUN_LATEST_TIME,time);
    }

    public static String getSunLatestTime(){
        return getString(ATN_SUN_LATEST_TIME,"");
    }

    public static void setPrivateLatestTime(String time){
        putString(ATN_PRIVATE_LATEST_TIME,time);
    }

    public static String getPrivateLatestTime(){
        return getString(ATN_PRIVATE_LATEST_TIME,"");
    }


    public static void setLatestTimeRoadshow(String time){
        putString(ATN_LATEST_TIME_ROADSHOW,time);
    }

    public static String getLatestTimeRoadshow(){
        return getString(ATN_LATEST_TIME_ROADSHOW,"");
    }

    public static void setLatestTimeHot(String time){
        putString(ATN_LATEST_TIME_HOT,time);
    }

    public static String getLatestTimeHot(){
        return getString(ATN_LATEST_TIME_HOT,"");
    }

    public static void setLatestTimeProductNarrate(String time){
        putString(ATN_LATEST_TIME_PRODUCT_NARRATE,time);
    }

    public static String getLatestTimeProductNarrate(){
        return getString(ATN_LATEST_TIME_PRODUCT_NARRATE,"");
    }

    public static void setLatestTimePrivateRemit(String time){
        putString(ATN_LATEST_TIME_PRIVATE_REMIT,time);
    }

    public static String getLatestTimePrivateRemit(){
        return getString(ATN_LATEST_TIME_PRIVATE_REMIT,"");
    }

    public static void setLogin(boolean login){
        putBoolean(ATN_IS_LOGIN,login);
    }

    public static boolean isLoggedIn(){
        // Defaults to false, so a fresh install reads as logged out.
        return getBoolean(ATN_IS_LOGIN,false);
    }

    public static boolean needsContentOffset(){
        return getBoolean(ATN_CONTENT_OFFSET,false);
    }

    public static boolean firstToMainOrDefault(boolean defValue){
        // Delegates to putBooleanNow on the first-to-main key and returns its result.
        return putBooleanNow(ATN_FIRST_TIME_MAIN,defValue);
    }

    public static boolean noMoreRemindersOrDefault(boolean defValue){
        return putBooleanNow(ATN_NO_MORE_REMINDERS,defValue);
    }

    public static boolean isNoMoreReminders(){
        // Reads the key written through noMoreRemindersOrDefault, with false when unset.
        return getBoolean(ATN_NO_MORE_REMINDERS,false);
    }


    public static void setNextAssetVerifyTipsTime(long time){
        putLong(ATN_NEXT_ASSET_VERIFY_TIPS_TIME,time);
    }

    public static long getNextAssetVerifyTipsTime(){
        // Stored as a long; an unset key reads as 0.
        return getLong(ATN_NEXT_ASSET_VERIFY_TIPS_TIME,0);
    }

    /**
     * Writes under the caller's key exactly as given, with no phone suffix.
     */
    public static void setString(String tag,String value){
        putString(tag,value);
    }

    public static String getStringOrEmpty(String tag){
        // TextUtils.isEmpty is true for both null and "", so either returns "" without a store
        // lookup.
        if(TextUtils.isEmpty(tag)){
            return "";
        }else {
            return getString(tag,"");
        }
    }


    public static void setCloseUpdate(String closeUpdate){
        putString(ATN_CLOSE_UPDATE,closeUpdate);
    }

    public static String getCloseUpdate(){
        return getString(ATN_CLOSE_UPDATE,"");
    }

    public static void setHistory(String history){
        putString(ATN_HISTORY,history);
    }

    public static String getHistory(){
        return getString(ATN_HISTORY,"");
    }

    public static void setGlobalHost(String host){
        putString(ATN_GLOBAL_HOST,host);
    }

    public static String getGlobalHost(){
        // Defaults to null rather than "", so callers must null-check the host before using it.
        return getString(ATN_GLOBAL_HOST,null);
    }
    
    public static void setQualified(boolean qualified){
        putBoolean(ATN_IS_QUALIFIED,qualified);
    }

    public static boolean isPermissionExplain(){
        // Defaults to true until setPermissionExplain(false) is stored.
        return getBoolean(ATN_PERMISSION_EXPLAIN,true);
    }

    public static void setPermissionExplain(boolean value){
        putBoolean(ATN_PERMISSION_EXPLAIN, value);
    }

    public static boolean backgroundToMainOrDefault(boolean defValue){
        return putBooleanNow(ATN_BACKGROUND_TO_MAIN,defValue);
    }

    public static void setGesturesEntrance(String gesturesEntrance) {
         putString(ATN_GESTURES_ENTRANCE,gesturesEntrance);
    }

    public static void setLoginPhone(String loginPhone){
        // This stored phone is the suffix for every phone-scoped accessor below, so changing it
        // points those accessors at another user's entries without moving any data.
        putString(ATN_LOGIN_PHONE,loginPhone);
    }

    public static String getLoginPhone(){
        return getString(ATN_LOGIN_PHONE,"");
    }

    public static void setLogoutPhone(String logoutPhone){
        putString(ATN_LOGOUT_PHONE,logoutPhone);
    }

    public static String getLogoutPhone(){
        return getString(ATN_LOGOUT_PHONE,"");
    }

    public static void setVerifyAsset(boolean value){
        // The phone is appended to the prefix; with login phone "5551234" the key becomes
        // "verify_asset5551234".
        putBoolean(ATN_IS_VERIFY_ASSET+getLoginPhone(),value);
    }

    public static boolean isVerifyAsset(){
        return getBoolean(ATN_IS_VERIFY_ASSET+getLoginPhone(),false);
    }

    public static void setShowVerifyAssetCount(int count){
        putInt(ATN_IS_SHOW_VERIFY_ASSET+getLoginPhone(),count);
    }

    public static int getShowVerifyAssetCount(){
        // Defaults to 60 for a phone with no stored count.
        return getInt(ATN_IS_SHOW_VERIFY_ASSET+getLoginPhone(),60);
    }

    public static boolean isAutoSwitchDomain(){
        return getBoolean(ATN_AUTO_SWITCH_DOMAIN,false);
    }

    public static void setAutoSwitchDomain(boolean value){
        putBoolean(ATN_AUTO_SWITCH_DOMAIN,value);
    }

    public static boolean isShowMineAssetOrDefault(String loginPhone,boolean defValue){
        // The show-asset accessors take the phone as an argument instead of reading the login
        // phone; for example, phone "5551234" uses the key "show_mine_asset5551234".
        return putBooleanNow(ATN_SHOW_MINE_ASSET+loginPhone,defValue);
    }

    public static boolean isShowMineAsset(String loginPhone){
        // Mine-asset defaults to hidden (false), while the foreign and sun variants default to
        // shown (true).
        return getBoolean(ATN_SHOW_MINE_ASSET+loginPhone,false);
    }

    public static boolean isShowForeignAssetOrDefault(String loginPhone,boolean defValue){
        return putBooleanNow(ATN_SHOW_FOREIGN_ASSET+loginPhone,defValue);
    }

    public static boolean isShowForeignAsset(String loginPhone){
        return getBoolean(ATN_SHOW_FOREIGN_ASSET+loginPhone,true);
    }

    public static boolean isShowSunAssetOrDefault(String loginPhone, boolean defVal){
        return putBooleanNow(ATN_SHOW_SUN_ASSET+loginPhone,defVal);
    }

    public static boolean simuSystemRedPointOrDefault(boolean defValue){
        return putBooleanNow(ATN_SIMU_SYSTEM_RED_POINT,defValue);
    }

    public static boolean isSimuSystemRedPoint(){
        return getBoolean(ATN_SIMU_SYSTEM_RED_POINT,false);
    }

    public static boolean isShowSunAsset(String loginPhone){
        // Same key that isShowSunAssetOrDefault passes to putBooleanNow; unset reads as true.
        return getBoolean(ATN_SHOW_SUN_ASSET+loginPhone,true);
    }

    public static String getGlobalHostWeb(){
        // Like getGlobalHost, this defaults to null; no setter for this key appears in this class.
        return getString(ATN_GLOBAL_HOST_WEB,null);
    }

    public static boolean isLockFingerprint(String phone){
        // Here the phone is a prefix, not a suffix: phone "5551234" gives the key
        // "5551234lock_fingerprint". A null or empty phone returns false without reading the
        // store.
        return TextUtils.isEmpty(phone) ? false : getBoolean(phone+"lock_fingerprint",false);
    }

    public static void setLockFingerprint(String phone,Boolean lock){
        // Uses the same phone-first key layout as isLockFingerprint.
        putBoolean(phone+"lock_fingerprint",lock);
    }

    public static void setPhoneScopedInt(String key,int value){
        // Generic phone-scoped setter: the key is the caller's key plus the current login phone,
        // matching getPhoneScopedInt only while the login phone is unchanged.
        putInt(key+getLoginPhone(),value);
    }

    public static int getPhoneScopedInt(String key,int defValue){
        return getInt(key+getLoginPhone(),defValue);
    }

    public static void setPhoneScopedBoolean(String key,boolean value){
        putBoolean(key+getLoginPhone(),value);
    }

    public static boolean getPhoneScopedBoolean(String key,boolean defValue){
        // Reads key plus login phone, so a value written under one phone is invisible after
        // setLoginPhone switches to another.
        return getBoolean(key+getLoginPhone(),defValue);
    }

    public static void setPhoneScopedString(String key,String value){
        putString(key+getLoginPhone(),value);
    }

    public static String getPhoneScopedString(String key,String defValue){
        return getString(key+getLoginPhone(),defValue);
    }
    
    public static void deletePrefsFile(String fileName) {
        // The path is the parent of the app's files directory plus shared_prefs/<name>.xml; for
        // example, "login_state" resolves to shared_prefs/login_state.xml beside the files
        // directory.
        File file = new File(ContextHolder.getApplication().getFilesDir().getParent() + "/shared_prefs/" + fileName + ".xml");
        if (file.exists()) {
            boolean success = file.delete();
            if(!success){
                GSLog.logDebug("delete sp file fail");
            }
        }
    }


    // Members below are the names callers use.
    public static boolean isMoneyVisible(String loginPhone){
        // Shares the show_mine_asset key with isShowMineAsset, so both report the same value.
        return isShowMineAsset(loginPhone);
    }

    public static void setMoneyVisible(String loginPhone,boolean visible){
        // Writes the key that isShowMineAsset, isMoneyVisible and isShowMineAssetOrDefault all
        // use.
        putBoolean(ATN_SHOW_MINE_ASSET+loginPhone,visible);
    }

    public static boolean isAutoRefreshEnabled(){
        // Uses a literal key rather than a constant above; unset reads as disabled.
        return getBoolean("auto_refresh",false);
    }

    /** Days between two asset verification prompts; 7 unless configured. */
    public static int getAssetVerifyTipsDays(){
        return getInt("asset_verify_tips_days",7);
    }

    public static void setNotificationNews(boolean on){
        // These setters write the keys read by the isNotification getters, which default to true.
        putBoolean(ATN_NOTIFICATION_NEWS,on);
    }

    public static void setNotificationScore(boolean on){
        putBoolean(ATN_NOTIFICATION_SCORE,on);
    }

    public static void setNotificationTransaction(boolean on){
        putBoolean(ATN_NOTIFICATION_TRANSACTION,on);
    }

    public static void setNotificationSystem(boolean on){
        putBoolean(ATN_NOTIFICATION_SYSTEM,on);
    }

    public static void setNotificationPromotionActivity(boolean on){
        putBoolean(ATN_NOTIFICATION_PROMOTION_ACTIVITY,on);
    }

    public static boolean isPushEnabled(){
        // Defaults to enabled until setPushEnabled(false) is stored.
        return getBoolean("push_enabled",true);
    }

    public static void setPushEnabled(boolean on){
        putBoolean("push_enabled",on);
    }

    /** The phone last typed on the login screen. */
    public static String getInputPhone(){
        return getString("input_phone","");
    }

    public static void setInputPhone(String phone){
        // Writes the key getInputPhone reads; it is separate from the login phone used to scope
        // keys.
        putString("input_phone",phone);
    }

    /** Where the login or register screen was entered from ("Splash", a web page...), "" for none. */
    public static String getLoginSource(){
        return getString("login_source","");
    }

    public static void setLoginSource(String source){
        // Writes the key getLoginSource reads; storing "" returns it to the none state.
        putString("login_source",source);
    }
}
