/*
 * A modal progress dialog whose message line hides itself when empty; setProgress also moves the
 * progress bar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * A spinner shown while a request runs, with an optional message (and progress for uploads).
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // The content is set in the constructor, so the findViewById calls in the setters work
        // right away.
        setContentView(R.layout.dialog_loading);
        // Taps outside don't close it, but the back key still can, because a Dialog is cancelable
        // by default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        TextView view = findViewById(R.id.tv_message);
        view.setText(message);
        view.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setProgress(CharSequence message, int progress) {
        setMessage(message);
        ((ProgressBar) findViewById(R.id.progress)).setProgress(progress);
    }
}
