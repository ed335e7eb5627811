/*
 * Binds WebBrowseActivity's views from a root view. The constructor looks up each required view
 * and stores it in the target's fields. It routes back-button taps to onBackButtonClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener. An instance
 * can be unbound once; a second call throws.
 */
package com.fenmero.rice.android.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.R;

public class WebBrowseActivity_ViewBinding<T extends WebBrowseActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Holds the back button separately, so unbind can still remove its listener after clearing
     * target.backButton.
     */
    private View backButtonView;

    @UiThread
    public WebBrowseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or has the wrong type. The quoted
        // text names the field in that error.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.navLayout = Utils.findRequiredViewAsType(source, R.id.nav_layout, "field 'navLayout'", NavigationLayout.class);
        view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap triggers the back action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClick();
            }
        });
        // Bound as a plain View, with no type cast.
        target.view_stepal_line = Utils.findRequiredView(source, R.id.view_stepal_line, "field 'view_stepal_line'");
        target.vscreenShot = Utils.findRequiredViewAsType(source, R.id.vs_screen_shot, "field 'vscreenShot'", ViewStub.class);
        target.mVsTransition = Utils.findRequiredViewAsType(source, R.id.vs_transition, "field 'mVsTransition'", ViewStub.class);
        target.mVsTransLion = Utils.findRequiredViewAsType(source, R.id.vs_transition_lion, "field 'mVsTransLion'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mContainer = null;
        target.navLayout = null;
        target.backButton = null;
        target.view_stepal_line = null;
        target.vscreenShot = null;
        target.mVsTransition = null;
        target.mVsTransLion = null;

        // Clearing the listener drops the anonymous class's reference to the target.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        this.target = null;
    }
}
