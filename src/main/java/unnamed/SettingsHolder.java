/*
 * Its constructor only reads the static FlagValue.flag and stores no state.
 */
package unnamed;

public final class SettingsHolder {

	public SettingsHolder(final Settings settings) {
		final int flag = FlagValue.flag;
	}
}
