package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private GMBannerAdLoadCallback loadCallback;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMBannerAdLoadCallback callback) {
        loadCallback = callback;
        load("banner");
    }

    @Override
    protected void onLoaded() {
        // The banner is a plain orange TextView 50 dp high rather than a fetched creative as in
        // the real SDK, and onAdShow fires each time it is attached.
        bannerView = plainView("Banner 广告", 0xFFE65100);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density)));
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                markShown(v.getParent().getClass().getSimpleName());
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        loadCallback.onAdLoaded();
    }

    @Override
    protected void onLoadFail(AdError error) {
        loadCallback.onAdFailedToLoad(error);
    }

    /** Null until loaded. */
    public View getBannerView() {
        return bannerView;
    }
}
