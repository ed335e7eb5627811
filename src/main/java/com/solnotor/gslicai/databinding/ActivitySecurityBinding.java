/*
 * Typed access to the views of the activity_security layout: inflate builds the layout and passes
 * it to bind, which looks up each required child by id and fails at once if any is missing. The
 * root must be a LinearLayout, since bind casts the given view to it.
 */
package com.solnotor.gslicai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.activity_security. */
public final class ActivitySecurityBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.ImageView ivSecurity;
    public final android.widget.TextView tvTips;
    public final android.widget.TextView tvClickOpen;
    public final android.widget.TextView tvSkipSetting;

    private ActivitySecurityBinding(android.widget.LinearLayout root, android.widget.ImageView ivSecurity, android.widget.TextView tvTips, android.widget.TextView tvClickOpen, android.widget.TextView tvSkipSetting) {
        this.root = root;
        this.ivSecurity = ivSecurity;
        this.tvTips = tvTips;
        this.tvClickOpen = tvClickOpen;
        this.tvSkipSetting = tvSkipSetting;
    }

    /**
     * Throws a NullPointerException naming the missing id's resource, so a layout mismatch shows
     * at bind time rather than at first use.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ActivitySecurityBinding bind(View view) {
        // A root of any other type throws ClassCastException here.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.ImageView ivSecurity = req(view, R.id.iv_security);
        android.widget.TextView tvTips = req(view, R.id.tv_tips);
        android.widget.TextView tvClickOpen = req(view, R.id.tv_click_open);
        android.widget.TextView tvSkipSetting = req(view, R.id.tv_skip_setting);
        return new ActivitySecurityBinding(root, ivSecurity, tvTips, tvClickOpen, tvSkipSetting);
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivitySecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent still supplies layout params, and added by hand when
        // asked; parent must then be non-null.
        View view = inflater.inflate(R.layout.activity_security, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
