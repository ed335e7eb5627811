/*
 * Provides a labelled input field with a clear icon and a tappable prompt area, all reporting to
 * one PromptInputCallback. The text watcher and focus listener decide the clear icon's visibility.
 * Focus or typed text shows it, while empty text or lost focus hides it. Tapping the clear icon
 * empties the field, which fires onInputChanged with "" and then onClearClick. Taps on the prompt
 * area go to onPromptClick. setInputHint sets suppressClear, and the watcher clears that flag on
 * the next non-empty change without showing the icon.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
 * @Description 带提示图标的输入框
 */
public class WidgetHitInputPrompt extends RelativeLayout {

    public PromptInputCallback callback;

    public TextView hintView;
    public EditText inputView;
    public ImageView clearIcon;
    public ImageView promptIcon;
    public RelativeLayout promptLayout;

    public String validationRule = "";

    /**
     * A one-shot flag cleared by the first afterTextChanged that sees non-empty text; that change
     * then leaves the icon hidden or shown as it was. Changes to empty text leave the flag set.
     */
    public boolean suppressClear = false;

    public WidgetHitInputPrompt(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_module_hint_input_prompt, this);
        promptLayout = (RelativeLayout) this.findViewById(R.id.item_prompt_rl);
        hintView=(TextView)this.findViewById(R.id.item_hint);
        inputView=(EditText)this.findViewById(R.id.item_input);
        clearIcon=(ImageView)this.findViewById(R.id.item_clear);
        promptIcon = (ImageView)this.findViewById(R.id.item_prompt);

        // Hidden from the start, so the field shows no clear icon before it gets focus or an edit.
        clearIcon.setVisibility(INVISIBLE);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = getInputEditText(WidgetHitInputPrompt.this).getText().toString();

                // Empty text always hides the icon, whatever suppressClear holds.
                if (TextUtils.isEmpty(content)){
                    getClearIcon(WidgetHitInputPrompt.this).setVisibility(INVISIBLE);
                } else {
                    if (suppressClear) {
                        suppressClear = false;
                    } else {
                        getClearIcon(WidgetHitInputPrompt.this).setVisibility(VISIBLE);
                    }
                }

                // Every change, including empty content, is passed to onInputChanged; the clear
                // icon additionally reports through onClearClick.
                if (getCallback(WidgetHitInputPrompt.this) != null){
                    getCallback(WidgetHitInputPrompt.this).onInputChanged(content, true);
                }
            }
        });

        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone shows the icon even on an empty field; the next text change can hide
                // it again.
                if (hasFocus){
                    getClearIcon(WidgetHitInputPrompt.this).setVisibility(VISIBLE);
                } else {
                    getClearIcon(WidgetHitInputPrompt.this).setVisibility(INVISIBLE);
                }
            }
        });

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs the watcher immediately, so the callback receives
                // onInputChanged("", true) before the onClearClick call below.
                getInputEditText(WidgetHitInputPrompt.this).setText("");

                if (getCallback(WidgetHitInputPrompt.this) != null){
                    getCallback(WidgetHitInputPrompt.this).onClearClick();
                }
            }
        });

        promptLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is looked up on each tap, so one registered after initView still
                // receives prompt taps.
                if (getCallback(WidgetHitInputPrompt.this) != null){
                    getCallback(WidgetHitInputPrompt.this).onPromptClick(v);
                }
            }
        });
    }

    public String getInputContent(){
        return inputView.getText().toString();
    }

    public void setEditType(int type){
        inputView.setInputType(type);
    }

    public void setHint(String hintValue){
        hintView.setText(hintValue);
    }

    /**
     * Setting a hint does not run the text watcher, so the flag stays set until the next non-empty
     * text change, and that change does not show the clear icon.
     */
    public void setInputHint(String hintValue){
        suppressClear = true;
        inputView.setHint(hintValue);
    }

    /**
     * Replaces any filters already on the field. For example, 11 limits input to eleven characters
     * and cuts longer pasted text.
     */
    public void setMaxInput(int maxInput){
        InputFilter[] fiters = new InputFilter[1];
        fiters[0] = new InputFilter.LengthFilter(maxInput);
        inputView.setFilters(fiters);
    }

    public void setPromptIcon(int iconResourceId){
        promptIcon.setImageResource(iconResourceId);
    }

    /**
     * Registers the single callback used for text changes, clear taps and prompt taps; passing
     * null turns all three off.
     */
    public void setSelctClickCall(PromptInputCallback callback){
        this.callback = callback;
    }

    public void setValidationRule(String rule) {
        validationRule = rule;
    }

    public WidgetHitInputPrompt(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }
    public WidgetHitInputPrompt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These static accessors are what the anonymous listeners in initView use to reach the field,
     * the icon and the callback.
     */
    public static EditText getInputEditText(WidgetHitInputPrompt instance) {
        return instance.inputView;
    }

    public static ImageView getClearIcon(WidgetHitInputPrompt instance) {
        return instance.clearIcon;
    }

    public static PromptInputCallback getCallback(WidgetHitInputPrompt instance) {
        return instance.callback;
    }

    public interface PromptInputCallback {
        void onInputChanged(String value, boolean userInputEnable);
        void onClearClick();
        void onPromptClick(View view);
    }
}
