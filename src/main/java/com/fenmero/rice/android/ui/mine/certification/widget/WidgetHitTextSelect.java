/*
 * Builds a labelled selection row from a layout holding a hint label, a value text, an arrow icon
 * and a divider line. Taps on the row layout are forwarded to one SelectClickCallback, and so are
 * taps on the value text when bigClickRegion is set. The callback decides what picker to open. The
 * owner then writes the picked value back through setContent and can flip the arrow with
 * setArrowIcon.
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
 * Hint     : Fighting!!! <br/>
 * Desc     : 准备选择文字的控件<br/>
 */
public class WidgetHitTextSelect extends RelativeLayout{

    public RelativeLayout selectLayout = null;
    public TextView hintText  = null;
    public TextView contentText  = null;
    public ImageView arrowIcon   = null;
    public ImageView lineIcon   = null;
    /**
     * Records the last direction passed to setArrowIcon.
     */
    public boolean   arrowUp    = false;
    /**
     * When false, taps on contentText are consumed by its own listener and reach no callback. When
     * true, they are forwarded like taps on the row.
     */
    public  boolean  bigClickRegion = false ;

    public  SelectClickCallback selectClickCall;

    public WidgetHitTextSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WidgetHitTextSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetHitTextSelect(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.item_module_hint_text_select, this);
        selectLayout = (RelativeLayout)findViewById(R.id.item_select_rl);
        hintText    = (TextView)  findViewById(R.id.item_hint);
        contentText = (TextView)  findViewById(R.id.item_content);
        arrowIcon   = (ImageView) findViewById(R.id.item_select);
        lineIcon    = (ImageView) findViewById(R.id.item_line);

        // Row taps reach the callback whenever one is set, regardless of bigClickRegion.
        selectLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(selectClickCall!=null){
                    selectClickCall.onSelect(v);
                }
            }
        });

        contentText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(selectClickCall!=null&&bigClickRegion){
                    selectClickCall.onSelect(v);
                }
            }
        });
    }

    public String getContentValue(){
        return contentText.getText().toString();
    }

    public TextView getContentView(){
        return contentText;
    }

    /**
     * Rotation is absolute: true animates to 180 degrees and false back to 0 over 500 ms. Calling
     * twice with true therefore leaves the arrow at 180 rather than turning it further.
     */
    public void setArrowIcon(boolean isup){
        if(isup){
            arrowUp =isup;
            arrowIcon.animate().setDuration(500).rotation(180).start();
        }else {
            arrowUp =isup;
            arrowIcon.animate().setDuration(500).rotation(0).start();
        }
    }

    public void setBigClickRegion(boolean bigClickRegion) {
        this.bigClickRegion = bigClickRegion;
    }

    public void setHint(String content){
        hintText.setText(content);
    }

    public void setHintId(int id){
        hintText.setText(id);
    }

    public void setLineShow(boolean show){
        if(show){
            lineIcon.setVisibility(VISIBLE);
        }else {
            lineIcon.setVisibility(GONE);
        }
    }

    public void setSelctClickCall(SelectClickCallback selectClickCall) {
        this.selectClickCall = selectClickCall;
    }

    public void setTextContentId(int id){
        contentText.setText(id);
    }

    /** Shows the text: dark when it is a chosen value, grey when it is a prompt. */
    public void setContent(String content, boolean chosen){
        // t_color_1 is used when chosen is true and t_color_8 otherwise. The colour is set on
        // every call, so showing a prompt after a value switches the colour back.
        contentText.setText(content);
        contentText.setTextColor(getResources().getColor(chosen ? R.color.t_color_1 : R.color.t_color_8));
    }

    /**
     * 模块点击回调接口
     */
    public interface SelectClickCallback {

        /**
         * v is whichever view was tapped, either the row layout or contentText.
         */
        void onSelect(View v);
    }

}
