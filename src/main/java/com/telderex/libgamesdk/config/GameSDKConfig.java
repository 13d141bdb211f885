/*
 * Keeps process-wide SDK settings in static fields that other code reads through static getters.
 * init records the Application and flags, and parses the sdk_config XML resource into GroMore, UM
 * and Admin holder objects. It then picks the current channel, selects a game URL by the HumeSDK
 * channel, and fixes a persisted install time. initUM reads the UM app key and the chosen channel,
 * so it depends on init having run, and it then resolves the OAID from preferences or
 * asynchronously. Activity, FrameLayout, version, package name and the user flags are only set
 * through their setters, never by this class.
 */
package com.telderex.libgamesdk.config;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.widget.FrameLayout;

import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.util.GameUtils;
import com.telderex.libgamesdk.util.LogUtil;
import com.dorrilio.drawwithonestroke.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.javascript.App;
import org.xmlpull.v1.XmlPullParserException;

public class GameSDKConfig {
    private static Application mApplication;
    private static boolean mDebug = true;
    /**
     * Default game URL, which every init call overwrites through its channel switch.
     */
    private static String mThreeKingdomsUrl = "https://h5-game.example/index.html?xhPid=100&xhGid=100016&p_mid=16&mid=12257";
    private static Activity mActivity;
    private static FrameLayout mFrameLayout;
    private static String currentChannel;
    private static String version;
    private static String installTime;
    private static String packageName;
    private static boolean newUser;
    private static boolean firstOpen;
    private static final String TAG = "GameSDKConfig";
    private static String mOaid;
    private static String mUserAgent;
    //是否使用HumeSDK渠道号，默认使用
    private static boolean mUseHumeSDKChannel = true;

    /**
     * Run this before initUM and before relying on getGroMore, getUM or getAdmin. The HumeSDK
     * channel is read once and used both for currentChannel (when useHumeSDKChannel is true) and
     * for the URL switch. A repeated call reparses the XML and replaces the holders, but keeps the
     * stored install time.
     */
    public static void init(Application application, boolean debug, boolean useHumeSDKChannel) {
        String channelHumeSDK = HumeSDK.getChannel(application);
        mApplication = application;
        mDebug = debug;
        mUseHumeSDKChannel = useHumeSDKChannel;
        Resources res = mApplication.getResources();
        XmlResourceParser xrp = res.getXml(R.xml.sdk_config);
        loadSDKConfig(xrp);
        // The parser is closed only after loadSDKConfig returns, because loading reads from it
        // event by event.
        xrp.close();

        //获取当前渠道号
        currentChannel = mUseHumeSDKChannel ? channelHumeSDK : um.channel;


        //拿到install time
        installTime = PrivacyUtils.spHelper.getString("install_time", null);

        // The URL is chosen from the HumeSDK channel even when useHumeSDKChannel is false.
        // Channels "100010" and "100011" get their own URL, and any other channel gets the
        // default.
        switch (channelHumeSDK) {
            case "100010":
                mThreeKingdomsUrl = "https://h5-game.example/index.html?xhPid=100&xhGid=100016&p_mid=16&mid=12895";
                break;
            case "100011":
                mThreeKingdomsUrl = "https://h5-game.example/index.html?xhPid=100&xhGid=100016&p_mid=16&mid=12896";
                break;
            default:
                mThreeKingdomsUrl = "https://h5-game.example/index.html?xhPid=100&xhGid=100016&p_mid=16&mid=12257";
                break;
        }

        // The value is null only when preferences have no "install_time" yet. The first init then
        // stores the current time in "yyyy-MM-dd HH:mm:ss" form, and later runs reuse that stored
        // string unchanged.
        if(installTime == null){
            //获取当前系统时间
            SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            installTime = formatter.format(curDate);
            //保存
            PrivacyUtils.spHelper.putString("install_time", installTime);
        }
        // currentChannel is final at this point, so it can be logged before the user agent is
        // fetched.
        LogUtil.d(TAG, "init current channel: " + " " + currentChannel);

        // Get UserAgent
        mUserAgent = GameUtils.getInstance().getUserAgent();
        LogUtil.d(TAG, "mUserAgent: " + " " + mUserAgent);
    }

    /**
     * Walks the pull-parser events until END_DOCUMENT. Only start tags named gromore, umeng or
     * admin build holders, and every other tag is just logged. If a tag appears twice, the later
     * one replaces the earlier holder. Attributes are read by position, not by name, so their
     * order in the XML decides which field each value fills. An XmlPullParserException or
     * IOException prints a stack trace and ends the loop, leaving any holder not yet reached
     * unset.
     */
    private static void loadSDKConfig(XmlResourceParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                // getName gives a value only for tag events. It is switched on only in the
                // START_TAG branch, where a name exists.
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlResourceParser.START_DOCUMENT:
                        LogUtil.i(TAG, "xml解析开始");
                        break;
                    case XmlResourceParser.START_TAG:
                        LogUtil.d(TAG, "当前标签是：" + nodeName);
                        switch (nodeName) {
                            case "gromore":
                                // Attribute positions 0 to 5 map to appId, appName,
                                // bannerAdUnitId, fullVideoAdUnitId, rewardVideoAdUnitId and
                                // splashAdUnitId, in that order.
                                groMore = new GroMore(xmlPullParser.getAttributeValue(0), xmlPullParser.getAttributeValue(1), xmlPullParser.getAttributeValue(2), xmlPullParser.getAttributeValue(3), xmlPullParser.getAttributeValue(4), xmlPullParser.getAttributeValue(5));
                                break;
                            case "umeng":
                                um = new UM(xmlPullParser.getAttributeValue(0), xmlPullParser.getAttributeValue(1));
                                break;
                            case "admin":
                                // Attribute positions 0 to 4 map to adminUrlPrefix,
                                // adminUrlPrefixBI, appKey, appKeyBI and channel, in that order.
                                admin = new Admin(xmlPullParser.getAttributeValue(0), xmlPullParser.getAttributeValue(1), xmlPullParser.getAttributeValue(2), xmlPullParser.getAttributeValue(3), xmlPullParser.getAttributeValue(4));
                                break;
                        }
                        break;
                    case XmlResourceParser.TEXT:
                        LogUtil.d(TAG, "Text:" + xmlPullParser.getText());
                        break;
                }
                //获取下一个事件,此时做为下次循环结束的条件
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delegates to GMAdManagerHolder.init. It does not read the parsed groMore holder here.
     */
    public static void initGroMoreSDK(Application application) {
        //GroMore SDK
        GMAdManagerHolder.init(application);
    }

    /**
     * getUM() must be non-null, so init has to have parsed an umeng tag first. currentChannel is
     * also taken from init, which means calling this before init passes a null channel.
     */
    public static void initUM(Application application) {
        //友盟
        UMConfigure.init(application, GameSDKConfig.getUM().getAppKey(), currentChannel, UMConfigure.DEVICE_TYPE_PHONE, "");

        //获取OAID
        String oaid = PrivacyUtils.spHelper.getString("oaid", null);
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate =  new Date(System.currentTimeMillis());
        LogUtil.i("onGetOaid", "PrivacyUtils spHelper oaid: " + oaid + "  time: " + formatter.format(curDate));

        // There are three cases. A cached OAID is used at once. With no cache on API 29 or newer,
        // the OAID is fetched asynchronously. With no cache on older versions, it is set to null.
        if (oaid == null) {
            if (Build.VERSION.SDK_INT > 28) {
                // The lookup uses App.getAppContext() rather than the application parameter. mOaid
                // keeps its previous value until the listener fires, so getOaid can return null
                // right after this call.
                UMConfigure.getOaid(App.getAppContext(), new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        // formatter is captured from the enclosing method, so the callback time is
                        // logged in the same format as the earlier log line.
                        LogUtil.i("onGetOaid", "oaid: " + oaid + "  time: " + formatter.format(new Date()));
                        //保存
                        PrivacyUtils.spHelper.putString("oaid", oaid);
                        mOaid = oaid;
                    }
                });
            } else {
                mOaid = null;
            }
        } else {
            mOaid = oaid;
        }
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static boolean getDebug() {
        return mDebug;
    }

    /**
     * Returns null until setActivity is called. CocosCallback casts the result to
     * Cocos2dxActivity.
     */
    public static Activity getActivity() {
        return mActivity;
    }

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public static void setFrameLayout(FrameLayout frameLayout) {
        mFrameLayout = frameLayout;
    }

    public static String getCurrentChannel() {
        return currentChannel;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        GameSDKConfig.version = version;
    }


    public static boolean isNewUser() {
        return newUser;
    }

    public static void setNewUser(boolean newUser) {
        GameSDKConfig.newUser = newUser;
    }

    public static boolean isFirstOpen() {
        return firstOpen;
    }

    public static void setFirstOpen(boolean firstOpen) {
        GameSDKConfig.firstOpen = firstOpen;
    }

    public static String getInstallTime() {
        return installTime;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setPackageName(String packageName) {
        GameSDKConfig.packageName = packageName;
    }

    public static String getOaid() {
        return mOaid;
    }

    public static String getUserAgent() {
        return mUserAgent;
    }

    /**
     * Stays null until a gromore tag has been parsed.
     */
    private static GroMore groMore;
    public static GroMore getGroMore(){
        return groMore;
    }

    public static class GroMore {
        private String appId;               //	是申请应用时分配的AppID
        private String appName;             //	应用名称
        private String rewardVideoAdUnitId; //	激励广告
        private String fullVideoAdUnitId;   //	插屏广告
        private String bannerAdUnitId;      //	Banner广告
        private String splashAdUnitId;      //	开屏广告

        /**
         * Each ID goes through Integer.parseInt, so it must be decimal int text. A
         * NumberFormatException is not among the exceptions loadSDKConfig catches, so it escapes
         * from init. The stored IDs are shifted by fixed offsets; for example, appId "1000" is
         * stored as "1004" and a splash ID of "1000" as "950". The setters store their arguments
         * without any shift.
         */
        public GroMore(String appId, String appName, String bannerAdUnitId, String fullVideoAdUnitId, String rewardVideoAdUnitId, String splashAdUnitId) {
            this.appId = "" + (Integer.parseInt(appId)+4);
            this.appName = appName;
            this.rewardVideoAdUnitId = "" + (Integer.parseInt(rewardVideoAdUnitId) - 10);
            this.fullVideoAdUnitId = "" + (Integer.parseInt(fullVideoAdUnitId) + 1);
            this.bannerAdUnitId = "" + (Integer.parseInt(bannerAdUnitId) - 20);
            this.splashAdUnitId = "" + (Integer.parseInt(splashAdUnitId) - 50);
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getRewardVideoAdUnitId() {
            return rewardVideoAdUnitId;
        }

        public void setRewardVideoAdUnitId(String rewardVideoAdUnitId) {
            this.rewardVideoAdUnitId = rewardVideoAdUnitId;
        }

        public String getFullVideoAdUnitId() {
            return fullVideoAdUnitId;
        }

        public void setFullVideoAdUnitId(String fullVideoAdUnitId) {
            this.fullVideoAdUnitId = fullVideoAdUnitId;
        }

        public String getBannerAdUnitId() {
            return bannerAdUnitId;
        }

        public void setBannerAdUnitId(String bannerAdUnitId) {
            this.bannerAdUnitId = bannerAdUnitId;
        }

        public String getSplashAdUnitId() {
            return splashAdUnitId;
        }

        public void setSplashAdUnitId(String splashAdUnitId) {
            this.splashAdUnitId = splashAdUnitId;
        }
    }

    /**
     * Stays null until an umeng tag has been parsed. init reads its channel when HumeSDK is not
     * used, and initUM reads its app key.
     */
    private static UM um;
    public static UM getUM(){
        return um;
    }

    public static class UM {

        private String appKey;
        private String channel;

        public UM(String appKey, String channel) {
            this.appKey = appKey;
            this.channel = channel;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }

    /**
     * Stays null until an admin tag has been parsed.
     */
    private static Admin admin;
    public static Admin getAdmin(){
        return admin;
    }

    public static class Admin {

        private String appKey;                  //	应用Key
        private String channel;                 //	渠道
        private String appKeyBI;                //	BI后台Key
        private String adminUrlPrefix;          //   运营后台地址前缀
        private String adminUrlPrefixBI;        //   BI后台地址前缀

        /**
         * The parameter order differs from the field order and follows the attribute positions
         * used in loadSDKConfig.
         */
        public Admin(String adminUrlPrefix, String adminUrlPrefixBI, String appKey, String appKeyBI, String channel) {
            this.adminUrlPrefix = adminUrlPrefix;
            this.adminUrlPrefixBI = adminUrlPrefixBI;
            this.appKey = appKey;
            this.appKeyBI = appKeyBI;
            this.channel = channel;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getAppKeyBI() {
            return appKeyBI;
        }

        public void setAppKeyBI(String appKeyBI) {
            this.appKeyBI = appKeyBI;
        }

        public String getAdminUrlPrefix() {
            return adminUrlPrefix;
        }

        public void setAdminUrlPrefix(String adminUrlPrefix) {
            this.adminUrlPrefix = adminUrlPrefix;
        }

        public String getAdminUrlPrefixBI() {
            return adminUrlPrefixBI;
        }

        public void setAdminUrlPrefixBI(String adminUrlPrefixBI) {
            this.adminUrlPrefixBI = adminUrlPrefixBI;
        }
    }

    /**
     * Returns the URL picked by the last init, or the default before any init call.
     */
    public static String getmThreeKingdomsUrl() {
        return mThreeKingdomsUrl;
    }

}
