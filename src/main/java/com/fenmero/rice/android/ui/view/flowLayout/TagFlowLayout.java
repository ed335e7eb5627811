/*
 * setAdapter stores the adapter, calls its attach with this layout and builds the tags.
 * changeAdapter can run again later to rebuild them from the adapter's current items. Each tag's
 * click handler reads onTagClickListener when the tap happens, so the listener may be set before
 * or after the adapter.
 */
package com.fenmero.rice.android.ui.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TagAdapter;

/** A FlowLayout of tags made by a TagAdapter; a tap on a tag goes to the OnTagClickListener. */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    /** Replaces the tag views by the adapter's current ones. */
    @SuppressWarnings("unchecked")
    public void changeAdapter() {
        // changeAdapter depends on setAdapter having stored an adapter first.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The boolean the listener returns is not used here.
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
