/*
 * Wraps a context so that layout inflation through it uses an inflater bound to this wrapper.
 * Every other service comes from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * The context that hands out the application's layout inflater.
 */
public class LayoutContextWrapper extends ContextWrapper {
    public LayoutInflater inflater;

    public LayoutContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // Cloned once and cached, so every view inflated through it gets this wrapper as
                // its context.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }
}
