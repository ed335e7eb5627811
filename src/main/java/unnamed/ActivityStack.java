package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities and pages that are alive, keyed by simple class name, in the order they came to
 * the front: activities from onCreate to onDestroy (BaseActivity), pages from onCreate to onDestroy,
 * coming to the top each time they are shown (BaseFragment). Each also holds one-shot enter and
 * exit flags. Two classes with the same simple name share an entry. Classes with an empty simple
 * name are ignored everywhere.
 */
public class ActivityStack {
    public static ActivityStack instance;
    public Map<String, Boolean> enterFlags = new HashMap<>();
    public Map<String, Boolean> exitFlags = new HashMap<>();
    /** Names on the stack, the one in front last. */
    public List<String> stack = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (null == instance) {
            synchronized (ActivityStack.class) {
                if (null == instance) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Only registered classes can have their flag set. For unregistered classes this call does
     * nothing.
     */
    public void setEnterFlag(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            if (this.enterFlags.containsKey(clazz.getSimpleName())) {
                this.enterFlags.put(clazz.getSimpleName(), true);
            }
        }
    }

    public void setExitFlag(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            if (this.exitFlags.containsKey(clazz.getSimpleName())) {
                this.exitFlags.put(clazz.getSimpleName(), true);
            }
        }
    }

    /**
     * Reads the flag and clears it, so each set is reported at most once. An unregistered class
     * always gives false.
     */
    public boolean consumeEnterFlag(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            if (this.enterFlags.containsKey(clazz.getSimpleName())) {
                Boolean ret = this.enterFlags.get(clazz.getSimpleName());
                boolean enterFlag = ret.booleanValue();
                if (enterFlag) {
                    this.enterFlags.put(clazz.getSimpleName(), false);
                }
                return enterFlag;
            }
        }
        return false;
    }

    public boolean consumeExitFlag(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            if (this.exitFlags.containsKey(clazz.getSimpleName())) {
                Boolean ret = this.exitFlags.get(clazz.getSimpleName());
                boolean isExitByQuit = ret.booleanValue();
                if (isExitByQuit) {
                    this.exitFlags.put(clazz.getSimpleName(), false);
                }
                return isExitByQuit;
            }
        }
        return false;
    }

    /**
     * Registering resets both flags to false, even for a class that is already registered.
     */
    public void registerClass(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            this.enterFlags.put(clazz.getSimpleName(), false);
            this.exitFlags.put(clazz.getSimpleName(), false);
        }
    }

    /**
     * After unregistering, set calls are ignored and consume calls return false.
     */
    public void unregisterClass(Class clazz) {
        if (clazz != null && !TextUtils.isEmpty(clazz.getSimpleName())) {
            this.enterFlags.remove(clazz.getSimpleName());
            this.exitFlags.remove(clazz.getSimpleName());
        }
    }

    /** An activity or page is created: registered with cleared flags, in front. */
    public void add(Class clazz) {
        registerClass(clazz);
        show(clazz);
    }

    public void remove(Class clazz) {
        unregisterClass(clazz);
        if (clazz != null) {
            stack.remove(clazz.getSimpleName());
        }
    }

    /** A registered page shown to the user comes to the front; its flags stay. */
    public void show(Class clazz) {
        if (contains(clazz)) {
            stack.remove(clazz.getSimpleName());
            stack.add(clazz.getSimpleName());
        }
    }

    /** Whether the activity or page is alive (on the stack). */
    public boolean contains(Class clazz) {
        return clazz != null && !TextUtils.isEmpty(clazz.getSimpleName()) && enterFlags.containsKey(clazz.getSimpleName());
    }

    /** Whether the activity or page is the one in front: the last created or shown of those alive. */
    public boolean isTop(Class clazz) {
        return contains(clazz) && !stack.isEmpty() && stack.get(stack.size() - 1).equals(clazz.getSimpleName());
    }

    /**
     * Marks a registered class as needing a reload when it next shows.
     */
    public void refresh(Class clazz) {
        setEnterFlag(clazz);
    }
}
