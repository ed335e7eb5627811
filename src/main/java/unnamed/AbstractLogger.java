/*
 * Base for loggers: log() hands a record to the subclass's write() only while the logger is
 * enabled and LogLevelChecks.isLoggable accepts the priority against the current level. The level
 * and enabled flag are volatile, so a change made on one thread is seen by threads that are
 * logging. The filter is stored and returned but is not consulted here.
 */
package unnamed;

public abstract class AbstractLogger {

    public volatile int level = LogLevels.DEFAULT;
    public volatile boolean enabled = true;
    public LogFilter filter = LogFilter.DEFAULT;

    public AbstractLogger() {
        this(LogLevels.DEFAULT, true, LogFilter.DEFAULT);
    }

    public AbstractLogger(int level, boolean enabled, LogFilter filter) {
        setLevel(level);
        setEnabled(enabled);
        setFilter(filter);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFilter(LogFilter filter) {
        this.filter = filter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(int priority, Thread thread, long timestampMillis, String tag, String message, Throwable t) {

        // Both checks run on every call, so a change to enabled or level applies from the next
        // record on.
        if (isEnabled() && LogLevelChecks.isLoggable(level, priority)) {
            write(priority, thread, timestampMillis, tag, message, t);
        }

    }

    public abstract void write(int priority, Thread thread, long timestampMillis,
                               String tag, String message, Throwable t);

    public boolean isEnabled() {
        return enabled;
    }

    public LogFilter getFilter() {
        return filter;
    }

}
