/*
 * Base for screens that, during onCreate, set their content from a LayoutId annotation, bind
 * ButterKnife fields against the whole window and store the display width in pixels in
 * screenWidth.
 */
package com.fenmero.rice.android.ui.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.ButterKnife;

import unnamed.LayoutId;

public abstract class ExtendBaseActivity extends BaseActivity {
    public WindowManager windowManager;
    public DisplayMetrics dm;
    /**
     * 屏幕宽度
     **/
    public int screenWidth;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> cls = this.getClass();
        if (cls.isAnnotationPresent(LayoutId.class)) {
            //获取该类的注解
            LayoutId layoutAnnotation = (LayoutId) cls.getAnnotation(LayoutId.class);
            setContentView(layoutAnnotation.value());
        }
        // Runs after setContentView so the annotated views are already in the window;
        // BaseActivity.onDestroy releases the Unbinder.
        unbinder = ButterKnife.bind(this);

        windowManager = getWindowManager();
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }
}
