/*
 * Abstract base for a set of widget settings: mode, priority, a flag, an optional regex tag
 * pattern and custom attributes. Subclasses load these settings, clone the state, collect names
 * and apply values to a map of AttributeValues. copyFrom and setMode return this, so calls can be
 * chained.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class WidgetState {

    /**
     * Default for mode and priority, marking them as not set.
     */
    public static int UNSET = -1;

    public int mode = UNSET;
    public int priority = UNSET;
    public int flag;
    public String tagPattern = null;
    public HashMap<String, ConstraintAttribute> customAttributes;

    public abstract void load(Context context, AttributeSet attrs);

    public WidgetState copyFrom(WidgetState state) {
        this.priority = state.priority;
        this.mode = state.mode;
        this.tagPattern = state.tagPattern;
        this.flag = state.flag;
        // The map reference is shared, not copied, so later changes to it show up in both states.
        this.customAttributes = state.customAttributes;
        return this;
    }

    public WidgetState setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public abstract WidgetState clone();

    /**
     * Whether the tag matches the tag pattern
     */
    public boolean matchesTag(String tag) {
        if (this.tagPattern == null || tag == null) {
            return false;
        }
        // The pattern must match the whole tag; for example, "btn.*" matches "btn1" but not
        // "mybtn1".
        return tag.matches(tagPattern);
    }

    public void collectIds(HashMap<String, Integer> names) {

    }

    public abstract void collectNames(HashSet<String> attrs);

    public abstract void applyTo(HashMap<String, AttributeValues> mConstraints);

    public void setPriority(int s) {
        priority = s;
    }

    /**
     * Change the object into a boolean
     */
    public boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        // Other values go through toString, so only a case-insensitive "true" gives true, and a
        // null value throws a NullPointerException.
        return Boolean.parseBoolean(value.toString());
    }

    public float toFloat(Object value) {
        if (value instanceof Float) {
            return (float) value;
        }
        return Float.parseFloat(value.toString());
    }

    public int toInt(Object value) {
        if (value instanceof Integer) {
            return (int) value;
        }
        return Integer.parseInt(value.toString());
    }
}
