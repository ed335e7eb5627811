/*
 * The id is thrown away; only computing it early matters.
 */
package unnamed;

/**
 * Works out the device id once, before push and statistics ask for it.
 */
public class StartupTaskC implements Task {
    @Override
    public void execute() {
        DeviceIdentifier.getInstance().getDeviceId();
    }
}
