package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class GMRewardAd extends GMBaseAd {
    public static final long PLAY_MILLIS = 5000;
    private GMRewardedAdLoadCallback loadCallback;
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int orientation, GMRewardedAdLoadCallback callback) {
        loadCallback = callback;
        load("orientation " + orientation);
    }

    @Override
    protected void onLoaded() {
        loadCallback.onRewardVideoAdLoad();
        loadCallback.onRewardVideoCached();
    }

    @Override
    protected void onLoadFail(AdError error) {
        loadCallback.onRewardVideoLoadFail(error);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        playAgainListener = listener;
    }

    /** Shown, then after the video: complete, reward verified, closed. */
    public void showRewardAd(Activity activity) {
        markShown(activity.getClass().getSimpleName());
        final GMRewardedAdListener l = listener;
        post(l::onRewardedAdShow, 0);
        // No video plays, unlike the real SDK: after PLAY_MILLIS the reward is always verified
        // with an empty RewardItem, and the play-again listener is never called.
        post(() -> {
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem());
            l.onRewardedAdClosed();
        }, PLAY_MILLIS);
    }
}
