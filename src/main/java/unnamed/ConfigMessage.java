/*
 * Holds a message with a name, a list of ConfigItem, optional settings, a timeout and four boolean
 * switches, and tracks the presence of some fields as bits in bitField0. One shared default
 * instance is created and passed to zc0.t in the static initializer, and both newBuilder and
 * getDefaultInstance go through it. The static setters mutate a given instance, while the getters
 * read fields directly.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends zc0<ConfigMessage, ConfigMessageBuilder> implements ViewStateOwner{
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Presence bits: setName sets 2, hasVersion reads 1, hasFeatureFlag reads 8 and hasExtra reads
     * 64.
     */
    private int bitField0;
    private String name = "";
    private gd0<ConfigItem> items = zc0.o();
    private ConfigSettings settings;
    private int timeout;
    private boolean debug;
    private boolean enabledFlag;
    private boolean autoStart;
    private boolean silent;

    static {
        zc0.t(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.q();
    }

    /**
     * Static, so callers mutate the given instance directly; it also sets presence bit 2 next to
     * the stored value.
     */
    public static void setName(ConfigMessage configMessage, String str) {
        configMessage.bitField0 |= 2;
        configMessage.name = str;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final ConfigItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Never returns null: an unset settings field falls back to the default instance of
     * ConfigSettings.
     */
    public final ConfigSettings getSettings() {
        ConfigSettings configSettings = this.settings;
        return configSettings == null ? ConfigSettings.getDefaultInstance() : configSettings;
    }

    /**
     * Dispatches on i counted from 1: 1 returns byte 1, 2 returns null, 3 returns the zc0.u result
     * built from the default instance, 4 a new message, 5 a new builder and 6 the default
     * instance; any other value returns null.
     */
    @Override
    public final Object v(int i, Object argument, Object extraArgument) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zc0.u(DEFAULT_INSTANCE,
                        "", new Object[]{"", "", "", "", ConfigItem.class, "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItem(ConfigMessage configMessage, int i, ConfigItem configItem) {

        // getClass throws NullPointerException for a null item, so a null is never stored.
        configItem.getClass();
       gd0<ConfigItem> currentItems = configMessage.items;
        // When zza on the current list returns false, items is first replaced with the result of
        // zc0.p(currentItems), and the write goes to that result.
        if (!currentItems.zza()) {
            configMessage.items = zc0.p(currentItems);
        }
        configMessage.items.set(i, configItem);
    }

    public final boolean hasFeatureFlag() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean isAutoStart() {
        return this.autoStart;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    public final boolean hasExtra() {
        return (this.bitField0 & 64) != 0;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public final List<ConfigItem> getItemList() {
        return this.items;
    }
}
