/*
 * Builds one settings-style row by inflating item_module_horizontal_item into itself and caching
 * its icon, title, content, arrow and divider views. Every constructor runs initViews, so the
 * setters can write straight into those cached children right after construction.
 */
package com.fenmero.rice.android.ui.fragments.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

public class HorizontalItemView extends RelativeLayout {

    public View rootView;

    public ImageView iconView;

    public TextView hintView;

    public TextView contentView;

    public ImageView arrowView;

    public ImageView lineView;

    public ClickCallBack callBack;

    public boolean enabled = true;

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HorizontalItemView(Context context) {
        super(context);
        initViews(context);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    /**
     * Inflates with this view as the root, so the row's children attach directly under this
     * RelativeLayout. It must run before any setter, because the cached fields stay null until it
     * assigns them.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_module_horizontal_item, this);

        rootView = findViewById(R.id.item_root);

        iconView = (ImageView) findViewById(R.id.item_icon);

        hintView = (TextView) findViewById(R.id.item_hint);

        arrowView = (ImageView) findViewById(R.id.item_arrow);

        contentView = (TextView) findViewById(R.id.item_content);

        lineView = (ImageView) findViewById(R.id.item_line);
    }

    /**
     * True shows the divider. False uses GONE rather than INVISIBLE, so the divider also stops
     * taking layout space.
     */
    public void setImageLine(boolean isShow) {
        if (isShow){
            lineView.setVisibility(VISIBLE);
        }else {
            lineView.setVisibility(View.GONE);
        }
    }

    public void setItemIcon(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTextContent(String content) {
        contentView.setText(content);
    }

    /**
     * The title is written into the view cached as hintView, while setTextContent writes into
     * contentView.
     */
    public void setTitleContent(String title) {
        hintView.setText(title);
    }

    public interface ClickCallBack {

    }
}
