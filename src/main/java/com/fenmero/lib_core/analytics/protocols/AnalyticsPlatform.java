/*
 * Abstract base for an analytics backend. Subclasses must supply configure, setLogLevel and
 * reportEvent. The session and page lifecycle hooks do nothing by default, so a subclass overrides
 * only the ones it needs. getPageTitle is a shared helper that turns a page's class simple name
 * into a readable screen label for reports. It returns null for an empty or unknown name.
 */
package com.fenmero.lib_core.analytics.protocols;

import android.text.TextUtils;

import unnamed.AnalyticsConfig;
import unnamed.AnalyticsEvent;

abstract public class AnalyticsPlatform {

    /**
     * Level numbers rise from VERBOSE at 0 to ERROR at 3. NONE is -1, below that range, so a plain
     * numeric threshold comparison would rank it below VERBOSE unless it is handled as a special
     * case.
     */
    public enum AnaLogLevel {
        VERBOSE(0),
        INFO(1),
        WARNING(2),
        ERROR(3),
        NONE(-1);
        public int value;
        AnaLogLevel(int value) {
            this.value = value;
        }
    }

    public String getPageTitle(String title){
        // This guard catches both null and "" before the switch. A switch on a null String would
        // throw NullPointerException.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        // Matching is exact and case-sensitive on the simple class name. For example,
        // "HotFragment" yields its label, while "hotFragment" or a fully qualified name falls to
        // the default and returns null.
        switch (title){
            case "TabVideoFragment":
                return "视频";
            case "RoadShowFragment":
                return "视频-机构路演";
            case "PrivateRemitFragment":
                return "视频-云帆私募汇";
            case "ProductNarrateFragment":
                return "视频-产品解说";
            case "HotFragment":
                return "视频-热门";
            case "FortuneFragment":
                return "首页";
            case "HotSaleFragment":
                return "热销";
            case "PrivateEquityFragment":
                return "热销-私募股权";
            case "SunPrivateFragment":
                return "热销-私募证券";
            case "SolidChargeFragment":
                return "热销-类固收";
            case "SelfChooseFragment":
                return "自选";
            case "SelectionActivity":
                return "云帆精选";
            case "FinishRecordFragment":
                return "交易记录-已完成";
            case "AllRecordFragment":
                return "交易记录-全部";
            case "AffirmRecordFragment":
                return "交易记录-确认中";
            case "RecordDetailActivity":
                return "交易记录-记录详情";
            case "FundFragment":
                return "搜索-基金";
            case "ManagerFragment":
                return "搜索-经理";
            case "CompanyFragment":
                return "搜索-公司";
            case "SynthesisFragment":
                return "搜索-综合";
            case "VideoFragment":
                return "搜索-视频";
            case "NewsFragment":
                return "搜索-资讯";
            case "FundSearchActivity":
                return "搜索-待搜索";
            case "MineFragment":
                return "我的";
            case "VideoPlayActivity":
                return "视频-全屏播放";
            case "LoginActivity":
                return "登录";
            case "BindEntryActivity":
                return "实名核验-类型选择";
            case "BindIdentityActivity":
                return "实名核验-身份证件";
            case "IdentityResultsActivity":
                return "实名核验-结果";
            case "BindBankActivity":
                return "实名核验-银行卡绑定";
            case "InfoCollectionActivity":
                return "投资者信息采集-修改";
            case "InfoShowActivity":
                return "投资者信息采集-预览";
            case "MsgCenterActivity":
                return "消息-列表";
            case "MsgDetailActivity":
                return "消息类别";
            case "RegisterFistActivity":
                return "注册-首页面";
            case "RegisterTwoActivity":
                return "注册-验证码";
            case "RegisterThreeActivity":
                return "注册-设置密码";
            case "RiskAssessmentActivity":
                return  "风险测评-修改";
            case "RiskResultActivity":
                return "风险测评-结果";
            case "ResetActivity":
                return "忘记密码-设置密码";
            case "VerifyActivity":
                return "忘记密码-验证码";
            case "AssetProofActivity":
                return "资产证明-类型选择";
            case "AssetProofResultActivity":
                return "资产证明-结果";
            case "AssetUploadActivity":
                return "资产证明-文件上传";
            case "UserCenterActivity":
                return "个人中心";
            case "GestureLockActivity":
                return "手势密码";
            case "EarningsActivity":
                return "收益排行";
            case "MyBookActivity":
                return "我的预约-有数据";
            // These four keys are already readable labels and are returned unchanged. A caller can
            // therefore pass either a class name or one of these labels and still get a title.
            case "资产-海外资产":
            case "资产-类固收":
            case "资产-私募股权":
            case "资产-私募证券":
                return title;
            // Unlisted names return null, the same result as empty input, so callers cannot tell
            // "unknown page" from "no title given".
            default:
                return null;
        }
    }

    abstract public void configure(AnalyticsConfig config);

    abstract public void setLogLevel(AnaLogLevel logLevel);

    /**
     * The four lifecycle hooks take an untyped page object and are deliberately empty. Backends
     * that do not track sessions or pages can ignore them.
     */
    public void onSessionStart(Object page) {
        // To-Do Nothing;
    }

    public void onSessionEnd(Object page) {
        // To-Do Nothing;
    }

    public void onPageStart(Object page) {
        // To-Do Nothing;
    }

    public void onPageEnd(Object page) {
        // To-Do Nothing;
    }

    public abstract void reportEvent(AnalyticsEvent event);
}
