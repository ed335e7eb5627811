/*
 * Runs phone login: it chooses between the operator one-key login page and the ordinary
 * LoginActivity, builds that page through GenAuthnHelper, and sends the returned token to the
 * backend. startOneKeyLogin is the entry point; jumpOneKeyLoginPage registers the page-in
 * listener, theme and token listener before calling loginAuth. The token result goes through
 * onLoginResult to logoutOneKey and then handleLoginResponse, which chooses between the known-user
 * and new-user paths. The companion flags isInitializing and isAuthActivityOpen are shared by
 * every instance and stop a second start while the SDK page is in use.
 */
package com.fenmero.rice.common

import com.fenmero.rice.android.api.API

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import com.cmic.gen.sdk.view.AuthLoginCallBack
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.fenmero.rice.android.RiceApp
import com.fenmero.rice.android.api.entity.login.SmsVerification
import com.fenmero.rice.android.bean.event.CloseLoginPageEvent
import com.fenmero.rice.ui.activity.SecurityActivity
import com.fenmero.rice.ui.activity.login.LoginActivity
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.AgreementDialog2
import unnamed.ApiCallback
import unnamed.ApiClient
import unnamed.ApiResponse
import unnamed.AppConfig
import unnamed.AppConfig2
import unnamed.AppInitializer
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.Callback
import unnamed.ClickUtils
import org.greenrobot.eventbus.EventBus
import com.fenmero.rice.android.bean.event.LoadDataEvent
import unnamed.FingerprintVerifier
import com.fenmero.baselibrary.utils.GSLog
import unnamed.LoginLayoutBinding
import unnamed.StatusBarUtils
import unnamed.ToastUtils

class LoginManager {

    private val tag = "LoginManager"

    /**
     * Finishes login for an existing account. The per-phone "login_first" flag is read before it
     * is cleared, so SecurityActivity opens only on the first such login for that phone. Listeners
     * are then notified and the auth page or LoginActivity is closed.
     */
    fun onLoginSuccess(it: ApiResponse<SmsVerification>, context: Context) {
        val phone = it.data.phone
        FingerprintVerifier.storePhone(phone)
        AppPreferences.setLogoutPhone(phone)
        val phoneFirst = AppPreferences.getPhoneScopedBoolean("login_first", true)
        AppPreferences.setPhoneScopedBoolean("login_first", false)
        if (phoneFirst) {
            SecurityActivity.start(context, it.data.phone)
        }
        ToastUtils.showToast("登录成功")
        sendLoginBroadcast(context)
        closeAuthFlow(context)
        Analytics.report(
            AnalyticsEvent.newEvent(
                context.getString(com.solnotor.gslicai.R.string.category_login),
                context.getString(com.solnotor.gslicai.R.string.action_register),
                context.getString(com.solnotor.gslicai.R.string.label_register_complete)
            )
        )
    }

    /**
     * The status extra reflects AppPreferences.isLoggedIn() at the moment of sending; this method
     * does not change that state itself.
     */
    fun sendLoginBroadcast(context: Context) {
        context.sendBroadcast(Intent("com.fenmero.rice.android.ui.login.mvplogin.LoginActivity").also {
            it.putExtra("LoginStatus", if (AppPreferences.isLoggedIn()) "success" else "close")
        }, null)
        // The pages that follow the user's state on EventBus (the watchlist) reload on LoadDataEvent.
        EventBus.getDefault().post(LoadDataEvent())
    }

    /**
     * 处理登录响应并分发结果。
     *
     * - code 为 1001：调用 [onLoginSuccess] 完成登录流程
     * - code 为 0：保存手机号后调用 [dealWithNewUser] 回调
     * - 其他：提示接口返回的信息
     *
     * @param it 登录接口返回的响应
     * @param context 上下文（Activity 或 Application）
     * @param dealWithNewUser 新用户处理回调，默认为 [jumpToSetLoginPassword]
     */
    fun handleLoginResponse(
        it: ApiResponse<SmsVerification>,
        context: Context,
        dealWithNewUser: (Context, token: String, phone: String) -> Unit = { it1, token, phone -> jumpToSetLoginPassword(it1, token, phone) }
    ) {
        // Code 0 is the new-user path. Clearing "login_first" here means a later 1001 login for
        // this phone will not open SecurityActivity.
        when (it.code) {
            0 -> {
                // A missing phone or token becomes an empty string, so dealWithNewUser never
                // receives null.
                val phone = it.data.phone ?: ""
                val token = it.data.token ?: ""
                AppPreferences.setPhoneScopedBoolean("login_first", false)
                AppPreferences.setLogoutPhone(phone)
                FingerprintVerifier.storePhone(phone)
                dealWithNewUser(context, token, phone)
                sendLoginBroadcast(context)
                // This quits the SDK page directly: it does not check or reset isAuthActivityOpen,
                // and it does not finish LoginActivity, unlike closeAuthFlow.
                GenAuthnHelper.getInstance(context)?.quitAuthActivity()
            }

            1001 -> {
                onLoginSuccess(it, context)
            }

            else -> ToastUtils.showToast(it.message)
        }
    }

    /**
     * Held so showProtocolDialog can return early while a dialog from an earlier call is still
     * showing.
     */
    private var dialog: AgreementDialog2? = null

    /**
     * The SDK page is quit only when isAuthActivityOpen is true, and the flag is cleared
     * afterwards. LoginActivity finishes only when it is the context passed in.
     */
    fun closeAuthFlow(context: Context) {
        if (isAuthActivityOpen) {
            GenAuthnHelper.getInstance(context)?.quitAuthActivity()
            isAuthActivityOpen = false
        }
        if (context is LoginActivity) {
            context.finish()
        }
    }

    fun showProtocolDialog(
        context: Context,
        isError: Boolean,
        positiveCallback: Callback?
    ) {
        if (dialog != null && dialog?.isShowing == true) {
            return
        }

        // Maps each link title to its URL. The third entry is the operator clause chosen by
        // getOperatorType; both its title and its URL come from the same operator-type index.
        val urlMap = hashMapOf<String, String>(
            Pair("用户服务协议", API.hosted("https://static.example/html/server_permissions/index.htm")),
            Pair("隐私保护协议", API.hosted("https://static.example/html/privacy_permissions/index.htm")),
            Pair(
                getOperatorProtocolName() ?: "",
                INSTANCE.getOperatorProtocolUrl() ?: ""
            ),
        )
        val userProtocol2 = AppConfig2.userProtocol
        userProtocol2?.let {
            // Server entries override the defaults. A name containing 服务 replaces the fixed
            // user-agreement entry, and one containing 保护 replaces the privacy entry. A name
            // containing both removes both defaults but is added once, and a later entry with the
            // same name overwrites the earlier URL.
            for (register in userProtocol2.privateX.register.url) {
                val name = register.name
                val target = register.target
                if (!TextUtils.isEmpty(name)) {
                    if (name.contains("服务")) {
                        urlMap.remove("用户服务协议")
                        urlMap[name] = target
                    }
                }
                if (!TextUtils.isEmpty(name)) {
                    if (name.contains("保护")) {
                        urlMap.remove("隐私保护协议")
                        urlMap[name] = target
                    }
                }
            }
        }
        dialog = AgreementDialog2(context)
            .setMode(if (isError) 4 else 3)
            .setShowClose(true)
            .setTitle("服务协议及隐私政策")
            .setLeftButton("不同意", null)
            .setRightButton("同意并继续") {
                // Only the agree button runs positiveCallback; the decline button is given no
                // action.
                positiveCallback?.callback()
            }
            .setUrlMap(urlMap)
            .setLinkCallback { s, s2 ->
                GSLog.logDebugTagged(s, s2)
            }
        dialog?.show()
    }

    /**
     * Sends the SDK token from a successful one-key result to the backend as a JSON body {"token":
     * ...}. The response goes through handleLoginResponse with the default new-user handler. If
     * there is no token, LoginActivity opens with type 1 instead.
     */
    private fun logoutOneKey(context: Context, obj: JSONObject) {
        if (obj.has("token")) {
            val mt = RequestBody.create(MediaType.parse("application/json"),
                JSONObject().put("token", obj.optString("token", "")).toString())
            ApiClient.request(ApiClient.getFundService().rxAuthLogoutOneKey(mt),
                object : ApiCallback<SmsVerification>() {
                    override fun onNext(it: ApiResponse<SmsVerification>) {
                        handleLoginResponse(it, context)
                        // The one-key analytics event is reported only for code 0, not for the
                        // 1001 path.
                        if (it.code == 0) {
                            Analytics.report(
                                AnalyticsEvent.newScreenEventWithParam("login", "way_login", "03_onelogin")
                            )
                        }
                    }
                })
        } else {
            jumpToLogin(context, 1)
        }
    }

    /**
     * Shows the agreement dialog in its error mode. The SDK callback receives true only if the
     * user agrees; otherwise it is never called.
     */
    private fun onAuthLogin(context: Context, obj: AuthLoginCallBack?) {
        showProtocolDialog(context, true) {
            obj?.onAuthLoginCallBack(true)
        }
    }

    /**
     * Page-in result. It clears isInitializing so startOneKeyLogin can run again, and marks the
     * page open (and reports the page view) only for code 200087.
     */
    private fun onPreCheckResult(code: String?, result: JSONObject) {
        isInitializing = false
        isAuthActivityOpen = code == "200087"
        if (isAuthActivityOpen) {
            Analytics.report(
                AnalyticsEvent.newScreenEventWithParam("login_View", "page_login", "onelogin")
            )
        }
    }

    private fun onLoginResult(
        ofOneKey: LoginManager,
        context: Context,
        s: Int,
        result: JSONObject
    ) {
        // Every token result ends initialization. code is null when resultCode is absent; a null
        // code falls through to LoginActivity like any code not listed below.
        isInitializing = false
        val code = result.takeIf { it.has("resultCode") }?.optString("resultCode")
        when (code) {
            "103000" -> {
                // Login success
                ofOneKey.logoutOneKey(context, result)
                return
            }

            "200087" -> {
                // No action is taken here for 200087; onPreCheckResult is where this code sets the
                // open flag.
                return
            }

            "200020" -> {
                // User cancel login
                isAuthActivityOpen = false
                closeLoginPage()
                ofOneKey.sendLoginBroadcast(context)
                return
            }
        }
        // Every other result code falls back to LoginActivity with type 1.
        ofOneKey.jumpToLogin(context, 1)
    }

    private fun onCheckBoxClick(context: Context, it1: JSONObject) {

    }

    private fun onCheckedChanged(it: Boolean) {

    }

    /**
     * 在视图树中查找一键登录主按钮（ID = 0x4444 = 17476），
     * 未找到时返回最后一个子视图。
     * 由 [LoginClickListener] 调用。
     */
    fun findLoginViewIn(parent: ViewParent?): View? {
        // Returns null when the parent is not a ViewGroup or has no children. The loop stops at
        // the first child with the matching id.
        return if (parent is ViewGroup) {
            var oneKeyLogin: View? = null
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                oneKeyLogin = view
                if (view.id == 17476) {
                    break
                }
            }
            oneKeyLogin
        }
        else null
    }

    /**
     * Reads operatortype from the SDK network info. A missing key or a non-numeric value leaves
     * the result at 0.
     */
    private fun getOperatorType(): Int {
        val appContext = RiceApp.getAppContext()
        val jsonObject = GenAuthnHelper.getInstance(appContext).getNetworkType(appContext)
        var operatorType = 0
        try {
            operatorType = jsonObject.getString("operatortype").toInt()
        } catch (e: Exception) {

        }
        return operatorType
    }

    private fun getOperatorProtocolName(): String? {
        val operatorType = getOperatorType()
        // Operator types are 1-based: 1 picks index 0, 2 picks index 1, 3 picks index 2, and 0
        // gives null.
        return if (operatorType > 0) operatorProtocolNames[operatorType - 1] else null
    }

    private fun getOperatorProtocolUrl(): String? {
        val operatorType = getOperatorType()
        return if (operatorType > 0) operatorProtocolUrls[operatorType - 1] else null
    }

    fun startOneKeyLogin(context: Context) {
        // Falls back to LoginActivity unless one-key login is both enabled (1) and in state 1. A
        // state of 0 is changed to 2 on the way.
        if (AppConfig2.oneKeyEnabled != 1 || AppConfig2.oneKeyState != 1) {
            if (AppConfig2.oneKeyState == 0) {
                AppConfig2.oneKeyState = 2
            }
            jumpToLogin(context, 1)
            return
        }
        // isInitializing blocks a second start until onPreCheckResult or onLoginResult clears it.
        if (isInitializing) {
            ToastUtils.showToast("正在初始化中")
            return
        }
        isInitializing = true
        jumpOneKeyLoginPage(context)
    }

    private fun jumpToLogin(it: Context, type: Int) {
        LoginActivity.start(it, type)
    }

    private fun jumpOneKeyLoginPage(context: Context) {
        val appContext = RiceApp.getAppContext()
        val instance = GenAuthnHelper.getInstance(appContext)
        instance.setPageInListener { code, data -> onPreCheckResult(code, data) }

        // Captured so the token listener calls back into this same manager.
        val ofOneKey: LoginManager = this
        val oneKeyListener =
            GenTokenListener { code, result ->
                onLoginResult(ofOneKey, context, code, result)
            }
        // A new, empty reference for each page. LoginClickListener fills it with the button on the
        // first click and reuses it after that.
        val viewRef: Ref.ObjectRef<View?> = Ref.ObjectRef<View?>()
        val displayMetrics: DisplayMetrics = AppInitializer.getDisplayMetrics()
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        // Overwrites the density fields of the metrics from context.resources with those from
        // AppInitializer. This happens before the layout below is inflated.
        metrics.density = displayMetrics.density
        metrics.densityDpi = displayMetrics.densityDpi
        metrics.scaledDensity = displayMetrics.scaledDensity

        val relativeLayout = RelativeLayout(context)
        relativeLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Inflated without attaching, so root has no parent yet. LoginClickListener later searches
        // whatever parent it is given.
        LoginLayoutBinding.inflate(LayoutInflater.from(context), relativeLayout, false)
            .apply {
                val layoutParams =
                    ivBack.layoutParams as ViewGroup.MarginLayoutParams
                // The status bar is set transparent and fitsSystemWindows is off, so the back
                // button is pushed down by the status bar height to stay clear of it.
                layoutParams.topMargin += StatusBarUtils.getStatusBarHeight()
                ivBack.layoutParams = layoutParams
                // Back quits the SDK page, clears the open flag and broadcasts the current login
                // state.
                ClickUtils.clicks(ivBack) {
                    GenAuthnHelper.getInstance(RiceApp.getAppContext()).quitAuthActivity()
                    isAuthActivityOpen = false
                    sendLoginBroadcast(context)
                }
                // Switching number and SMS-code login both open LoginActivity with type 1;
                // password login opens it with type 2.
                ClickUtils.clicks(tvSwitchPhoneNum) {
                    jumpToLogin(context, 1)
                }
                ClickUtils.clicks(tvLoginVerifyCode) {
                    jumpToLogin(context, 1)
                }
                ClickUtils.clicks(tvLoginPassword) {
                    jumpToLogin(context, 2)
                }
                // Detaching covers every way the page leaves the window, so the flag is cleared
                // and listeners are told even without the back button. After a back press, this
                // means a second broadcast is sent.
                ivBack.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        isAuthActivityOpen = false
                        sendLoginBroadcast(context)
                    }
                })

                // Names containing 服务 replace only the user-agreement URL; names containing 隐私
                // replace both the privacy title and its URL. The last matching entry wins. Note
                // that showProtocolDialog matches 保护 where this block matches 隐私.
                var privacyName: String = "隐私保护协议"
                var privacyTarget: String = API.hosted("https://static.example/html/privacy_permissions/index.htm")
                var userTreaty: String = API.hosted("https://static.example/html/server_permissions/index.htm")
                val userProtocol2 = AppConfig2.userProtocol
                userProtocol2?.let {
                    for (register in userProtocol2.privateX.register.url) {
                        if (register.name.isNullOrEmpty().not() && register.name.contains("服务")) {
                            userTreaty = register.target
                        }
                        if (register.name.isNullOrEmpty().not() && register.name.contains("隐私")) {
                            privacyName = register.name
                            privacyTarget = register.target
                        }
                    }
                }
                // The inflated root becomes the page content. The privacy sentence embeds
                // privacyName, so its text matches the linked title. Login button clicks go to a
                // LoginClickListener built with the shared viewRef and this binding.
                instance.setAuthThemeConfig(
                    GenAuthThemeConfig.Builder()
                        .setFitsSystemWindows(false)
                        .setAuthContentView(root)
                        .setStatusBar(Color.parseColor("#00FFFFFF"), true)
                        .setNumberColor(Color.parseColor("#36363c"))
                        .setNumberSize(26, true)
                        .setNumFieldOffsetY(220)
                        .setLogBtn(-2, 48)
                        .setLogBtnMargin(30, 30)
                        .setLogBtnOffsetY(330)
                        .setLogBtnImgPath("umcsdk_login_btn_bg")
                        .setLogBtnText("本机号码一键登录", Color.parseColor("#FFFFFF"), 16, false)
                        .setNavColor(Color.parseColor("#F8F8F8"))
                        .setNavTextColor(Color.parseColor("#505050"))
                        .setCheckBoxImgPath(
                            "img_checkbox_checked_big",
                            "img_checkbox_un_checked_big",
                            22,
                            22
                        )
                        .setWebDomStorage(true)
                        .setPrivacyBookSymbol(true)
                        .setPrivacyMargin(30, 30)
                        .setPrivacyState(false)
                        .setPrivacyOffsetY(390)
                        .setPrivacyAnimation("umcsdk_anim_shake")
                        .setClauseColor(Color.parseColor("#838383"), Color.parseColor("#D0A369"))
                        .setPrivacyText(12, Color.parseColor("#838383"), Color.parseColor("#D0A369"), false, false)
                        .setPrivacyAlignment(
                            "已阅读并同意用户服务协议、${privacyName}和\$\$运营商条款\$\$",
                            "用户服务协议",
                            userTreaty,
                            privacyName,
                            privacyTarget,
                            "", "", "", ""
                        )
                        .setGenCheckBoxListener { it1, it2 -> onCheckBoxClick(it1, it2) }
                        .setGenCheckedChangeListener { it -> onCheckedChanged(it) }
                        .setGenAuthLoginListener { it1, it2 -> onAuthLogin(it1, it2) }
                        .setLogBtnClickListener(LoginClickListener(viewRef, this@LoginManager, this))
                        .build()
                )
            }

        // Called last, after the listeners and theme are set. The token result arrives through
        // oneKeyListener.
        instance.loginAuth(
            AppConfig.getString("one_key_login_app_id"),
            AppConfig.getString("one_key_login_app_key"),
            oneKeyListener
        )
    }

    /**
     * Default new-user handler: opens LoginActivity with login_type 4, plus the token and phone
     * from the response.
     */
    private fun jumpToSetLoginPassword(context: Context, token: String, phone: String) {
        context.startActivity(Intent(context, LoginActivity::class.java).apply {
            putExtra("login_type", 4)
            putExtra("token", token)
            putExtra("phone", phone)
        })
    }

    companion object {
        /**
         * Companion state is shared by all LoginManager instances, not only INSTANCE.
         */
        private var isInitializing: Boolean = false

        var isAuthActivityOpen: Boolean = false

        val INSTANCE = LoginManager()

        /**
         * Indexed by operator type minus one, so these names must stay in the same order as
         * operatorProtocolUrls.
         */
        val operatorProtocolNames = arrayOf(
            "中国移动认证服务条款",
            "中国联通认证服务协议",
            "中国电信天翼账号服务条款"
        )
        val operatorProtocolUrls = arrayOf(
            "https://wap.cmpassport.com/uni-access/contactCm.html",
            "https://wap.cmpassport.com/uni-access/contactCu.html",
            "https://wap.cmpassport.com/uni-access/contactCt.html"
        )

        /**
         * getInstance and getLoginManager both return the same INSTANCE.
         */
        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getLoginManager() = INSTANCE

        @JvmStatic
        fun isLoginManagerAuthOpen() = isAuthActivityOpen

        /**
         * Only posts the event; the pages subscribed to it decide what closes.
         */
        fun closeLoginPage() {
            EventBus.getDefault().post(CloseLoginPageEvent())
        }

    }
}
