/*
 * Connects ShowImageFragment's PhotoView and ProgressBar fields to the views with ids pic and
 * android.R.id.progress inside the given root view. unbind sets both fields back to null and drops
 * its target, so a second unbind throws IllegalStateException.
 */
package com.fenmero.rice.android.ui.mine.certification;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnotor.gslicai.R;

public class ShowImageFragment_ViewBinding implements Unbinder {
    public ShowImageFragment target;

    public ShowImageFragment_ViewBinding(ShowImageFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'imageView'", PhotoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ShowImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.progressBar = null;
    }
}
