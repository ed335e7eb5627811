/*
 * Builds a row with a hint label, a content text, an optional content icon, a bottom line and a
 * rotatable arrow inside a select area. A tap on the select area reaches the registered callback
 * only when a callback is set and setSelectIconVisible(true) has been called. The select area is
 * made invisible in initView, and no method here makes it visible again. It stays hidden unless a
 * caller changes the visibility of selectLayout directly.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * @Description 输入框
 */
public class WidgetHitImageText extends RelativeLayout {

    public TextView hintView;
    public TextView contentView;
    public ImageView lineView;
    public ImageView selectIcon;
    public ImageView contentIcon;
    public RelativeLayout selectLayout;

    /**
     * Holds the direction last passed to setArrowIcon; true means the arrow is turned to 180
     * degrees.
     */
    public boolean arrowRotated = false;

    /**
     * Gates taps on the select area; only setSelectIconVisible changes it.
     */
    public boolean selectEnabled = false;

    public ImageTextClickCallback clickCallback;

    public WidgetHitImageText(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_module_hint_image_text, this);
        selectLayout=(RelativeLayout) this.findViewById(R.id.item_select_rl);
        contentIcon = (ImageView) this.findViewById(R.id.content_icon);
        hintView=(TextView)this.findViewById(R.id.item_hint);
        contentView=(TextView)this.findViewById(R.id.item_content);
        selectIcon=(ImageView)this.findViewById(R.id.item_select);
        lineView = (ImageView)this.findViewById(R.id.item_line);

        selectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are checked on every tap, so registering a callback or enabling
                // selection later takes effect at once.
                if (clickCallback != null && selectEnabled){
                    clickCallback.onSelect(v);
                }
            }
        });

        selectLayout.setVisibility(INVISIBLE);
    }

    /**
     * Makes the icon visible before returning it, so a caller can set an image without showing the
     * icon separately. clearContentIcon undoes this.
     */
    public ImageView getContentIcon(){
        if (contentIcon.getVisibility() != VISIBLE){
            contentIcon.setVisibility(VISIBLE);
        }

        return contentIcon;
    }

    public String getContentValue(){
        return contentView.getText().toString();
    }

    public void setArrowIcon(boolean arrowUp){
        if (arrowUp){
            arrowRotated = arrowUp;
            // Rotates to the absolute angle 180 over 500 ms, so calling it twice with true does
            // not turn the arrow further.
            selectIcon.animate().setDuration(500).rotation(180).start();
        } else {
            arrowRotated = arrowUp;
            selectIcon.animate().setDuration(500).rotation(0).start();
        }
    }

    public void setHint(String hintValue){
        hintView.setText(hintValue);
    }

    /** Shows the text: dark when it is a chosen value, grey when it is a prompt. */
    public void setContent(String content, boolean chosen){
        contentView.setText(content);
        contentView.setTextColor(getResources().getColor(chosen ? R.color.t_color_1 : R.color.t_color_8));
    }

    public void clearContentIcon(){
        // Removes the drawable as well as hiding the icon. A later getContentIcon call shows an
        // empty icon until a new image is set.
        contentIcon.setImageDrawable(null);
        contentIcon.setVisibility(GONE);
    }

    public void setLineShow(boolean show){
        if (show){
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
    }

    public void setSelctClickCall(ImageTextClickCallback callback){
        clickCallback = callback;
    }

    /**
     * Also turns taps on the select area on or off through selectEnabled, not only the arrow's
     * visibility.
     */
    public void setSelectIconVisible(boolean visible) {
        selectEnabled = visible;

        if (visible){
            selectIcon.setVisibility(VISIBLE);
        } else {
            selectIcon.setVisibility(GONE);
        }
    }

    public WidgetHitImageText(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }
    public WidgetHitImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface ImageTextClickCallback {
        void onSelect(View v);
    }
}
