/*
 * Builds the view model before the superclass onCreate runs, then shows each message from the view
 * model's toast and error LiveData as a toast.
 */
package com.fenmero.rice.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding as Binding
import unnamed.ToastUtils

abstract class MVVMBaseActivity<V : Binding, VM : BaseViewModel> : BaseActivity<V>() {
    lateinit var mVM: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // mVM is lateinit, so it is set before anything later in onCreate reads it.
        mVM = createViewModel()
        super.onCreate(savedInstanceState)
        initFlow()
    }

    fun initFlow() {
        // Toast and error messages are both shown as a toast
        val observer: (String) -> Unit = {
            ToastUtils.showToast(it)
        }

        // Observers are bound to this activity's lifecycle.
        mVM.toast.observe(this, observer)

        mVM.error.observe(this, observer)
    }

    abstract fun createViewModel(): VM
}
