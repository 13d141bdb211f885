package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class GMSplashAd extends GMBaseAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private GMSplashAdListener listener;
    private GMSplashAdLoadCallback loadCallback;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(boolean preload, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        loadCallback = callback;
        load((preload ? "preload" : "load") + ", fallback " + fallback);
    }

    @Override
    protected void onLoaded() {
        loadCallback.onSplashAdLoadSuccess();
    }

    @Override
    protected void onLoadFail(AdError error) {
        loadCallback.onSplashAdLoadFail(error);
    }

    /** Covers the container with the ad and dismisses it after the countdown. */
    public void showAd(ViewGroup container) {
        markShown(container.getClass().getSimpleName());
        // Shows a plain TextView and dismisses it after a fixed 3000 ms, unlike the real SDK,
        // which puts a fetched ad creative in the container.
        container.addView(plainView("开屏广告", 0xFF00695C), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        post(listener::onAdDismiss, COUNTDOWN_MILLIS);
    }
}
