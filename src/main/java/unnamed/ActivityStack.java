package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one-shot enter and exit flags for each class, keyed by simple class name. Two classes with
 * the same simple name share flags. Classes with an empty simple name are ignored everywhere.
 */
public class ActivityStack {
    public static ActivityStack instance;
    public Map<String, Boolean> enterFlags = new HashMap<>();
    public Map<String, Boolean> exitFlags = new HashMap<>();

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

    public void add(Class clazz) {
        registerClass(clazz);
    }

    public void remove(Class clazz) {
        unregisterClass(clazz);
    }

    /**
     * Marks a registered class as needing a reload when it next shows.
     */
    public void refresh(Class clazz) {
        setEnterFlag(clazz);
    }
}
