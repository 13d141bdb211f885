/*
 * Holds the GroMore rewarded ad for one activity and one load callback. Each loadAdWithCallback
 * creates a new GMRewardAd and starts loading it in the given orientation. After the callback
 * reports a result, getGMRewardAd returns that ad for showing, and the print methods log its load
 * and show info.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.telderex.libgamesdk.gromore.GMADAppConst;
import com.telderex.libgamesdk.util.LogUtil;

/**
 * Loads a new rewarded ad for each request; GMADSDK shows it.
 */
public class GMAdRewardManager {
    private static final String TAG = GMADAppConst.TAG + GMAdRewardManager.class.getSimpleName();

    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mGMRewardedAdLoadCallback;
    private GMRewardAd mGMRewardAd;

    public GMAdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mGMRewardedAdLoadCallback = loadCallback;
    }

    /**
     * @param orientation GameSDKConstant.VERTICAL or HORIZONTAL
     */
    public void loadAdWithCallback(String adUnitId, int orientation) {
        // Replaces the earlier ad reference, so getGMRewardAd always returns the most recent
        // request.
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        mGMRewardAd.loadAd(orientation, mGMRewardedAdLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    /**
     * All three print methods need a load to have run first, because mGMRewardAd is null until
     * then.
     */
    public void printLoadAdInfo() {
        LogUtil.d(TAG, "reward load infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        LogUtil.d(TAG, "reward load fail infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        LogUtil.d(TAG, "reward show info: " + mGMRewardAd.getShowInfo());
    }
}
