/*
 * Receives fingerprint results for SecurityActivity. On success it stores the fingerprint flag for
 * the phone, shows a toast and closes the activity. Failure, help and errors only show toasts.
 */
package com.fenmero.rice.ui.activity

import unnamed.AuthResultListener
import unnamed.GesturePrefs
import unnamed.ToastUtils

class FingerprintListener(
    private val phone: String?,
    private val activity: SecurityActivity
) :
    AuthResultListener {

    override fun onFingerprintChanged() {
    }

    override fun onSucceeded() {
        GesturePrefs.INSTANCE.setFingerprintEnabled(phone, true)
        ToastUtils.show("指纹解锁设置成功")
        activity.finish()
    }

    override fun onFailed() {
        ToastUtils.show("指纹识别失败,请重试")
    }

    override fun onHelp(errorCode: Int, errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        // Error code 5 returns without a toast; every other code shows its message.
        if (errorCode == 5) {
            return
        }
        ToastUtils.show(errorMsg)
    }

}
