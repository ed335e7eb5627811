/*
 * Shows a hint and a slider from 0 to 100. Releasing the slider short of the end snaps it back.
 * Releasing it at the end closes the dialog and reports success. verify only stores the listener,
 * so it must run before the user finishes the slide, and the caller still has to show the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.UUID;

/**
 * Stand-in for the slide captcha: the user drags the slider to the end, and the listener gets
 * result 1 with a fresh ticket and random string, as the captcha service hands back.
 */
public class SlideVerifyDialog extends Dialog {

    public interface Listener {
        void onResult(int errCode, String ticket, String randstr);
    }

    private Listener listener;

    public SlideVerifyDialog(Context context) {
        super(context);
    }

    public void verify(Context context, Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView hint = new TextView(getContext());
        hint.setText("向右拖动滑块完成验证");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);
        SeekBar slider = new SeekBar(getContext());
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a release at exactly max counts: at 99 of 100 the slider resets to 0 and
                // nothing is reported.
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                    return;
                }
                // Dismissed first, so the listener runs with the dialog already closing.
                dismiss();
                if (listener != null) {
                    // The ticket is a random UUID and randstr is the current nanoTime in hex, so
                    // each success gives new values.
                    listener.onResult(1, UUID.randomUUID().toString(), Long.toHexString(System.nanoTime()));
                }
            }
        });
        root.addView(slider);
        setContentView(root);
    }
}
