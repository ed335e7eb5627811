/*
 * Returns the same fixed label for every crash type, attached to crash reports.
 */
package com.fenmero.rice.ui.fragment.self.hot_fund

import com.umeng.umcrash.IUMCrashCallbackWithType

class CrashCallback : IUMCrashCallbackWithType {
    override fun onCallback(type: IUMCrashCallbackWithType.CrashType?): String {
        return "SelfHotFundFragment"
    }

}
