/*
 * Wraps a java.util.Timer that can be cancelled and later recreated: cancel stops and drops the
 * timer and blocks scheduling, and reset lifts the block and creates a timer if none exists.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class ResettableTimer {
    public Timer timer;
    public boolean cancelled;

    public ResettableTimer() {
        timer = new Timer();
    }

    public void reset() {
        z92.b("WbTimer", "reset");
        cancelled = false;
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void schedule(TimerTask timerTask, long delay, long interval) {
        if (this.cancelled) {
            z92.b("WbTimer", "timer cancelled,no need go on.");
        } else {
            // At fixed rate, late runs are caught up so the period is kept.
            timer.scheduleAtFixedRate(timerTask, delay, interval);
        }
    }

    public void cancel() {
        z92.b("WbTimer", "cancel");
        this.cancelled = true;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
