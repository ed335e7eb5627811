/*
 * Typed access to the views of the item_self_manager row layout: bind checks the row's CheckBox,
 * two TextViews and two CheckedImageViews by id and throws on the first one missing, and the
 * inflate overloads build the row before binding. The row root must be a LinearLayout.
 */
package com.solnotor.gslicai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.item_self_manager. */
public final class ItemSelfManagerBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.CheckBox cbSelect;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvType;
    public final com.fenmero.baselibrary.view.CheckedImageView ivTop;
    public final com.fenmero.baselibrary.view.CheckedImageView ivEdit;

    private ItemSelfManagerBinding(android.widget.LinearLayout root, android.widget.CheckBox cbSelect, android.widget.TextView tvName, android.widget.TextView tvType, com.fenmero.baselibrary.view.CheckedImageView ivTop, com.fenmero.baselibrary.view.CheckedImageView ivEdit) {
        this.root = root;
        this.cbSelect = cbSelect;
        this.tvName = tvName;
        this.tvType = tvType;
        this.ivTop = ivTop;
        this.ivEdit = ivEdit;
    }

    /**
     * The unchecked cast trusts the field's declared type; a view of another class in the layout
     * fails only when the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ItemSelfManagerBinding bind(View view) {
        // A root of any other type throws ClassCastException here.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.CheckBox cbSelect = req(view, R.id.cb_select);
        android.widget.TextView tvName = req(view, R.id.tv_name);
        android.widget.TextView tvType = req(view, R.id.tv_type);
        com.fenmero.baselibrary.view.CheckedImageView ivTop = req(view, R.id.iv_top);
        com.fenmero.baselibrary.view.CheckedImageView ivEdit = req(view, R.id.iv_edit);
        return new ItemSelfManagerBinding(root, cbSelect, tvName, tvType, ivTop, ivEdit);
    }

    public static ItemSelfManagerBinding inflate(LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a list.
        return inflate(inflater, null, false);
    }

    public static ItemSelfManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; the view is added by hand only
        // when attachToParent is true, and parent must then be non-null.
        View view = inflater.inflate(R.layout.item_self_manager, parent, false);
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
