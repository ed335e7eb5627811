/*
 * Makes a new receiver and calls init on it; no reference to the receiver is kept.
 */
package unnamed;

/**
 * Registers with the push service: the app's push receiver sets the SDK flags, starts JPush,
 * listens for its messages and sets the alias and channel.
 */
public class StartupTaskD implements Task {
    @Override
    public void execute() {
        new JPushMessageReceiver().init();
    }
}
