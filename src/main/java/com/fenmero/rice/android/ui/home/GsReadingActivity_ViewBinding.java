/*
 * Binds the activity's MagicIndicator and ViewPager from the source view by id, failing if either
 * is missing or of the wrong type; unbind nulls both fields and drops the target.
 */
package com.fenmero.rice.android.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GsReadingActivity_ViewBinding implements Unbinder {
    public GsReadingActivity target;

    public GsReadingActivity_ViewBinding(GsReadingActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpReading = Utils.findRequiredViewAsType(source, R.id.vp_reading, "field 'vpReading'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GsReadingActivity target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicIndicator = null;
        target.vpReading = null;
    }
}
