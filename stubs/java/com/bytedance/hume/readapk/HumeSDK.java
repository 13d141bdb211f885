package com.bytedance.hume.readapk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for HumeSDK (not served): reads the channel that the installed app carries, here the application's
 * meta-data entry "hume_channel"; "" when it carries none.
 */
public class HumeSDK {

    /**
     * Reads the application's meta-data, unlike the real HumeSDK, which reads the channel from the
     * installed APK file.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("hume_channel");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
