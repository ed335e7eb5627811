/*
 * Answers measurement settings from two Boolean flags created once in the static block under a
 * shared config namespace, both defaulting to true; the SDK-enabled check always returns true
 * whatever the configuration.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementFlagSource {
    public static final Flag<Boolean> screenViewLoggingFlag;
    public static final Flag<Boolean> disableAutoReportingFlag;

    @Override
    public final boolean isScreenViewLoggingEnabled() {
        return screenViewLoggingFlag.get().booleanValue();
    }

    @Override
    public final boolean isAutomaticReportingDisabled() {
        return disableAutoReportingFlag.get().booleanValue();
    }

    @Override
    public final boolean isSdkEnabled() {
        return true;
    }

    static {
        // The factory is built first so both flags share its namespace.
        FlagFactory factory = new FlagFactory(ConfigNamespaces.forPackage("com.google.android.gms.measurement"));
        screenViewLoggingFlag = factory.createFlag("measurement.sdk.screen.manual_screen_view_logging", true);
        disableAutoReportingFlag = factory.createFlag("measurement.sdk.screen.disabling_automatic_reporting", true);
    }
}
