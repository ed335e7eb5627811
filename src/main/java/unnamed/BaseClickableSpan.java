package unnamed;

import android.text.style.ClickableSpan;

/** A clickable span; the screen that makes one says what a click does and how it looks. */
public abstract class BaseClickableSpan extends ClickableSpan {
}
