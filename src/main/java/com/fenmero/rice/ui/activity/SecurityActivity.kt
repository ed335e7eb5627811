/*
 * Shows a screen that asks the user to turn on fingerprint or gesture login. initView picks the
 * mode from fingerprint availability and sets the image and the highlighted tip. It then wires the
 * open button to one of two paths: fingerprint setup through FingerprintListener, or
 * GestureSetActivity through a result launcher that can close this screen. Skipping opens a dialog
 * whose button finishes the activity. Launcher.start passes the phone in the intent and closes a
 * calling LoginActivity.
 */
package com.fenmero.rice.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.rice.android.ui.mine.pwd.GestureSetActivity
import com.fenmero.rice.ui.activity.login.LoginActivity
import com.fenmero.rice.ui.base.BaseActivity
import com.solnotor.gslicai.R
import com.solnotor.gslicai.databinding.ActivitySecurityBinding
import unnamed.AgreementDialog2
import unnamed.ClickUtils
import unnamed.FingerprintHelper

class SecurityActivity : BaseActivity<ActivitySecurityBinding>() {

    /**
     * Registered in initView. Gesture setup returns its result here, and an "is_need_close" extra
     * of true finishes this activity.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var promptDialog: AgreementDialog2? = null
    /**
     * Assigned in initView from fingerprint availability; both when blocks switch on it.
     */
    private var securityMode = 2 // 2 指纹 3 手势 其他 面容
    internal val mFingerManager by lazy { FingerprintHelper.getInstance() }

    override fun initView(savedInstanceState: Bundle?) {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = it.data
                // With no result intent, data is null and this is null, which is not true, so the
                // screen stays open.
                val isNeedClose = data?.getBooleanExtra("is_need_close", false)
                if (isNeedClose == true) {
                    finish()
                }
            }

        // The phone is stored under the Launcher.PHONE key and may be null. It is passed unchanged
        // to FingerprintListener.
        val phoneNUm = intent?.getStringExtra(Launcher.PHONE)
        securityMode =
            if (mFingerManager.isAvailable()) {
                2
            } else {
                3
            }

        val drawableId: Int
        val tips: String
        when (securityMode) {
            2 -> {
                drawableId = R.drawable.img_security_finger
                tips = "指纹登录"
            }

            3 -> {
                drawableId = R.drawable.img_security_gesture
                tips = "手势登录"
            }

            else -> {
                drawableId = R.drawable.img_security_face_id
                tips = "面容登录"
            }
        }
        binding.ivSecurity.setImageResource(drawableId)
        val content = "为保障资产记录安全，建议您开通$tips"
        val stringSpan = SpannableString(content)
        // The prefix before tips is 15 characters and each tips value is 4, so span 15 to 19
        // colours exactly the tip. Changing either text needs new indices.
        stringSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.gold_D0A369)),
            15,
            19,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTips.text = stringSpan
        ClickUtils.setClick(binding.tvClickOpen) {
            when (securityMode) {
                2 -> {
                    //指纹解锁
                    mFingerManager.setEnabled(true)
                    mFingerManager.start(this, FingerprintListener(phoneNUm, this))
                }

                3 -> {
                    // The launcher is set at the start of initView, before this click handler
                    // exists. Its callback closes this screen if asked.
                    activityResultLauncher?.launch(
                        Intent(this, GestureSetActivity::class.java)
                    )
                }
            }
        }

        ClickUtils.setClick(binding.tvSkipSetting) {
            //跳过设置
            showPromptDialog()
        }
    }

    override fun createBinding(): ActivitySecurityBinding {
        return ActivitySecurityBinding.inflate(layoutInflater)
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    private fun showPromptDialog() {
        // Stops a second dialog from stacking on one that is already visible.
        if (promptDialog?.isShowing == true) return
        val str =
            SpannableStringBuilder("稍后您可在「我的—个人中心—安全设置」手动开启")
        // Indices 5 to 19 cover the bracketed settings path, brackets included, in the
        // 24-character message.
        str.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#A78346")
            ),
            5,
            19,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Pressing the right button finishes the activity, so skipping leaves without enabling
        // anything.
        promptDialog = AgreementDialog2(this).setMode(2)
            .setContentSpannable(str, false)
            .setRightButton("我知道了") {
                finish()
            }.setTitle("温馨提示")
        promptDialog?.show()
    }

    companion object Launcher {

        private const val PHONE = "params_phone"

        fun start(context: Context, phone: String) {
            GSLog.logDebugTagged("SecurityActivity", "jumpSecurityActivity  phone  $phone")
            val intent = Intent(context, SecurityActivity::class.java)
            intent.putExtra(PHONE, phone)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                //页面外跳转
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Closes the login screen after starting this one, so going back does not return to
            // it.
            if (context is LoginActivity) {
                context.finish()
            }
        }
    }
}
