/*
 * Provides a labelled text field with a clear icon and reports each text change to a registered
 * InputChangeCallback. The text watcher, the focus listener and the clear icon together decide
 * whether the icon is visible. Gaining focus shows it, losing focus or emptying the text hides it,
 * and typing non-empty text shows it. setInputContent sets suppressClear so that the text it
 * writes does not show the icon. The static accessors give the anonymous listeners access to the
 * instance's views and callback.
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
 * @Description 输入框
 */
public class WidgetHitInput extends RelativeLayout {

    public InputChangeCallback inputCallback;

    public TextView hintView;
    public EditText inputView;
    public ImageView clearIcon;

    public String validationRule = "";

    /**
     * A one-shot flag that the watcher clears on the next non-empty change. For example,
     * setInputContent("abc") sets it, and the watcher then sees "abc", clears the flag and leaves
     * the icon as it was. setInputContent("") leaves the flag set, so the next non-empty change,
     * even a typed one, also skips showing the icon.
     */
    public boolean suppressClear = false;

    public WidgetHitInput(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_module_hint_input, this);
        hintView=(TextView)this.findViewById(R.id.item_hint);
        inputView=(EditText)this.findViewById(R.id.item_content);
        clearIcon=(ImageView)this.findViewById(R.id.item_clear);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = getInputEditText(WidgetHitInput.this).getText().toString();

                // Empty text always hides the icon and does not look at suppressClear.
                if (TextUtils.isEmpty(content)){
                    getClearIcon(WidgetHitInput.this).setVisibility(INVISIBLE);
                } else {
                    if (suppressClear) {
                        suppressClear = false;
                    } else {
                        getClearIcon(WidgetHitInput.this).setVisibility(VISIBLE);
                    }
                }

                // Every change, including empty content, is passed to the callback; the second
                // argument is always true.
                if (getInputCallback(WidgetHitInput.this) != null){
                    getInputCallback(WidgetHitInput.this).onInputChanged(content, true);
                }
            }
        });

        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Focus alone shows the icon even when the field is empty; the next text
                    // change can hide it again.
                    getClearIcon(WidgetHitInput.this).setVisibility(VISIBLE);
                } else {
                    getClearIcon(WidgetHitInput.this).setVisibility(INVISIBLE);
                }
            }
        });

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing triggers afterTextChanged with empty text, which hides the icon and
                // reports the empty content.
                getInputEditText(WidgetHitInput.this).setText("");
            }
        });
    }

    public String getInputContent(){
        return inputView.getText().toString();
    }

    /**
     * Takes an InputType value, which replaces the field's whole input type.
     */
    public void setEditType(int type){
        inputView.setInputType(type);
    }

    public void setHint(String hintValue){
        hintView.setText(hintValue);
    }

    public void setHintId(int hintId){
        hintView.setText(hintId);
    }

    /**
     * The flag must be set before setText, because setText runs afterTextChanged immediately, and
     * that call reads and clears the flag.
     */
    public void setInputContent(String content){
        suppressClear = true;
        inputView.setText(content);
    }

    /**
     * Unlike setInputContent, this does not set suppressClear, so non-empty text from a resource
     * shows the clear icon.
     */
    public void setInputContentId(int contentId){
        inputView.setText(contentId);
    }

    public void setInputHint(String hintValue){
        inputView.setHint(hintValue);
    }

    public void setInputHintId(int hintId){
        inputView.setHint(hintId);
    }

    /**
     * Replaces any filters already on the field, including ones set in the layout. A length of 0
     * rejects all input, and longer pasted text is cut to the limit.
     */
    public void setMaxLength(int length){
        InputFilter[] fiters = new InputFilter[1];
        fiters[0] = new InputFilter.LengthFilter(length);
        inputView.setFilters(fiters);
    }

    /**
     * Despite its name, this registers the text-change callback; passing null stops the reports.
     */
    public void setSelctClickCall(InputChangeCallback callback){
        inputCallback = callback;
    }

    public void setValidationRule(String rule) {
        validationRule = rule;
    }

    public WidgetHitInput(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }
    public WidgetHitInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These static accessors are what the anonymous listeners in initView use to reach the view
     * and callback fields.
     */
    public static EditText getInputEditText(WidgetHitInput instance) {
        return instance.inputView;
    }

    public static ImageView getClearIcon(WidgetHitInput instance) {
        return instance.clearIcon;
    }

    public static InputChangeCallback getInputCallback(WidgetHitInput instance) {
        return instance.inputCallback;
    }

    public interface InputChangeCallback {
        void onInputChanged(String value, boolean userInputEnable);
    }
}
