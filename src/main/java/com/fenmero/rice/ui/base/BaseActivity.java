/*
 * Base activity for view-binding screens. onCreate runs app initialization, makes the status bar
 * transparent with a style chosen by shouldUseStatusBar, builds the binding through createBinding
 * and sets its root as content. It then resizes an optional status placeholder and finally calls
 * initView. Subclasses supply the binding and their setup, and can rely on the binding and content
 * view existing by the time initView runs.
 */
package com.fenmero.rice.ui.base;

import android.os.Bundle;
import android.view.View;

import com.solnotor.gslicai.R;

import unnamed.AppInitializer;
import unnamed.StatusBarUtils;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<V extends ViewBinding> extends com.fenmero.rice.android.ui.base.BaseActivity {
    public V binding;


    public final V getBinding() {
        return this.binding;
    }

    public final void setBinding(V v) {
        this.binding = v;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppInitializer.init(getApplication(), this);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarStyle(this, shouldUseStatusBar());
        setBinding(createBinding());
        setContentView(getBinding().getRoot());
        // Optional placeholder view sized to the status bar height
        View findViewById = getBinding().getRoot().findViewById(R.id.view_status);
        if (findViewById != null) {
            findViewById.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
        }
        initView(bundle);
    }

    public boolean shouldUseStatusBar() {
        return true;
    }

    public abstract V createBinding();

    public abstract void initView(Bundle bundle);
}
