/*
 * An EditText that shows its right compound drawable as a clear button only while it has text, and
 * empties itself when a touch ends over that drawable. With style 1 it also rewrites its content
 * into groups of four digits separated by spaces. The drawable is captured once at construction.
 * The focus listener and the text watcher then both toggle it through setClearDrawableVisible,
 * which swaps only the right slot. The watcher's regrouping replaces the whole text and so fires
 * the watcher again; that second pass sees formatted text and stops.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.solnotor.gslicai.R;

import java.lang.reflect.Field;

/**
 * desc: 带删除的EditText
 */
public class CleanableEditText extends androidx.appcompat.widget.AppCompatEditText {

    /**
     * Last emptiness state seen by the watcher, so the drawable is reset only when the text goes
     * from empty to non-empty or back.
     */
    public boolean hasText = false;
    public Drawable clearDrawable;
    /**
     * 0 leaves text as typed; 1 turns on digit grouping in afterTextChanged.
     */
    public int style = 0;

    public DeleteBtnListener deleteListener;
    public final CardNumberWatcher numberWatcher = new CardNumberWatcher();
    public final FocusClearListener focusListener = new FocusClearListener();

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Index 2 is the right drawable as given in XML, kept so it can be put back after being
        // hidden.
        clearDrawable = getCompoundDrawables()[2];
        //设置焦点改变的监听
        setOnFocusChangeListener(focusListener);
        // Removing first keeps the same watcher from being registered twice.
        removeTextChangedListener(numberWatcher);
        addTextChangedListener(numberWatcher);
        setClearDrawableVisible(false);
        setCursorResource(context, attrs);
    }

    /**
     * 设置光标资源，通过反射修改 TextView 的 mCursorDrawableRes
     *
     * @param attrs
     */
    public final void setCursorResource(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CleanableEditText);
        int cursorDrawableResId = typedArray.getResourceId(0, R.drawable.shape_edit_cursor_color);
        Field cursorDrawableRes = null;
        try {
            // TextView's private cursor field is set by reflection; if the field is missing or
            // inaccessible the error is printed and the default cursor stays.
            cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (cursorDrawableRes != null) {
            try {
                cursorDrawableRes.setAccessible(true);
                cursorDrawableRes.set(this, cursorDrawableResId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置，在 EditText的宽度-图标到控件右边的间距-图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // getTotalPaddingRight includes the right drawable and its padding, so the span
                // between the two edges is the drawable's column. When the drawable is hidden, the
                // span is empty and nothing is cleared. Height is not checked.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                //触摸位置在图标的区域就清空内容
                if (isInnerWidth) {
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标是否显示
     *
     * @param visible
     */
    public void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    /**
     * 设置删除键监听接口
     *
     * @param listener
     */
    public void setDeleteBtnListener(DeleteBtnListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 监听输入框焦点变化
     */
    public class FocusClearListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The drawable shows only when the field is both focused and non-empty; hasText is not
            // updated here.
            boolean hasContent = getText().toString().length() >= 1;
            CleanableEditText.this.setClearDrawableVisible(hasContent && hasFocus);
        }
    }

    /**
     * 监听输入框内容变化
     */
    public class CardNumberWatcher implements TextWatcher {
        /**
         * 在目标字符中的每隔step位置插入指定字符
         *
         * @param digits
         * @param step
         * @param separator
         * @return
         */
        public final String insertSeparator(char[] digits, int step, char separator) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digits.length; ++i) {
                // Unused slots from extractDigits hold '\0' and are skipped.
                if (digits[i] != '\0') {
                    sb.append(digits[i]);
                    // A separator follows every step-th slot except the array's last. For example,
                    // with step 4 and "12345678" padded by '\0', the result is "1234 5678 ",
                    // trailing space included.
                    if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % step) == 0)) {
                        sb.append(separator);
                    }
                }
            }
            return sb.toString();
        }

        /**
         * 目标字符串是否是指定格式：不超过最大长度，每隔step位是分割字符，其余都是数字
         *
         * @param text      目标字符串
         * @param maxlen    目标字符串的最大长度
         * @param step      每隔多少位
         * @param separator 分割字符
         * @return
         */
        public final boolean isFormatted(Editable text, int maxlen, int step, char separator) {
            // The limit 39 equals 32 digits plus 7 separators.
            boolean result = (text.length() <= maxlen);
            for (int i = 0; i < text.length(); ++i) {
                boolean retval = false;
                // Every fifth character (positions 4, 9, 14 and so on) must be the separator, and
                // all others must be digits; an empty text counts as formatted.
                if ((i > 0) && (((i + 1) % step) == 0)) {
                    retval = (separator == text.charAt(i));
                } else {
                    retval = Character.isDigit(text.charAt(i));
                }
                result &= retval;
            }
            return result;
        }

        /**
         * 提取所有数字字符
         *
         * @param text      目标字符串
         * @param maxdigits 最大长度
         * @return
         */
        public final char[] extractDigits(Editable text, int maxdigits) {
            // Non-digits are dropped, digits past maxdigits are ignored, and unfilled slots stay
            // '\0'.
            char[] digits = new char[maxdigits];
            for (int i = 0, j = 0; (i < text.length()) && (j < digits.length); ++i) {
                if (Character.isDigit(text.charAt(i))) {
                    digits[j++] = text.charAt(i);
                }
            }
            return digits;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean hasContent = getText().toString().length() >= 1;
            //控制清除按钮的显示
            if (CleanableEditText.this.hasText != hasContent) {
                CleanableEditText.this.hasText = hasContent;
                CleanableEditText.this.setClearDrawableVisible(hasContent);
            }
            // 此处自动调节样式，style == 1时每四位数字加空格，0是普通样式
            if (style == 1 && !isFormatted(s, 39, 5, ' ')) {
                int maxNumberSize = 32;
                int step = 4;
                char separator = ' ';
                char[] digits = extractDigits(s, maxNumberSize);
                s.replace(0, s.length(), insertSeparator(digits, step, separator));
            }
        }
    }

    /**
     * 样式控制
     *
     * @param style int类型的样式控制
     */
    public void setStyle(int style) {
        this.style = style;
        if (this.style == 1) {
            // Existing text is not regrouped until it next changes.
            this.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * 使用删除键内容监听接口
     * style 0 内容无变化 如：姓名、密码、邮箱等
     * style 1 内容变化 如：银行卡 每四位加空格
     */
    public interface DeleteBtnListener {

    }
}
