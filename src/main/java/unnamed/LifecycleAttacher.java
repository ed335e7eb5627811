/*
 * Abstract handle with release and dump; attach builds the implementation from an object that is
 * both a lifecycle owner and a config provider, passing its config.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

@SuppressWarnings("WeakerAccess")
public abstract class LifecycleAttacher {

    public abstract void release();

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public static <T extends LifecycleOwner & ConfigProvider> LifecycleAttacher attach(T t) {
        return new LifecycleAttacherImpl(t, t.getConfig());
    }
}
