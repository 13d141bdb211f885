package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/** Stand-in for AppLog (an analytics service, not served): keeps and logs its config. */
public class AppLog {
    private static InitConfig sConfig;

    /**
     * Only keeps the config and logs it, unlike the real AppLog, which starts analytics reporting.
     */
    public static void init(Context context, InitConfig config) {
        sConfig = config;
        Log.i("AppLog", "init " + config);
    }
}
