/*
 * Registers three boolean measurement-session flags in the measurement package's config namespace,
 * each defaulting to true, and exposes the reset-and-enable flag through MeasurementFlags.
 */
package unnamed;

public final class MeasurementSessionFlags implements MeasurementFlags {
    public static final Flag<Boolean> checkOnResetAndEnable2;
    public static final Flag<Boolean> checkOnStartup;
    public static final Flag<Boolean> startSessionBeforeViewScreen;

    static {
        FlagFactory flagFactory = new FlagFactory(ConfigNamespaces.forPackage("com.google.android.gms.measurement"));
        // The key ends in 2 while checkOnResetAndEnable drops the suffix; that method reads this
        // flag.
        checkOnResetAndEnable2 = flagFactory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        checkOnStartup = flagFactory.createBoolean("measurement.client.sessions.check_on_startup", true);
        startSessionBeforeViewScreen = flagFactory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override // unnamed.MeasurementFlags
    public final boolean checkOnResetAndEnable() {
        return checkOnResetAndEnable2.get().booleanValue();
    }

    @Override // unnamed.MeasurementFlags
    public final boolean compiled() {
        // Reports true regardless of any flag value.
        return true;
    }
}
