/*
 * EditText that uses the right compound drawable from its layout as a clear button and can
 * reformat input as grouped digits. init captures that drawable and hides it. ClearTextWatcher
 * shows the icon whenever the text is non-empty, while FocusChangeListener shows it only when the
 * field is focused and has text. A tap released inside the icon's area empties the text, which
 * hides the icon again through the watcher. With style 1, the watcher rewrites the text to at most
 * 32 digits in groups of four separated by spaces.
 */
package com.solnotor.gezi.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清空图标的编辑文本框
 */
public class CleanableEditText extends EditText {

    Drawable clearDrawable;
    /**
     * The last visibility the watcher applied; it starts false to match the icon hidden by init.
     */
    boolean visible = false;
    int style = 0;

    final ClearTextWatcher textWatcher = new ClearTextWatcher();
    final FocusChangeListener focusListener = new FocusChangeListener();

    public CleanableEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CleanableEditText(final Context context) {
        this(context, null);
    }

    private void init() {
        // 获取 EditText 的 DrawableRight
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable; if the layout sets none, clearDrawable is null and the
        // clear icon never appears.
        clearDrawable = drawables[2];

        setOnFocusChangeListener(focusListener);
        // Removing first keeps the watcher from being added twice if init runs again.
        removeTextChangedListener(textWatcher);
        addTextChangedListener(textWatcher);
        // 初始时隐藏清空图标
        setClearDrawableVisible(false);
    }

    /**
     * 设置输入类型, 1 为银行卡号样式
     * @param style
     */
    public void setStyle(int style) {
        this.style = style;
        // Only style 1 changes the input type; other values are stored but leave the input type
        // untouched and turn off the formatting.
        if (style == 1) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * 在触摸时, 根据触摸场景来处理
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone runs from the width minus the total right padding to the width minus
            // the plain right padding, which covers the icon plus its drawable padding. For
            // example, width 500, padding 10 and a 40px icon with no drawable padding give 450 < x
            // < 490. When the icon is hidden both paddings match and the zone is empty.
            boolean touched = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touched) {
                // 设置内容为空字符串, 它会通知监听器从而 hide 掉图标
                setText("");
            }
        }
        // The event still goes to EditText, so its normal touch handling runs as well.
        return super.onTouchEvent(event);
    }

    /**
     * 设置 drawable 是否可见
     */
    protected void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible) {
            rightDrawable = clearDrawable;
        } else {
            rightDrawable = null;
        }
        // Re-reads the other three drawables each time so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * 监听焦点变化事件
     */
    class FocusChangeListener implements OnFocusChangeListener {
        private FocusChangeListener() {
        }

        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
            // Requires focus as well as text, unlike the watcher, and does not update the visible
            // cache.
            final boolean hasText = getText().toString().length() >= 1;
            setClearDrawableVisible(hasText && hasFocus);
        }
    }

    /**
     * 文本框中从文本框接收文本更改的通知
     */
    class ClearTextWatcher implements TextWatcher {
        /**
         * 存在有 string 的内容通知, 图标将会显示
         */
        @Override
        public void afterTextChanged(final Editable s) {
            boolean visible = getText().toString().length() >= 1;
            if (CleanableEditText.this.visible != visible) {
                CleanableEditText.this.visible = visible;
                setClearDrawableVisible(visible);
            }

            // 银行卡号样式: 最多32位数字, 每4位数字后加一个空格
            if (style == 1 && !isFormatted(s, 39, 5, ' ')) {
                // isFormatted guards the replace: replace fires afterTextChanged again, and the
                // second pass finds the text already formatted and stops. For example, typing
                // 12345 fails at index 4 and is rewritten to 1234 5.
                s.replace(0, s.length(), formatDigits(extractDigits(s, 32), 4, ' '));
            }
        }

        private boolean isFormatted(Editable s, int newLength, int groupNum, char groupSeparator) {
            // 39 is 32 digits plus 7 separators; with groupNum 5, every fifth position (indices 4,
            // 9 and so on) must be the separator and every other position a digit.
            boolean ok = s.length() <= newLength;
            for (int i = 0; i < s.length(); i++) {
                if (i > 0 && (i + 1) % groupNum == 0) {
                    ok &= groupSeparator == s.charAt(i);
                } else {
                    ok &= Character.isDigit(s.charAt(i));
                }
            }
            return ok;
        }

        private String formatDigits(char[] chars, int groupNum, char groupSeparator) {
            StringBuilder digitBuilder = new StringBuilder();
            for (int i = 0; i < chars.length; i++) {
                // Zero chars are the unused slots left by extractDigits, so trailing empty slots
                // add nothing.
                if (chars[i] == 0) {
                    continue;
                }
                digitBuilder.append(chars[i]);
                // A separator follows every fourth digit except in the last slot, so 32 digits
                // give 39 chars; a group ending at the end of shorter input, such as 4 digits,
                // still gets a trailing space.
                if (i > 0 && i < chars.length - 1 && (i + 1) % groupNum == 0) {
                    digitBuilder.append(groupSeparator);
                }
            }
            return digitBuilder.toString();
        }

        private char[] extractDigits(final Editable editable, final int maxSize) {
            // Digits past maxSize are dropped, and unused slots stay at char 0.
            char[] digits = new char[maxSize];
            int index = 0;
            for (int i = 0; i < editable.length() && index < maxSize; i++) {
                char current = editable.charAt(i);
                if (Character.isDigit(current)) {
                    digits[index++] = current;
                }
            }
            return digits;
        }

        /**
         * 在文本被调用更改前将内容通知,
         */
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {

        }

        /**
         * 在文本更改被指定的文本中被称为通知。
         */
        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
        }

    }

}
