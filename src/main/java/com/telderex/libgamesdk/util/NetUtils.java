/*
 * Reduces the active network to one of three words for reports.
 */
package com.telderex.libgamesdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * The active network's kind as a word: wifi, mobile (any other connection), none.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case and a
        // network that is not yet connected both give none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Only TYPE_WIFI gives wifi. Ethernet or Bluetooth tethering also reports mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
