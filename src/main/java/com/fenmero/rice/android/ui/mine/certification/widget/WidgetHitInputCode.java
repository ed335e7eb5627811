/*
 * Provides a labelled verification-code field next to a tappable "acquire code" text, with one
 * InputCodeCallback receiving both kinds of event. A tap on the acquire-code text goes to
 * onAcquireCodeClick only while the clickable flag is true. Every edit of the code field is passed
 * to onCodeChanged. setClickable is overridden to change only that flag, so it gates the
 * acquire-code tap rather than this layout's own clickable state.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * @Description 安全码输入框
 */
public class WidgetHitInputCode extends RelativeLayout {

    public InputCodeCallback callback;

    public TextView hintView;
    public TextView acquireCodeView;
    public EditText securityCodeInput;
    public ImageView lineView;

    /**
     * Starts as true; only setClickable changes it.
     */
    public boolean clickable = true;

    public WidgetHitInputCode(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_module_hint_input_code, this);
        hintView=(TextView)this.findViewById(R.id.item_hint);
        acquireCodeView=(TextView)this.findViewById(R.id.item_acquire_code);

        securityCodeInput=(EditText) this.findViewById(R.id.item_security_code);
        lineView=(ImageView) this.findViewById(R.id.item_line);

        acquireCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so changes made through setClickable take effect without
                // registering the listener again.
                if (callback != null && clickable){
                    callback.onAcquireCodeClick(v);
                }
            }
        });

        securityCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text, so the callback always gets the whole code and
                // not just the edited part.
                String content = getSecurityCodeInput(WidgetHitInputCode.this).getText().toString();

                // Empty text is reported too, so deleting the whole code gives an onCodeChanged
                // call.
                if (callback != null){
                    callback.onCodeChanged(content);
                }
            }
        });
    }

    public String getInputContent(){
        return securityCodeInput.getText().toString();
    }

    public EditText getInputView() {
        return securityCodeInput;
    }

    /**
     * Changes only the label shown on the acquire-code view; the clickable flag stays as it is.
     */
    public void setAcquireCode(String code){
        acquireCodeView.setText(code);
    }

    /**
     * Does not call super, so the View clickable state of this layout is left as it is and only
     * acquire-code taps are gated.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setEditType(int type){
        securityCodeInput.setInputType(type);
    }

    public void setHint(String hintValue){
        hintView.setText(hintValue);
    }

    public void setLineShow(boolean show){
        if (show){
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
    }

    /**
     * Replaces any filters already on the code field. For example, a value of 6 limits input to
     * six characters and cuts longer pasted text to six.
     */
    public void setMaxInput(int maxInput){
        InputFilter[] fiters = new InputFilter[1];
        fiters[0] = new InputFilter.LengthFilter(maxInput);
        securityCodeInput.setFilters(fiters);
    }

    /**
     * Despite its name, this sets the code field's hint, not its text.
     */
    public void setSecurityCode(String hintValue){
        securityCodeInput.setHint(hintValue);
    }

    /**
     * The one callback handles both the tap event and the text event; passing null turns both off.
     */
    public void setSelctClickCall(InputCodeCallback callback){
        this.callback = callback;
    }

    public WidgetHitInputCode(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }
    public WidgetHitInputCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor that the text watcher uses to read the code field.
     */
    public static EditText getSecurityCodeInput(WidgetHitInputCode instance) {
        return instance.securityCodeInput;
    }

    public interface InputCodeCallback {
        void onAcquireCodeClick(View v);
        void onCodeChanged(String code);
    }
}
