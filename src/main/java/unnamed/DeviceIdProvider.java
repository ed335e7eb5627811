/*
 * Reads two hardware identifiers for a context, a Wi-Fi MAC address and the phone's IMEI or device
 * ID, and caches them. Each getter returns its cached field once it is set, so the lookup runs at
 * most once per instance. A failed lookup is cached as an empty string, not null. The MAC lookup
 * tries three sources in order and stops at the first value that passes isInvalidMac. The IMEI
 * lookup runs only when READ_PHONE_STATE is granted.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceIdProvider {

    public final Context context;
    /**
     * Cached results: null means not looked up yet, and an empty string means no valid value was
     * found.
     */
    public String imei;
    public String macAddress;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getMacAddress() {
        if (macAddress != null) {
            return macAddress;
        }
        String mac = null;
        try {
            // Each source is wrapped in a catch-all, so a missing service, file or permission just
            // falls through to the next source.
            WifiManager wifiMan = (WifiManager) context.getSystemService(DeviceConstants.WIFI_SERVICE);
            if(wifiMan != null) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                if(wifiInfo != null) {
                    mac = wifiInfo.getMacAddress();
                }
            }
        } catch (Throwable e) {
        }
        if (!isInvalidMac(mac)) {
            this.macAddress = mac;
            return mac;
        }

        try {
            mac = new BufferedReader(new FileReader(new File(DeviceConstants.MAC_ADDRESS_FILE))).readLine();
        } catch (Throwable e) {
        }

        if (!isInvalidMac(mac)) {
            this.macAddress = mac;
            return mac;
        }

        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces whose name does not match WIFI_INTERFACE_NAME, ignoring case, are
                // skipped.
                if (!DeviceConstants.WIFI_INTERFACE_NAME.equalsIgnoreCase(nif.getName())) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; for example, bytes
                    // 0x0A and 0x1B give "0A:1B:", and the trailing colon is then removed.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                mac = res1.toString();
            }
        } catch (Throwable e) {
        }
        macAddress = isInvalidMac(mac) ? "" : mac;
        return macAddress;
    }

    public final boolean isInvalidMac(String mac) {
        return (TextUtils.isEmpty(mac) || mac.equals(DeviceConstants.INVALID_MAC_ADDRESS));
    }

    /**
     * Empty strings and the two placeholder values from DeviceConstants all count as invalid.
     */
    public final boolean isInvalidImei(String imei) {
        return (TextUtils.isEmpty(imei) || imei.equals(DeviceConstants.INVALID_IMEI) || imei.equals(DeviceConstants.INVALID_DEVICE_ID));
    }

    @SuppressLint("HardwareIds")
    public String getImei() {
        if (imei != null) {
            return imei;
        }
        String deviceId = null;
        if(PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)){
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // API 26 (O) and above use getImei; earlier versions use getDeviceId.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = telephonyManager.getImei();
                } else {
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Throwable e) {
            }
        }
        this.imei = isInvalidImei(deviceId) ? "" : deviceId;
        return this.imei;
    }
}
