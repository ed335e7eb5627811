/*
 * String constants for reading the Wi-Fi MAC address and the IMEI: the system service name, the
 * wlan0 interface with its sysfs address file, and a placeholder value for each identifier.
 */
package unnamed;

import android.content.Context;

/**
 * Names and placeholder values DeviceIdProvider reads the MAC address and IMEI with: the values
 * Android reports when the real identifier is withheld.
 */
public final class DeviceConstants {
    public static final String WIFI_SERVICE = Context.WIFI_SERVICE;
    public static final String WIFI_INTERFACE_NAME = "wlan0";
    public static final String MAC_ADDRESS_FILE = "/sys/class/net/wlan0/address";
    public static final String INVALID_MAC_ADDRESS = "02:00:00:00:00:00";
    public static final String INVALID_IMEI = "000000000000000";
    public static final String INVALID_DEVICE_ID = "00000000000000";
}
