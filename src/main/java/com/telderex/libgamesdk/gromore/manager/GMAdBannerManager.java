/*
 * Owns at most one GroMore banner for a given activity, load callback and listener.
 * loadAdWithCallback destroys any banner it already holds, creates one for the unit, attaches the
 * listener and starts the load. The caller reads the result from getBannerAd once the load
 * callback fires.
 */
package com.telderex.libgamesdk.gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.telderex.libgamesdk.gromore.GMADAppConst;
import com.telderex.libgamesdk.util.LogUtil;

/**
 * Keeps one banner ad: each load drops the earlier one.
 */
public class GMAdBannerManager {
    private static final String TAG = GMADAppConst.TAG + GMAdBannerManager.class.getSimpleName();

    private final Activity mActivity;
    private final GMBannerAdLoadCallback mBannerAdLoadCallback;
    private final GMBannerAdListener mBannerAdListener;
    private GMBannerAd mBannerAd;

    public GMAdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener listener) {
        mActivity = activity;
        mBannerAdLoadCallback = loadCallback;
        mBannerAdListener = listener;
    }

    public void loadAdWithCallback(String adUnitId) {
        // Releases the previous banner before the field is replaced, so it is not left alive with
        // no reference to it.
        destroy();
        mBannerAd = new GMBannerAd(mActivity, adUnitId);
        // The listener is attached before loadAd, so it is in place before any load result comes
        // in.
        mBannerAd.setAdBannerListener(mBannerAdListener);
        mBannerAd.loadAd(mBannerAdLoadCallback);
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    /**
     * Needs a loaded ad: mBannerAd is null before the first load and after destroy, and each print
     * method reads it without a check.
     */
    public void printLoadFailAdnInfo() {
        LogUtil.d(TAG, "banner load fail infos: " + mBannerAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        LogUtil.d(TAG, "banner show info: " + mBannerAd.getShowInfo());
    }

    public void printLoadAdInfo() {
        LogUtil.d(TAG, "banner load infos: " + mBannerAd.getAdLoadInfoList());
    }

    /**
     * Does nothing when no banner is held, so repeated calls are harmless.
     */
    public void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
