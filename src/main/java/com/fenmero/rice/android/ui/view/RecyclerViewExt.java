/*
 * Extends RecyclerView so that each item view handed back for recycling gets a shared
 * accessibility delegate reapplied, if one has been set.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(Context context) {
        this(context, null);
    }

    public RecyclerViewExt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views get the delegate only when recycled; item views shown for the first time keep
        // whatever delegate they already have.
        setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (null != holder && null != holder.itemView) {
                    if (null != itemAccessibilityDelegate) {
                        holder.itemView.setAccessibilityDelegate(itemAccessibilityDelegate);
                    }
                }
            }
        });
    }

    private View.AccessibilityDelegate itemAccessibilityDelegate;

    /**
     * Takes effect on later recycles; null stops the reapplying without touching views already
     * changed.
     */
    public void setAccessibilityDelegateForItem(View.AccessibilityDelegate delegate) {
        this.itemAccessibilityDelegate = delegate;
    }
}
