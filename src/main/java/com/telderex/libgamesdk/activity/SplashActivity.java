/*
 * Launch screen that first shows a static splash image and runs the privacy dialog. Only after the
 * user agrees does it request READ_PHONE_STATE where needed, initialise the analytics and ad SDKs,
 * and load a splash ad into mSplashContainer. Every way out of the ad goes through
 * goToMainActivity, which records SPLASH_END and replaces this screen with AppActivity: load
 * failure, show failure, skip or dismiss. initListener must run before initAdLoader, because the
 * listener field is handed to GMAdSplashManager when the manager is constructed. Declining the
 * dialog finishes this activity and the GameSDKConfig activity instead.
 */
package com.telderex.libgamesdk.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.GameSDK;
import com.telderex.libgamesdk.GameSDKData;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.gromore.GMADSDK;
import com.telderex.libgamesdk.gromore.manager.GMAdSplashManager;
import com.telderex.libgamesdk.util.GameUtils;
import com.telderex.libgamesdk.util.LogUtil;
import com.telderex.libgamesdk.util.RangersAppLogUtils;
import com.dorrilio.drawwithonestroke.R;

import java.util.List;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;

/**
 * 开屏广告页面
 * This class is the splash activity.
 */
public class SplashActivity extends AppCompatActivity {

    private final static String TAG = "GMAD_" + SplashActivity.class.getSimpleName();

    // 是否是进入app的第一次 true 是  false 不是
    private boolean isFirstEnterApp = true;

    /**
     * activity onCreate
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); //点亮屏幕并在锁屏上显示

        //判断进入Activity的初始化SDK
        isFirstEnterApp = PrivacyUtils.isFirstEnterApp();

        //设置开屏布局
        setContentView(R.layout.activity_splash);
        //获取广告展示的容器
        mSplashContainer = findViewById(R.id.splash_container);
        // 代替启动等待页
        final ImageView imgView = new ImageView(this);
        // The full-screen image stays in the container while the privacy dialog, permission
        // request and ad load run. goToMainActivity removes it together with the ad view.
        imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgView.setImageResource(R.drawable.splash);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSplashContainer.addView(imgView);
        // 顶部区域
        final RelativeLayout topLayout = new RelativeLayout(this);
        topLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSplashContainer.addView(topLayout);

        //初始化回调监听
        initListener();
        //初始化加载广告
        initAdLoader();
        LogUtil.d("Log_", "SplashActivity  start ===================");

        // 隐私政策弹窗
        PrivacyUtils.showPrivacy(this, new PrivacyUtils.BackUpCallBack() {
            @Override
            public void onCancel() {
                LogUtil.d("Log_", "onCreate onCancel ===================");
                // Declining finishes both this screen and the GameSDKConfig activity, and initSDK
                // is never reached, so no SDK is initialised and no ad is loaded.
                finish();
                GameSDKConfig.getActivity().finish();
                // 是否是新用户, 新用户埋点
                if (GameSDKConfig.isNewUser()) {
                    // Only new users are reported. A returning user who declines produces no
                    // event.
                    GameSDK.umEventMessage("Show_Privacy_Dialog", "{ \"Btn\": \"不同意\" }");
                }
            }

            @Override
            public void onStart() {
                LogUtil.d("Log_", "onCreate onStart ===================");
                // onAgree sends the agree event only when this state is set. An agree callback
                // that arrives without a preceding onStart therefore sends no event.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.PRIVACY_START;
            }

            @Override
            public void onAgree() {
                LogUtil.d("Log_", "onCreate onAgree ===================");
                // 是否是弹出隐私弹窗之后的
                if (GameSDKData.ResumeStatus.PRIVACY_START == GameSDKData.getInstance().resumeStatus && GameSDKConfig.isNewUser()) {
                    GameSDK.umEventMessage("Show_Privacy_Dialog", "{ \"Btn\": \"同意\" }");
                }
                // Moving to PRIVACY_END clears PRIVACY_START before setup begins. goToMainActivity
                // later overwrites it with SPLASH_END.
                GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.PRIVACY_END;
                // Permission requests, SDK initialisation and ad loading all start only from this
                // consent path.
                initSDK();
            }
        });
        LogUtil.d("Log_", "SplashActivity  end ===================");
    }

    /**
     * 按需申请权限后加载开屏广告
     */
    private void initSDK() {
        LogUtil.d("Log_", "HumeSDK Channel =================== " + HumeSDK.getChannel(App.getAppContext()));
        // Android 9及以下且没有READ_PHONE_STATE权限时先申请
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                !AndPermission.hasPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"})) {
            // The granted and denied callbacks both call loadSplashAd. Refusing the permission
            // therefore only waits for the user's answer and never blocks the splash ad.
            AndPermission
                    .with(this)
                    .runtime()
                    .permission("android.permission.READ_PHONE_STATE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            LogUtil.d("SplashActivity", "onGranted  =================================");
                            loadSplashAd();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            LogUtil.d("SplashActivity", "onDenied  =================================");
                            loadSplashAd();
                        }
                    }).start();
        } else {
            // On API 29 and above, or when the permission is already held, the ad loads at once
            // without prompting.
            loadSplashAd();
        }
    }


    private RelativeLayout mSplashContainer;

    /**
     * 穿山甲 - 加载开屏广告位
     */
    public void loadSplashAd() {
        // splashManager is created by initAdLoader in onCreate, so it is normally set here. The
        // load result arrives in the callbacks built in initAdLoader, which either show the ad or
        // move on to AppActivity.
        if (splashManager != null){
            splashManager.loadSplashAd(GameSDKConfig.getGroMore().getSplashAdUnitId());
        }

        // Analytics and ad SDK initialisation run here, after consent, rather than in onCreate. A
        // user who declines the dialog therefore never triggers them.
        RangersAppLogUtils.init();
        //穿山甲sdk初始化
        GMADSDK.getInstance().init(GameSDKConfig.getActivity());

        //进入app 统计
        if (isFirstEnterApp) {
            // isFirstEnterApp was captured from PrivacyUtils in onCreate. The app-active event is
            // sent only when that call reported a first entry, and it carries no key or value.
            GameUtils.getInstance().submitEvent("_yk_app_active", null, null);
        }
    }


    private GMSplashAdListener mSplashAdListener;
    /**
     * 初始化开屏广告的监听
     */
    public void initListener() {
        // Built before initAdLoader so that a non-null listener reaches GMAdSplashManager. Show
        // failure, skip and dismiss all leave through goToMainActivity, while click and show only
        // log.
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "SplashActivity onAdClicked");
            }

            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "SplashActivity onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                LogUtil.d(TAG, "SplashActivity onAdShowFail");
                goToMainActivity();
            }

            /**
             * 开屏的倒计时结束 或者 跳过点击
             */
            @Override
            public void onAdSkip() {
                LogUtil.d(TAG, "SplashActivity onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                LogUtil.d(TAG, "SplashActivity onAdDismiss");
                goToMainActivity();
            }
        };
    }

    /**
     * Owns the splash ad for this screen; onDestroy hands its cleanup to destroy().
     */
    private GMAdSplashManager splashManager;

    public void initAdLoader() {
        // The boolean flag, the load callback and mSplashAdListener are all passed straight to
        // GMAdSplashManager. A successful load shows the ad inside mSplashContainer, and a failed
        // load goes to AppActivity.
        splashManager = new GMAdSplashManager(this, false, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                //开屏广告加载失败，跳转到应用的主页面
                LogUtil.d(TAG, "SplashActivity 广告加载失败");
                LogUtil.d(TAG, adError.message);
                LogUtil.e(TAG, "SplashActivity load splash ad error : " + adError.code + ", " + adError.message);
                // The ad object may be absent after a failed load, so load info is logged only
                // when it exists.
                if (splashManager.getSplashAd() != null) {
                    LogUtil.d(TAG, "SplashActivity ad load infos: " + splashManager.getSplashAd().getAdLoadInfoList());
                }
                goToMainActivity();
            }


            @Override
            public void onSplashAdLoadSuccess() {
                LogUtil.d(TAG, "SplashActivity 广告加载成功");
                LogUtil.e(TAG, "SplashActivity load splash ad success ");
                splashManager.printInfo();
                // The ad is drawn into the same container as the splash image. From here on,
                // mSplashAdListener decides when to leave the screen.
                splashManager.getSplashAd().showAd(mSplashContainer);
            }

            @Override
            public void onAdLoadTimeout() {
            }
        }, mSplashAdListener);
    }

    /**
     * activity onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initAdLoader has run.
        if (splashManager != null) {
            splashManager.destroy();
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        LogUtil.d(TAG, "SplashActivity goToMainActivity====");
        // The state is set before AppActivity is started, so it already reads SPLASH_END when that
        // activity begins its lifecycle.
        GameSDKData.getInstance().resumeStatus = GameSDKData.ResumeStatus.SPLASH_END;
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Clearing the container drops both the splash image and the ad view before this activity
        // finishes.
        mSplashContainer.removeAllViews();
        this.finish();
    }


    /**
     * 获取版本号
     */
    private static String getVersion() {
        // Returns an empty string when the package info cannot be read.
        String version = "";
        try {
            PackageManager packageManager = App.getAppContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(App.getAppContext().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
