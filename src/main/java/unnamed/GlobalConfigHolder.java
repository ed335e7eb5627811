/*
 * Holds one static ConfigData that any code can set or read; it is null until assigned.
 */
package unnamed;

public final class GlobalConfigHolder {
    public static ConfigData config;
}
