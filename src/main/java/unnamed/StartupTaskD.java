package unnamed;

/**
 * Registers with the push service and sets the alias and channel.
 */
public class StartupTaskD implements Task {
    @Override
    public void execute() {
        new JPushMessageReceiver().init();
    }
}
