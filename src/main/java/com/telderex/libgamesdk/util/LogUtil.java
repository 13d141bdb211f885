/*
 * Wraps the Android d, e and i log calls so they write only when GameSDKConfig reports debug mode,
 * and prefixes each tag with "Log-->".
 */
package com.telderex.libgamesdk.util;

import android.util.Log;

import com.telderex.libgamesdk.config.GameSDKConfig;

public class LogUtil {

    public static void d(String tag, String msg) {
        if (GameSDKConfig.getDebug()) {
            Log.d("Log-->" + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (GameSDKConfig.getDebug()) {
            Log.e("Log-->" + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (GameSDKConfig.getDebug()) {
            Log.i("Log-->" + tag, msg);
        }
    }

}
