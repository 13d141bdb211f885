package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class GMAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId, String appName, boolean debug) {
        sAppId = appId;
        Log.i("GMAdSdk", "init appId=" + appId + " appName=" + appName + " debug=" + debug);
    }

    public static boolean isInitialized() {
        return sAppId != null;
    }
}
