/*
 * Keeps the activity and load callback for a full-screen interstitial ad. It has no load or show
 * method of its own.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Holds what a full-screen interstitial ad would load with; GMADSDK only builds it.
 */
public class GMAdInterstitialFullManager {

    private final Activity mActivity;
    private final GMInterstitialFullAdLoadCallback mInterstitialFullAdLoadCallback;

    public GMAdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mInterstitialFullAdLoadCallback = loadCallback;
    }
}
