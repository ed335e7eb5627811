/*
 * Hosts two HotFundFragment lists, one in the public container and one in the private container,
 * and hands clicks on their "look all" headers to the caller as the codes 7 and 8. Each header is
 * shown only while the view model's latest data holds its key. Call setMoreCallback to receive
 * those clicks, since until then they do nothing.
 */
package com.fenmero.rice.ui.fragment.self.hot_fund

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.fenmero.rice.ui.fragment.self.common.HotFundFragment
import com.fenmero.rice.viewmodel.self.hot.AllHotFundModel
import kotlinx.coroutines.launch
import unnamed.MVVMBaseFragment
import unnamed.ClickUtils
import unnamed.FragmentHotAllFundBinding
import unnamed.ResultCallback

class HotAllFundFragment : MVVMBaseFragment<FragmentHotAllFundBinding, AllHotFundModel>() {

    val spanCount = 6

    /**
     * Stays null until setMoreCallback is called, so the safe calls below drop clicks made before
     * then.
     */
    private var callback: ResultCallback<Int>? = null

    val mPublicP by lazy { HotFundFragment.newInstance(7, 5) }

    val mPrivateP by lazy { HotFundFragment.newInstance(8, 5) }

    override fun createBinding(): FragmentHotAllFundBinding {
        return FragmentHotAllFundBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): AllHotFundModel {
        return ViewModelProvider(this)[AllHotFundModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Only the public container is checked because both children are added in one transaction,
        // so this also avoids adding duplicates when the manager restores them after recreation.
        if (childFragmentManager.findFragmentById(binding.publicContainer.id) == null) {
            childFragmentManager
                .beginTransaction()
                .add(binding.publicContainer.id, mPublicP)
                .add(binding.privateContainer.id, mPrivateP)
                .commit()
        }
        ClickUtils.click(binding.includeLookAllPublic.llMore) {
            callback?.onResult(7)
        }
        ClickUtils.click(binding.includeLookAllPrivate.llMore) {
            callback?.onResult(8)
        }
        lifecycleScope.launch {
            // Collection pauses whenever the lifecycle falls below STARTED, so the views are not
            // touched while the fragment is stopped.
            whenStarted {
                // Show the "look all" sections only for the fund types present in the data
                viewModel.mFundFlow.collect {
                    ClickUtils.setVisible(binding.includeLookAllPublic.root, it.data.containsKey("public"))
                    ClickUtils.setVisible(binding.includeLookAllPrivate.root, it.data.containsKey("simu"))
                } ?: return@whenStarted
            }
        }
    }

    fun setMoreCallback(callback: ResultCallback<Int>) {
        this.callback = callback
    }

}
