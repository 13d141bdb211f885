/*
 * Holds the GroMore full-screen video ad for one activity and one load callback. Each
 * loadAdWithCallback creates a new GMFullVideoAd for the unit and starts loading it in the given
 * orientation. The callback reports when it is ready, and getFullVideoAd hands out the current ad.
 * AdsTest reaches this manager through GMADSDK's fullVideoManager field.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.telderex.libgamesdk.gromore.GMADAppConst;
import com.telderex.libgamesdk.util.LogUtil;

/**
 * Loads a new full-screen video ad for each request; GMADSDK shows it.
 */
public class GMAdFullVideoManager {
    private static final String TAG = GMADAppConst.TAG + GMAdFullVideoManager.class.getSimpleName();

    private final Activity mActivity;
    private final GMFullVideoAdLoadCallback mGMFullVideoAdLoadCallback;
    private GMFullVideoAd mGMFullVideoAd;

    public GMAdFullVideoManager(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        mActivity = activity;
        mGMFullVideoAdLoadCallback = loadCallback;
    }

    /**
     * @param orientation GameSDKConstant.VERTICAL or HORIZONTAL
     */
    public void loadAdWithCallback(String adUnitId, int orientation) {
        // The previous ad is replaced without destroy being called on it.
        mGMFullVideoAd = new GMFullVideoAd(mActivity, adUnitId);
        mGMFullVideoAd.loadAd(orientation, mGMFullVideoAdLoadCallback);
    }

    public GMFullVideoAd getFullVideoAd() {
        return mGMFullVideoAd;
    }

    /**
     * All three print methods need a load to have run first, because mGMFullVideoAd is null until
     * then.
     */
    public void printLoadAdInfo() {
        LogUtil.d(TAG, "full video load infos: " + mGMFullVideoAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        // Logs the same per-network load list as printLoadAdInfo, under a tag for the failure
        // case.
        LogUtil.d(TAG, "full video load fail infos: " + mGMFullVideoAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        LogUtil.d(TAG, "full video show info: " + mGMFullVideoAd.getShowInfo());
    }
}
