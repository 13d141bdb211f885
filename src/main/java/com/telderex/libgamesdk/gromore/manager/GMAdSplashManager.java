/*
 * Builds the GroMore splash ad for a unit and starts loading it. It passes the preload flag fixed
 * at construction and the network request info from GMADSplashUtils. The listener is attached
 * before loadAd, so show and click events reach it. The caller shows getSplashAd() from the load
 * callback and calls destroy when done.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.telderex.libgamesdk.gromore.GMADAppConst;
import com.telderex.libgamesdk.gromore.util.GMADSplashUtils;
import com.telderex.libgamesdk.util.LogUtil;

/**
 * Loads the splash ad for a unit; the caller shows it from the load callback.
 */
public class GMAdSplashManager {
    private static final String TAG = GMADAppConst.TAG + GMAdSplashManager.class.getSimpleName();

    private final Activity mActivity;
    // 是否只是预加载
    private final boolean mIsPreload;
    private final GMSplashAdLoadCallback mGMSplashAdLoadCallback;
    private final GMSplashAdListener mSplashAdListener;
    private GMSplashAd mSplashAd;

    public GMAdSplashManager(Activity activity, boolean isPreload, GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        mActivity = activity;
        mIsPreload = isPreload;
        mGMSplashAdLoadCallback = loadCallback;
        mSplashAdListener = listener;
    }

    public void loadSplashAd(String adUnitId) {
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        mSplashAd.setAdSplashListener(mSplashAdListener);
        // mIsPreload goes straight into loadAd, so one manager either always preloads or never
        // does.
        mSplashAd.loadAd(mIsPreload, GMADSplashUtils.getGMNetworkRequestInfo(), mGMSplashAdLoadCallback);
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * Needs loadSplashAd to have run first, because mSplashAd is null until then.
     */
    public void printInfo() {
        LogUtil.d(TAG, "splash load infos: " + mSplashAd.getAdLoadInfoList());
    }

    public void destroy() {
        // Before any load there is nothing to destroy, and the call does nothing.
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }
}
