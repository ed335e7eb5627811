/*
 * Each span runs its Runnable when clicked and draws in the given colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text spans in a colour from the resources, without the underline.
 */
public final class SpanFactory {

    /**
     * colorRes must be a colour resource id, resolved through ResUtils every time the span draws;
     * a null onClick throws when the span is clicked.
     */
    public static ClickableSpan createClickableSpan(int colorRes, Runnable onClick) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtils.getColor(colorRes));
                ds.setUnderlineText(false);
            }
        };
    }
}
