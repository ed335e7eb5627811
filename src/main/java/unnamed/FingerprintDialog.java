/*
 * A dialog built from dialog_fingerprint in the GZDialog style. Its only hook is the cancel
 * button, whose text and click action setNegativeButton sets.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * Prompt shown while FingerprintAuthImpl waits for a finger, with one button that stops the wait.
 */
public class FingerprintDialog extends Dialog {
    public FingerprintDialog(Context context) {
        super(context, R.style.GZDialog);
        setContentView(R.layout.dialog_fingerprint);
    }

    /** An empty text keeps the button's own word. */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        // findViewById finds the button because the constructor has already set the content view.
        TextView button = findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        button.setOnClickListener(listener);
    }
}
