/*
 * A two-button dialog whose Builder only collects texts and a listener. The views are filled in
 * onCreate, which runs on the first show, so changes to the builder made before then still take
 * effect. Each text view and button hides itself when its text is empty, and both buttons share
 * one click path that asks the listener whether to stay open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * Title, message and two buttons: cancel (which = 1) on the left, confirm (which = 2) on the
 * right. The listener gets the button and its text; unless it returns true the dialog closes. A
 * dialog given neither button text keeps a confirm button (确定) that closes it.
 */
public class ConfirmDialog extends Dialog {
    public static final int CANCEL = 1;
    public static final int CONFIRM = 2;

    public interface ClickListener {
        boolean onResult(int which, String text);
    }

    public static class Builder {
        CharSequence title;
        CharSequence message;
        CharSequence cancelText;
        CharSequence confirmText;
        ClickListener listener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(ContextHolder.getApplication().getString(resId));
        }

        public Builder setCancelText(CharSequence text) {
            this.cancelText = text;
            return this;
        }

        public Builder setCancelText(int resId) {
            return setCancelText(ContextHolder.getApplication().getString(resId));
        }

        public Builder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        public Builder setConfirmText(int resId) {
            return setConfirmText(ContextHolder.getApplication().getString(resId));
        }

        public Builder setClickListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Kept by reference; onCreate reads its fields.
     */
    final Builder builder;

    public ConfirmDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        bindText(R.id.tv_title, builder.title);
        bindText(R.id.tv_message, builder.message);
        bindButton(R.id.btn_cancel, builder.cancelText, CANCEL);
        // The fallback text applies only when both texts are empty. With only a cancel text set,
        // confirm stays empty and is hidden, which leaves the cancel button alone.
        bindButton(R.id.btn_confirm, TextUtils.isEmpty(builder.cancelText) && TextUtils.isEmpty(builder.confirmText)
                ? getContext().getString(R.string.dialog_confirm) : builder.confirmText, CONFIRM);
    }

    void bindText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        // GONE rather than INVISIBLE, so an empty title or message takes no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    void bindButton(int id, final CharSequence text, final int which) {
        bindText(id, text);
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, every click closes the dialog. A listener returning true keeps
                // it open. The text passed is the one the button shows, including the fallback
                // confirm text.
                boolean keep = builder.listener != null && builder.listener.onResult(which, String.valueOf(text));
                if (!keep) {
                    dismiss();
                }
            }
        });
    }
}
