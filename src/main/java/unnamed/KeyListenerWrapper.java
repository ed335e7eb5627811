package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/** A {@link KeyListener} wrapper that offers key down events to a helper before the delegate. */
public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;
    public final KeyEventHelper keyHelper;

    /** Creates a new key listener wrapper that delegates to the specified listener. */
    public KeyListenerWrapper(KeyListener delegate) {
        // Uses a default helper; the second constructor allows supplying another one.
        this(delegate, new KeyEventHelper());
    }

    public KeyListenerWrapper(KeyListener delegate, KeyEventHelper keyHelper) {
        this.delegate = delegate;
        this.keyHelper = keyHelper;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // The helper goes first; when it handles the key, the delegate never sees the key down but
        // still receives the key up.
        return keyHelper.handleKeyDown(text, keyCode, event) || delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        // Key up, meta state and other events pass straight to the delegate unchanged.
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable text, int states) {
        delegate.clearMetaKeyState(view, text, states);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    /**
     * Helper for handling key down events.
     */
    public static class KeyEventHelper {
        /**
         * Handles key down events.
         *
         * @param text Editable text to receive the updates.
         * @param keyCode Key code of the pressed key.
         * @param event Details of the key event.
         * @return {@code true} if key handled, {@code false} otherwise;
         */
        public boolean handleKeyDown(Editable text, int keyCode, KeyEvent event) {
            // Kept as an instance method so a different helper can be passed through the
            // constructor.
            return EditableKeyHandler.handleKeyDown(text, keyCode, event);
        }
    }
}
