/*
 * Binds HotTopicActivity's magic_indicator and vp_reading views to its fields, in the form
 * ButterKnife generates. The lookups are required ones that fail on a missing view, and unbind
 * clears both fields once.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @className HotTopicActivity_ViewBinding
 * @classDescription 热门专题
 */
public class HotTopicActivity_ViewBinding implements Unbinder {
    public HotTopicActivity target;

    public HotTopicActivity_ViewBinding(HotTopicActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpReading = Utils.findRequiredViewAsType(source, R.id.vp_reading, "field 'vpReading'", ViewPager.class);

    }

    @Override
    public void unbind() {
        HotTopicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means any repeated unbind hits the IllegalStateException above
        // instead of touching the activity again.
        this.target = null;

        target.magicIndicator = null;
        target.vpReading = null;

    }
}
