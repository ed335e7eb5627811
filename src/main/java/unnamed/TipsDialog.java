/*
 * A dialog that cannot be cancelled by the user and has one acknowledge button. Type 2 shows a
 * message from the caller and runs a callback when acknowledged; any other type shows a fixed
 * asset layout. configure must be called before the dialog is first shown, because onCreate reads
 * these fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnotor.gslicai.R;

public class TipsDialog extends Dialog {

    public int dialogType = 1;
    public String message;
    public Callback confirmCallback;

    public TipsDialog(Context context) {
        super(context, R.style.GZDialog);
    }

    public void configure(int dialogType, String message, Callback callback) {
        this.dialogType = dialogType;
        this.message = message;
        this.confirmCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than 2, including the default 1, uses the asset layout and ignores the
        // message.
        if (dialogType == 2) {
            setContentView(R.layout.dialog_tips);
            TextView tvTipsContent = findViewById(R.id.tv_tips_content);
            tvTipsContent.setText(message);
        } else {
            setContentView(R.layout.dialog_asset);
        }
        setCancelable(false);
        findViewById(R.id.tv_me_know).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback runs before cancel, and only for type 2.
                        if (dialogType == 2 && confirmCallback != null) {
                            confirmCallback.callback();
                        }
                        cancel();
                    }
                }
        );
    }
}
