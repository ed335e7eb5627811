/*
 * When run, calls onFinish on the callback of the CountdownController it was built with, reading
 * that callback only at run time.
 */
package unnamed;

public class CountdownRunnable implements Runnable {
    public CountdownController countdownController;

    public CountdownRunnable(CountdownController countdownController) {
        this.countdownController = countdownController;
    }

    @Override
    public void run() {
        this.countdownController.callback.onFinish();
    }
}
