/*
 * Keeps the activity and load callback for an interstitial ad. It has no load or show method of
 * its own.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * Holds what an interstitial ad would load with; GMADSDK only builds it.
 */
public class GMAdInterstitialManager {

    private final Activity mActivity;
    private final GMInterstitialAdLoadCallback mInterstitialAdLoadCallback;

    public GMAdInterstitialManager(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        mActivity = activity;
        mInterstitialAdLoadCallback = loadCallback;
    }
}
