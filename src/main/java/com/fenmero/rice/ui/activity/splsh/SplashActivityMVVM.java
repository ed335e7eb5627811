/*
 * Splash activity that only inflates its binding and gets an activity-scoped SplashViewModel;
 * initView does no work, so the screen shows only what the layout declares.
 */
package com.fenmero.rice.ui.activity.splsh;

import android.os.Bundle;

import com.fenmero.rice.ui.base.MVVMBaseActivity;

import unnamed.SplashBinding;
import unnamed.SplashViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SplashActivityMVVM extends MVVMBaseActivity<SplashBinding, SplashViewModel> {

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public SplashBinding createBinding() {
        SplashBinding inflate = SplashBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public SplashViewModel createViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }
}
