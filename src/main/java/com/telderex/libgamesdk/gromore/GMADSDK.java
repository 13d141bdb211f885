/*
 * Loads and shows GroMore ads for a game: a singleton holds one manager per ad format, the
 * listener objects it hands to the ads, and flags that record whether a reward or full-screen
 * video ad is ready. init must run first with the Activity; it builds the listeners, then the
 * banner, full-video and reward managers, then a bottom-aligned banner container, and it starts
 * loading reward and full-video ads. Each show method either displays a ready ad or starts a
 * reload. The listeners write the shared GameSDKData resumeStatus. For reward ads, the listeners
 * call the Cocos reward callback when playback finished and then request the next reward ad.
 */
package com.telderex.libgamesdk.gromore;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.telderex.libgamesdk.GameSDK;
import com.telderex.libgamesdk.GameSDKConstant;
import com.telderex.libgamesdk.GameSDKData;
import com.telderex.libgamesdk.callback.CocosCallback;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.gromore.manager.GMAdBannerManager;
import com.telderex.libgamesdk.gromore.manager.GMAdFullVideoManager;
import com.telderex.libgamesdk.gromore.manager.GMAdInterstitialFullManager;
import com.telderex.libgamesdk.gromore.manager.GMAdInterstitialManager;
import com.telderex.libgamesdk.gromore.manager.GMAdRewardManager;
import com.telderex.libgamesdk.gromore.manager.GMAdSplashManager;
import com.telderex.libgamesdk.util.GameUtils;
import com.telderex.libgamesdk.util.LogUtil;
import com.telderex.libgamesdk.util.UIToast;

public class GMADSDK {
    private static final String TAG = GMADAppConst.TAG + GMADSDK.class.getSimpleName();

    private static GMADSDK instance;

    /**
     * The first call creates the instance and later calls return it; the null check has no
     * locking, so two threads racing on the first call could each create one.
     */
    public static GMADSDK getInstance() {
        if (instance == null) {
            instance = new GMADSDK();
        }
        return instance;
    }

    /**
     * Set by init and used as the host for showing reward and full-screen ads and for building the
     * banner container; it stays null until init runs.
     */
    private Activity mActivity;

    /**
     * Order matters here: the banner listener must exist before initBannerAd, because its value is
     * passed into the manager constructor, and initBannerAd would otherwise hand over null.
     * loadRewardAd and loadFullVideoAd dereference the managers, so they must follow the initXxxAd
     * calls.
     */
    public void init(Activity activity) {
        mActivity = activity;
        initBannerAdListener();
        initFullVideoAdListener();
        initRewardedAdListener();

        initBannerAd(activity);
        initFullVideoAd(activity);
        initRewardVideoAd(activity);
        // Needs mActivity set above and GameSDKConfig's frame layout available, since both views
        // are built from the Activity and attached to that layout.
        initBannerContainer();
        loadRewardAd();
        loadFullVideoAd();
    }

    private RelativeLayout mBannerContainer;

    /**
     * Builds two layers: an outer RelativeLayout added straight to the game's frame layout, and an
     * inner full-width, wrap-height container aligned to the outer layout's bottom, so a banner
     * added to mBannerContainer sits at the bottom of the screen.
     */
    private void initBannerContainer() {
        RelativeLayout relativeLayout = new RelativeLayout(mActivity);
        GameSDKConfig.getFrameLayout().addView(relativeLayout);
        mBannerContainer = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mBannerContainer.setY(0);
        mBannerContainer.setX(0);
        mBannerContainer.setLayoutParams(params);
        relativeLayout.addView(mBannerContainer);
    }

    private GMAdSplashManager splashManager;

    private GMAdBannerManager bannerManager;
    private GMAdInterstitialManager interstitialManager;
    private GMAdInterstitialFullManager interstitialFullManager;
    private GMAdRewardManager rewardManager;
    private GMAdFullVideoManager fullVideoManager;

    /**
     * Set true by the reward load or cache callbacks and false on load failure or right after a
     * show starts; showRewardAd reads it first, then checks the ad's own isReady.
     */
    private boolean mRewardVideoAdLoadSuccess = false;
    /**
     * Marks that the current reward video earned its reward; onVideoComplete or onRewardVerify of
     * the main listener sets it, showRewardAd resets it before each show, and both close handlers
     * read it to decide whether to grant the reward.
     */
    private boolean videoAdPlayEnd = false;

    /**
     * Builds a splash listener whose show-fail, skip and dismiss events all route to
     * goToMainActivity, so each way the splash ends leads to the same exit.
     */
    private void initSplashAdListener() {
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "initSplashAdListener onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "initSplashAdListener onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "initSplashAdListener onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "initSplashAdListener onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "initSplashAdListener onAdDismiss");
                goToMainActivity();
            }
        };
    }

    private GMBannerAdListener mBannerAdListener;

    private void initBannerAdListener() {
        mBannerAdListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                LogUtil.d(TAG, "initBannerAdListener onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.d(TAG, "initBannerAdListener onAdLeftApplication");
            }

            // A closed banner is replaced at once: showBannerAd sets bannerStatus back to true and
            // starts a new banner load.
            @Override
            public void onAdClosed() {
                LogUtil.d(TAG, "initBannerAdListener onAdClosed");
                GMADSDK.getInstance().showBannerAd();
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "initBannerAdListener onAdClicked");
            }

            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "initBannerAdListener onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                LogUtil.d(TAG, "initBannerAdListener onAdShowFail");
            }
        };
    }

    private GMFullVideoAdListener mFullVideoAdListener;

    private void initFullVideoAdListener() {
        mFullVideoAdListener = new GMFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {
                LogUtil.d(TAG, "onFullVideoAdShow");
                // showFullVideoAd already set VIDEO_PLAYING before the show, so this confirms the
                // state once the ad is really on screen.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_PLAYING;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                LogUtil.d(TAG, "onFullVideoAdShowFail");
                // Undoes the VIDEO_PLAYING set by showFullVideoAd, because no video will play
                // after a failed show.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.NULL;
            }

            @Override
            public void onFullVideoAdClick() {
                LogUtil.d(TAG, "onFullVideoAdClick");
            }

            @Override
            public void onFullVideoAdClosed() {
                LogUtil.d(TAG, "onFullVideoAdClosed");
                // VIDEO_END marks that the full-screen ad has finished; no reward or reload is
                // tied to it, and the next full-screen load starts on the next showFullVideoAd
                // call.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_END;
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtil.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                LogUtil.d(TAG, "onRewardVerify");
            }
        };
    }

    private GMSplashAdListener mSplashAdListener;
    private GMRewardedAdListener mGMRewardedAdListener;

    private void initRewardedAdListener() {
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdShow====");
                // Same status handling as the full-screen listener, set again here once the reward
                // ad is really showing.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_PLAYING;

                GameUtils.getInstance().submitEvent("_yk_show_rewarded", null, null);
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // The status is reset before the null check, so even a null error returns the
                // state to NULL; only the logging is skipped.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.NULL;
                if (adError == null) {
                    return;
                }
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdShowFail====  "
                        + "errCode:  " + adError.code + ", " + "errMsg: " + adError.message);
            }

            @Override
            public void onRewardClick() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardClick====");
            }

            @Override
            public void onRewardedAdClosed() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdClosed====");
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_END;
                // The reward goes out only if onVideoComplete or onRewardVerify fired; for
                // example, closing before either event leaves videoAdPlayEnd false, so no callback
                // fires, but the next ad is still loaded.
                if (videoAdPlayEnd) {
                    CocosCallback.videoRewardCallback();
                }
                // Reloads on every close, rewarded or not, so mRewardVideoAdLoadSuccess can become
                // true again before the next showRewardAd.
                GMADSDK.getInstance().loadRewardAd();
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d(TAG, "====GMRewardedAdListener onVideoComplete====");
                videoAdPlayEnd = true;
            }

            @Override
            public void onVideoError() {
                LogUtil.d(TAG, "====GMRewardedAdListener onVideoError====");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardVerify====");
                videoAdPlayEnd = true;
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.d(TAG, "====GMRewardedAdListener onSkippedVideo====");
            }
        };
        // Built together with the main listener so both exist when showRewardAd attaches them to
        // the ad.
        initRewardedPlayAgainAdListener();
    }

    private GMRewardedAdListener mGMRewardedPlayAgainListener;

    private void initRewardedPlayAgainAdListener() {
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdShow====");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                if (adError == null) {
                    return;
                }
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdShowFail====  "
                        + "errCode:  " + adError.code + ", " + "errMsg: " + adError.message);
            }

            @Override
            public void onRewardClick() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardClick====");
            }

            // Leaves resumeStatus untouched, and this listener's own completion events only log,
            // so the reward here depends on videoAdPlayEnd as set by the main listener during the
            // first play.
            @Override
            public void onRewardedAdClosed() {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardedAdClosed====");
                if (videoAdPlayEnd) {
                    CocosCallback.videoRewardCallback();
                }
                GMADSDK.getInstance().loadRewardAd();
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d(TAG, "====GMRewardedAdListener onVideoComplete====");
            }

            @Override
            public void onVideoError() {
                LogUtil.d(TAG, "====GMRewardedAdListener onVideoError====");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                LogUtil.d(TAG, "====GMRewardedAdListener onRewardVerify====");
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.d(TAG, "====GMRewardedAdListener onSkippedVideo====");
            }
        };
    }

    /**
     * The load callback shows the splash on success, and every failure, skip or dismiss path calls
     * goToMainActivity; a load timeout does nothing in either callback. The false argument is
     * passed to GMAdSplashManager as is.
     */
    private void initSplashAd(Activity activity) {
        splashManager = new GMAdSplashManager(activity, false, new GMSplashAdLoadCallback() {
            /**
             * 开屏广告加载失败
             * @param adError 广告加载失败信息
             */
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                LogUtil.d(TAG, "splash 广告加载失败");
                LogUtil.d(TAG, adError.message);

                LogUtil.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);

                // The splash ad object can be null after a failed load, so the load-info list is
                // read only when it exists.
                if (splashManager.getSplashAd() != null) {
                    Log.d(TAG, "ad load infos: " + splashManager.getSplashAd().getAdLoadInfoList());
                }
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {
            }

            /**
             * 开屏广告拉取成功回调
             */
            @Override
            public void onSplashAdLoadSuccess() {
                LogUtil.d(TAG, "splash 广告加载成功");
                LogUtil.e(TAG, "load splash ad success ");

                //获取开屏广告相关信息
                splashManager.printInfo();

                //展示开屏广告
                splashManager.getSplashAd().showAd(GameSDKConfig.getFrameLayout());
            }
        }, new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "initSplashAdListener onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "initSplashAdListener onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "initSplashAdListener onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "initSplashAdListener onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "initSplashAdListener onAdDismiss");
                goToMainActivity();
            }
        });
    }

    /**
     * The load callback decides whether a loaded banner is attached; mBannerAdListener is the
     * value present when this runs, which is why init builds it first.
     */
    private void initBannerAd(Activity activity) {
        bannerManager = new GMAdBannerManager(activity, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                LogUtil.d(TAG, "====initBannerAd onAdFailedToLoad====");
                LogUtil.d(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                // Clears the container so a banner from an earlier load does not stay on screen
                // after a failed reload.
                mBannerContainer.removeAllViews();
                bannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                LogUtil.d(TAG, "====initBannerAd onAdLoaded====");
                // Drops a banner that finishes loading after hideBannerAd; for example,
                // showBannerAd then hideBannerAd before this callback leaves bannerStatus false,
                // so the view is never attached.
                if (!bannerStatus) {
                    return;
                }
                //移除原来应该展示的view
                mBannerContainer.removeAllViews();

                //在banner中显示网盟提供的广告view
                if (bannerManager.getBannerAd() != null) {
                    View bannerView = bannerManager.getBannerAd().getBannerView();
                    if (bannerView != null) {
                        bannerManager.printShowAdInfo();
                        mBannerContainer.addView(bannerView);
                    } else {
                        LogUtil.d(TAG, "请重新banner加载广告");
                    }
                }

                //获取banner广告相关信息
                bannerManager.printLoadAdInfo();
            }
        }, mBannerAdListener);
    }

    private void initFullVideoAd(Activity activity) {
        fullVideoManager = new GMAdFullVideoManager(activity, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(@NonNull AdError adError) {
                LogUtil.d(TAG, "onFullVideoLoadFail....全屏加载失败！");
                fullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoAdLoad() {
                LogUtil.d(TAG, "onFullVideoAdLoad....加载成功！");
                // Either the load or the cache callback marks the ad usable, so showFullVideoAd
                // can proceed after whichever arrives first.
                fullVideoCached = true;
                fullVideoManager.printLoadAdInfo();
                fullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                LogUtil.d(TAG, "onFullVideoCached....缓存成功！");
                fullVideoCached = true;
            }
        });
    }

    /**
     * True while a loaded full-screen ad is held; it blocks new loads and lets showFullVideoAd
     * proceed, and it is cleared once the ad is shown or found not ready.
     */
    private boolean fullVideoCached = false;

    private void initInterstitialAd(Activity activity) {
        interstitialManager = new GMAdInterstitialManager(activity, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(@NonNull AdError adError) {
                LogUtil.d(TAG, "====initInterstitialAd onInterstitialLoadFail====");
            }

            @Override
            public void onInterstitialLoad() {
                LogUtil.d(TAG, "====initInterstitialAd onInterstitialLoad====");
            }
        });
    }

    private void initInterstitialFullVideoAd(Activity activity) {
        interstitialFullManager = new GMAdInterstitialFullManager(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                LogUtil.d(TAG, "====initInterstitialFullVideoAd onInterstitialFullLoadFail====");
            }

            @Override
            public void onInterstitialFullAdLoad() {
                LogUtil.d(TAG, "====initInterstitialFullVideoAd onInterstitialFullAdLoad====");
            }

            @Override
            public void onInterstitialFullCached() {
                LogUtil.d(TAG, "====initInterstitialFullVideoAd onInterstitialFullCached====");
            }
        });
    }

    private void initRewardVideoAd(Activity activity) {
        rewardManager = new GMAdRewardManager(activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                mRewardVideoAdLoadSuccess = false;
                LogUtil.d(TAG, "====initRewardVideoAd onRewardVideoLoadFail====  "
                        + "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                rewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoAdLoad() {
                mRewardVideoAdLoadSuccess = true;
                LogUtil.d(TAG, "====initRewardVideoAd onRewardVideoAdLoad====  " +
                        "load RewardVideo ad success !");
                rewardManager.printLoadAdInfo();
                rewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                mRewardVideoAdLoadSuccess = true;
                LogUtil.d(TAG, "====initRewardVideoAd onRewardVideoCached====  "
                        + "onRewardVideoCached....缓存成功");

            }
        });
    }

    public void loadRewardAd() {
        // The ad unit id comes from GameSDKConfig's GroMore settings and the ad is requested in
        // vertical orientation; load results arrive in the callback built in initRewardVideoAd.
        rewardManager.loadAdWithCallback(GameSDKConfig.getGroMore().getRewardVideoAdUnitId(), GameSDKConstant.VERTICAL);
    }

    public void showRewardAd(String scene) {
        // resumeStatus becomes VIDEO_PLAYING before any readiness check, so it is set on the
        // reload paths below as well; onRewardedAdShowFail sets it back to NULL if the show fails.
        GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_PLAYING;
        if (mRewardVideoAdLoadSuccess && rewardManager != null) {
            // The flag alone is not enough: the ad object may be missing or no longer ready, so
            // this path reloads and shows a toast instead of playing, and the flag stays true
            // until the next load callback sets it.
            if (rewardManager.getGMRewardAd() == null || !rewardManager.getGMRewardAd().isReady()) {
                //重新加载广告
                loadRewardAd();
                UIToast.show(GameSDKConfig.getActivity(), "视频加载中。。。");
                return;
            }
            //重置播放完成标记
            videoAdPlayEnd = false;
            // Both listeners are attached right before the show, so this show's events reach the
            // handlers above, including the play-again close.
            rewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
            rewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
            rewardManager.getGMRewardAd().showRewardAd(mActivity);
            rewardManager.printShowAdInfo();
            // Cleared right after showing, so a second call before the reload in
            // onRewardedAdClosed completes takes the reload-and-toast branch.
            mRewardVideoAdLoadSuccess = false;

            // Reports the caller's scene as a small JSON string built by concatenation, with the
            // scene text inserted as is.
            GameSDK.umEventMessage("Show_Rewarded_Video_Scene", "{ \"scene\":\"" + scene + "\" }");
        } else {
            loadRewardAd();
            UIToast.show(GameSDKConfig.getActivity(), "视频加载中。。。");
        }
    }

    public void loadFullVideoAd() {
        // Skips the request while a loaded ad is held; for example, after onFullVideoCached sets
        // the flag, calling this does nothing until a show or readiness check clears it.
        if (!fullVideoCached) {
            fullVideoManager.loadAdWithCallback(GameSDKConfig.getGroMore().getFullVideoAdUnitId(), GameSDKConstant.VERTICAL);
        }
    }

    /**
     * There are three outcomes: with no ad held, it only starts a load; with an ad held that is
     * missing or not ready, it clears the flag and reloads; otherwise it shows the ad. The two
     * reload paths return without showing and, unlike the reward path, show no toast.
     */
    public void showFullVideoAd() {
        GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.VIDEO_PLAYING;
        if (!fullVideoCached || fullVideoManager == null) {
            loadFullVideoAd();
            return;
        } else if (fullVideoManager.getFullVideoAd() == null || !fullVideoManager.getFullVideoAd().isReady()) {
            fullVideoCached = false;
            loadFullVideoAd();
            return;
        }
        // Cleared before showing so the next call starts a load; no load starts when this ad
        // closes, so the next showFullVideoAd call only starts a load and shows nothing.
        fullVideoCached = false;
        // The listener is attached at each show, so its resumeStatus updates apply to this ad.
        fullVideoManager.getFullVideoAd().setFullVideoAdListener(mFullVideoAdListener);
        fullVideoManager.getFullVideoAd().showFullAd(mActivity);
        fullVideoManager.printShowAdInfo();

    }

    /**
     * Records whether a banner is wanted; onAdLoaded reads it to decide whether a finished load is
     * attached.
     */
    private boolean bannerStatus = false;

    /**
     * Each call starts a new load; the view is attached later in onAdLoaded, and only if
     * bannerStatus is still true then.
     */
    public void showBannerAd() {
        bannerStatus = true;
        bannerManager.loadAdWithCallback(GameSDKConfig.getGroMore().getBannerAdUnitId());
    }

    public void hideBannerAd() {
        // Clearing the flag first also stops a banner load still in progress from being attached
        // once it completes.
        bannerStatus = false;
        if (bannerManager != null) {
            bannerManager.destroy();
        }
    }

    private void goToMainActivity() {
    }

}
