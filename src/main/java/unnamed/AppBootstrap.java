/*
 * Gathers tasks through Builder and runs them one after another on the calling thread, in
 * insertion order, then calls the callback if one is set. Builder.start returns an instance that
 * has already run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the application's startup tasks in the order they were added, then the callback.
 */
public final class AppBootstrap {
    public final List<Task> tasks;
    public final InitCallback callback;

    AppBootstrap(Builder builder) {
        // The builder's list is kept, not copied, so tasks added to that builder later also run on
        // a second start().
        tasks = builder.tasks;
        callback = builder.callback;
    }

    public void start() {
        for (Task task : tasks) {
            task.execute();
        }
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static final class Builder {
        final List<Task> tasks = new ArrayList<>();
        InitCallback callback;

        public Builder addTask(Task task) {
            tasks.add(task);
            return this;
        }

        public Builder setCallback(InitCallback callback) {
            this.callback = callback;
            return this;
        }

        public AppBootstrap start() {
            AppBootstrap bootstrap = new AppBootstrap(this);
            bootstrap.start();
            return bootstrap;
        }
    }
}
