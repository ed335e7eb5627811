/*
 * Splash fragment that starts watching the view model's carousel picture data and then asks it to
 * load. Observation is set up before loadCarouselPic is called, each emitted model goes to
 * showCarousel, and the fragment is the lifecycle owner of that observer.
 */
package com.fenmero.rice.ui.fragment.splash;

import com.fenmero.rice.android.api.entity.SplashCarouselPicModel;

import unnamed.FgSplashBinding;
import unnamed.MVVMBaseFragment;
import unnamed.SplashViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SplashFragment extends MVVMBaseFragment<FgSplashBinding, SplashViewModel> {

    @Override
    public void observeData() {
        getViewModel().getCarouselPic().observe(this, model -> showCarousel(model));
        getViewModel().loadCarouselPic();
    }

    @Override
    public FgSplashBinding createBinding() {
        FgSplashBinding inflate = FgSplashBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public SplashViewModel createViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }

    public static final void showCarousel(SplashCarouselPicModel picModel) {

    }
}
