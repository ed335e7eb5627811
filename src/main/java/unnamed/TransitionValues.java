/*
 * Holds the captured values for one view, keyed by string, along with a list of transitions. Two
 * instances are equal when they refer to the same view object and have equal value maps. hashCode
 * combines the view's hash with the map's, and toString lists the view and each entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public final ArrayList<BaseTransition> listeners = new ArrayList<>();
    public View view;

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view2) {
        this.view = view2;
    }

    public boolean equals(Object other) {
        boolean result;
        block3: {
            block2: {
                if (!(other instanceof TransitionValues)) break block2;
                TransitionValues transitionValues = (TransitionValues)other;
                // The view is compared by identity and the values by content; the listeners list
                // plays no part.
                if (this.view != transitionValues.view || !this.values.equals(transitionValues.values)) break block2;
                result = true;
                break block3;
            }
            result = false;
        }
        return result;
    }

    public int hashCode() {
        // Needs a non-null view, so an instance from the no-argument constructor throws here until
        // view is set.
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    public String toString() {
        // The header's hash comes from hashCode, so printing also needs a view.
        String header = new StringBuilder().append("TransitionValues@").append(Integer.toHexString(this.hashCode())).append(":\n").toString();
        String withView = new StringBuilder().append(header).append("    view = ").append(this.view).append("\n").toString();
        // No newline follows the values label, so the first entry continues on that line.
        String result = new StringBuilder().append(withView).append("    values:").toString();
        for (String key : this.values.keySet()) {
            result = new StringBuilder().append(result).append("    ").append(key).append(": ").append(this.values.get(key)).append("\n").toString();
        }
        return result;
    }
}
