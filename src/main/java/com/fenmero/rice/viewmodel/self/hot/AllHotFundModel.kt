/*
 * Exposes the fragment's static hot-fund flow; the lazy lookup runs on first access and throws if
 * that flow is still null.
 */
package com.fenmero.rice.viewmodel.self.hot

import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.fragment.self.hot_fund.SelfHotFundFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import com.fenmero.rice.viewmodel.self.common.SelfBaseViewModel

class AllHotFundModel : SelfBaseViewModel() {
    // 热门基金
    val mFundFlow: MutableSharedFlow<SelfChooseFundModel> by lazy { SelfHotFundFragment.hotFundFlow!! }

}
