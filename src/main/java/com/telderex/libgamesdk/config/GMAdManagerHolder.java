/*
 * Starts the GroMore ad SDK from the application, with the app id and name from
 * GameSDKConfig.getGroMore() and the debug flag from GameSDKConfig.getDebug().
 */
package com.telderex.libgamesdk.config;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMAdSdk;

/**
 * Initialises the GroMore ad SDK once, with sdk_config's app id and name.
 */
public class GMAdManagerHolder {

    /**
     * Set only after GMAdSdk.init returns, so if init throws, a later call tries again.
     */
    private static boolean sInit;

    public static void init(Application application) {
        if (!sInit) {
            GameSDKConfig.GroMore groMore = GameSDKConfig.getGroMore();
            GMAdSdk.init(application, groMore.getAppId(), groMore.getAppName(), GameSDKConfig.getDebug());
            sInit = true;
        }
    }
}
