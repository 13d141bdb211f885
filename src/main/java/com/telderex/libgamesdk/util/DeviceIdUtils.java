/*
 * Reads device identifiers from the platform and turns each missing or refused value into "".
 * getDeviceId joins ANDROID_ID, IMEI and MAC in that order and hashes the result into a name-based
 * UUID. The same three values therefore always give the same id.
 */
package com.telderex.libgamesdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device identifiers; what the system refuses or lacks comes back as "".
 */
public class DeviceIdUtils {

    /**
     * A stable id for the device, made from its ANDROID_ID, IMEI and MAC.
     */
    public static String getDeviceId(Context context) {
        // Because a missing part is "" rather than null, the string never contains the text
        // "null".
        String ids = getAndroidId(context) + getIMEI(context) + getMac(context);
        // nameUUIDFromBytes builds a version-3, MD5-based UUID, so the id depends only on the
        // joined bytes.
        return UUID.nameUUIDFromBytes(ids.getBytes()).toString();
    }

    public static String getAndroidId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws a SecurityException without phone-state access. That exception,
            // or a missing TelephonyManager, lands in the catch and gives "".
            return orEmpty(tm.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMac(Context context) {
        try {
            // The service comes from the application context, not the caller's. A refused
            // permission or a null service falls to the catch.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(wm.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
