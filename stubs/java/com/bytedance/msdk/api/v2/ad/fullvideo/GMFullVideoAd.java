package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class GMFullVideoAd extends GMBaseAd {
    public static final long PLAY_MILLIS = 5000;
    private GMFullVideoAdLoadCallback loadCallback;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int orientation, GMFullVideoAdLoadCallback callback) {
        loadCallback = callback;
        load("orientation " + orientation);
    }

    @Override
    protected void onLoaded() {
        loadCallback.onFullVideoAdLoad();
        loadCallback.onFullVideoCached();
    }

    @Override
    protected void onLoadFail(AdError error) {
        loadCallback.onFullVideoLoadFail(error);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /** Shown, then after the video: complete, closed. */
    public void showFullAd(Activity activity) {
        markShown(activity.getClass().getSimpleName());
        final GMFullVideoAdListener l = listener;
        post(l::onFullVideoAdShow, 0);
        // No video plays, unlike the real SDK: after PLAY_MILLIS (5000 ms) the listener always
        // gets complete and then closed, never a skip or an error.
        post(() -> {
            l.onVideoComplete();
            l.onFullVideoAdClosed();
        }, PLAY_MILLIS);
    }
}
