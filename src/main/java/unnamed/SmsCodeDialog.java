/*
 * Builds its views in code in onCreate: a tip text, a number field capped at CODE_LENGTH digits, a
 * resend line and a close line. Tip and countdown may be set before the dialog is created. They
 * are kept in fields and applied once the views exist. The dialog never counts down by itself;
 * each setCountdown call sets the value shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code entry: a tip line, a 6-digit field that hands the code over once complete, a resend
 * line showing the countdown, and a close line.
 */
public class SmsCodeDialog extends Dialog {
    /**
     * Both the input cap and the completion check use this value, so onCodeInput fires only at
     * exactly six digits.
     */
    public static final int CODE_LENGTH = 6;

    public interface Listener {
        void onClose();

        void onCodeInput(String smsCode);

        void onResend();
    }

    private Listener listener;
    private TextView tipView;
    private TextView resendView;
    private String tipText = "";
    private int countdown;

    public SmsCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTipText(String text) {
        tipText = text;
        if (tipView != null) {
            tipView.setText(text);
        }
    }

    public void setCountdown(int seconds) {
        countdown = seconds;
        if (resendView != null) {
            // For example, 30 shows "30s后重新发送", and 0 or a negative count shows "重新发送".
            resendView.setText(seconds > 0 ? seconds + "s后重新发送" : "重新发送");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        tipView = new TextView(getContext());
        root.addView(tipView);
        EditText codeView = new EditText(getContext());
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter drops input beyond six characters, so afterTextChanged never sees more than
        // six.
        codeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches six characters, so deleting one digit and
                // typing another reports the new code again.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onCodeInput(s.toString());
                }
            }
        });
        root.addView(codeView);
        resendView = new TextView(getContext());
        // Every click is passed on, whatever the countdown shows.
        resendView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResend();
            }
        });
        root.addView(resendView);
        TextView closeView = new TextView(getContext());
        closeView.setText("关闭");
        closeView.setOnClickListener(v -> {
            // onClose fires only from this line; closing the dialog any other way does not call
            // it.
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        root.addView(closeView);
        setContentView(root);
        // Applies values that were set before onCreate to the views just made.
        setTipText(tipText);
        setCountdown(countdown);
    }
}
