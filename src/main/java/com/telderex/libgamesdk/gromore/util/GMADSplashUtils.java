/*
 * Supplies the network request info for splash ads, built as a Pangle request from an app id and a
 * splash ad slot id.
 */
package com.telderex.libgamesdk.gromore.util;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class GMADSplashUtils {
    public GMADSplashUtils() {
    }

    public static GMNetworkRequestInfo getGMNetworkRequestInfo(){
        return new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID","YOUR_SPLASH_AD_ID");
    }
}
