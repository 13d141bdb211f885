/*
 * Holds a lazily created shared instance that talks to the game's admin and analytics servers and
 * gathers device details. getGameConfig posts the app key, version and channel, and stores the
 * returned adSign and status in fields that the getters read. submitEvent fills the cached event
 * model from getEventRequestModel with one event and posts it. Both methods run the request on a
 * new thread but join it, so the caller waits until the response arrives or the request fails.
 * getUserAgent and getVersion read from the app context.
 */
package com.telderex.libgamesdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.model.EventRequestModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.cocos2dx.javascript.App;

public class GameUtils {

    private static final String TAG = GameUtils.class.getSimpleName();

    /**
     * Both stay 0 until getGameConfig parses a reply or a setter is called, and a failed request
     * leaves the last values in place.
     */
    private int adSign = 0;
    private int adStatus = 0;
    /**
     * Built once on first use and then reused, so every event overwrites fields on this same
     * object.
     */
    private EventRequestModel eventRequestModel = null;

    private static GameUtils instance = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
        return instance;
    }

    public void getGameConfig(String version) {
        LogUtil.d(TAG, "getGameConfig  version: "+version);
        // The request runs on its own thread, but the join below makes this method block its
        // caller until that thread ends; the client sets a five second read timeout.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(5, TimeUnit.SECONDS)
                        .build();
                MediaType mediaType = MediaType.parse("application/json");
                // Builds {"data":{"ak":appKey,"extras":{"av":version,"cl":channel}}} by
                // concatenation; for example, version 1.2 yields "av": "1.2" inside extras.
                String post = "{\"data\":"
                        + "{\"ak\": \"" + GameSDKConfig.getAdmin().getAppKey() + "\","
                        + "\"extras\": "
                        + "{\"av\": \"" + version + "\","
                        + "\"cl\":\"" + GameSDKConfig.getAdmin().getChannel() + "\""
                        + "}"
                        + "}"
                        + "}";
                LogUtil.d("certificationCheck  post:  ", post);

                RequestBody body = RequestBody.create(mediaType, post);
                Request request = new Request.Builder()
                        .url(GameSDKConfig.getAdmin().getAdminUrlPrefix() + "getGameConfig")
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .build();
                Call call = client.newCall(request);
                try {
                    Response response = call.execute();
                    // Any failure here, such as no network, a non-JSON body or a missing data
                    // object, lands in the catch and leaves adSign and adStatus unchanged.
                    String responseStr = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(responseStr);
                    JSONObject jsonData = jsonObject.getJSONObject("data");

                    // getInteger returns a boxed value, so a missing key throws on unboxing and is
                    // caught below; the server's status key is what fills adStatus.
                    adSign = jsonData.getInteger("adSign");
                    adStatus = jsonData.getInteger("status");
                    LogUtil.d(TAG, jsonData.toJSONString());

                    LogUtil.d(TAG, "adSign    " + adSign);
                    LogUtil.d(TAG, "status    " + adStatus);

                } catch (Exception e) {
                    LogUtil.d(TAG, "getGameConfig::出错!");
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // Waits for the request thread; if interrupted, the trace is printed and the method
            // returns while the request may still be running.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void submitEvent(String eventId, String eventParam, String duration){
        // Uses the shared cached model, so the values set here stay on it for later events.
        EventRequestModel requestModel = GameUtils.getInstance().getEventRequestModel();
        requestModel.setEventId(eventId);
        requestModel.setEventTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        requestModel.setEventParam(eventParam);
        requestModel.setDuration(duration);
        // Only the app-open event keeps the first-open flag taken from config. Any other event
        // sets it to 0, and because the model is shared the flag then stays 0, so an app open sent
        // after a level event also reports 0.
        if(!"_yk_app_open".equals(eventId)){
            requestModel.setIsFirstOpen("0");
        }
        // Serialized before the thread starts, so the request body is a snapshot of the model at
        // this moment.
        String post = JSON.toJSONString(requestModel);
        LogUtil.d(TAG, "eventRequestModel:  "+post);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(5, TimeUnit.SECONDS)
                        .build();
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), post);
                // Posts to the analytics URL prefix, not the admin one, and replaces the
                // User-Agent header with the value from GameSDKConfig.
                Request request = new Request.Builder()
                        .url(GameSDKConfig.getAdmin().getAdminUrlPrefixBI() + "event")
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", GameSDKConfig.getUserAgent())
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .build();
                Call call = client.newCall(request);
                try {
                    Response response = call.execute();
                    String responseStr = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(responseStr);
                    // The reply is only logged and changes no state.
                    LogUtil.d(TAG, jsonObject.toString());

                } catch (Exception e) {
                    LogUtil.d(TAG, "getGameConfig::出错!");
                    e.printStackTrace();
                }
            }
        });
        // As in getGameConfig, start followed by join makes this call block until the post
        // finishes or fails.
        try {
            thread.start();
            thread.join();
        } catch (Exception e) {
            LogUtil.d(TAG, "submitEvent error ====================================");
            e.printStackTrace();
        }
    }


    public String getUserAgent(){
        String defaultUA = WebSettings.getDefaultUserAgent(App.getAppContext());
        LogUtil.d("getUserAgent   ", defaultUA);

        StringBuffer fixUAStr = new StringBuffer();
        //开始处理所有的字符，将非可打印ascii字符转换成unicode转义格式
        int len = defaultUA.length();
        for(int i=0;i<len;i++){
            char item = defaultUA.charAt(i);
            if(item>31 && item<127){
                fixUAStr.append(item);
            }else{
                fixUAStr.append(String.format("\\u%04x", (int) item));
            }
        }

        return fixUAStr.toString();
    }

    /**
     * Returns the installed package's versionName, or an empty string if the lookup throws.
     */
    public String getVersion(){
        String result = "";

        // 获取packagemanager的实例
        PackageManager packageManager = App.getAppContext().getPackageManager();
        // getPackageName()：当前应用的包名
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(App.getAppContext().getPackageName(), 0);
            result = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getAdSign() {
        return adSign;
    }

    public void setAdSign(int adSign) {
        this.adSign = adSign;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public EventRequestModel getEventRequestModel() {
        // Filled only on the first call, so values such as network type, resolution and
        // orientation are captured then and not refreshed.
        if(eventRequestModel == null){
            Context appContext = App.getApplication();
            eventRequestModel = new EventRequestModel();
            eventRequestModel.setAppKey(GameSDKConfig.getAdmin().getAppKeyBI());
            //渠道信息
            String appChannel = GameSDKConfig.getCurrentChannel();
            eventRequestModel.setAppChannel(appChannel);
            // The first channel seen is stored and used as the init channel from then on. For
            // example, a first run on channel A stores A, and a later run on channel B sends
            // appChannel B and appInitChannel A.
            String appInitChannel = PrivacyUtils.spHelper.getString("admin_app_init_channel", null);
            if(appInitChannel == null){
                PrivacyUtils.spHelper.putString("admin_app_init_channel", appChannel);
            }else{
                appChannel = appInitChannel;
            }
            eventRequestModel.setAppInitChannel(appChannel);
            // sdk版本
            eventRequestModel.setSdkVersion("1.0.0");
            //app版本号当前的版本
            String appVersion = GameSDKConfig.getVersion();
            eventRequestModel.setAppVersion(appVersion);
            //获取app原始版本号
            String appOriginalVersion = PrivacyUtils.spHelper.getString("admin_app_original_version", null);
            // The stored value is read before the current version is written over it, so the model
            // carries the version saved by an earlier run, or null on the first run.
            eventRequestModel.setAppOriginalVersion(appOriginalVersion);
            if(appVersion != appOriginalVersion){
                PrivacyUtils.spHelper.putString("admin_app_original_version", appVersion);
            }
            //系统版本号
            String osVersion = android.os.Build.VERSION.RELEASE;
            eventRequestModel.setOsVersion(osVersion);
            //手机品牌
            String brand = android.os.Build.BRAND;
            eventRequestModel.setBrand(brand);
            //手机机型代号
            String deviceModel = android.os.Build.MODEL;
            eventRequestModel.setDeviceModel(deviceModel);

            //是否新用户
            eventRequestModel.setIsNewUser(GameSDKConfig.isNewUser()?"1":"0");
            //是否首次打开app
            eventRequestModel.setIsFirstOpen(GameSDKConfig.isFirstOpen()?"1":"0");
            //网络类型
            eventRequestModel.setNetworkType(NetUtils.getNetworkState(GameSDKConfig.getApplication()));
            //安装时间
            eventRequestModel.setInstallTime(GameSDKConfig.getInstallTime());
            //事件发生时间
            eventRequestModel.setEventTime(null);
            //设备唯一id
            eventRequestModel.setUuid(DeviceIdUtils.getDeviceId(appContext));
            //app包名
            eventRequestModel.setBundleId(GameSDKConfig.getPackageName());
            //android_id
            eventRequestModel.setAndroidId(DeviceIdUtils.getAndroidId(appContext));
            //分辨率
            Resources resources = appContext.getResources();
            // Resolution and orientation come from the context resources at the time of this first
            // call; any orientation other than portrait, including undefined, is reported as
            // landscape.
            DisplayMetrics dm = resources.getDisplayMetrics();
            eventRequestModel.setResolutionWidth(Integer.toString(dm.widthPixels));
            eventRequestModel.setResolutionHeight(Integer.toString(dm.heightPixels));
            //横竖屏
            eventRequestModel.setOrientation(resources.getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT?"portrait":"landscape");
            //imei
            eventRequestModel.setImei(DeviceIdUtils.getIMEI(appContext));
            //oaid
            eventRequestModel.setOaid(GameSDKConfig.getOaid());
            //Mac地址
            eventRequestModel.setMac(DeviceIdUtils.getMac(appContext));
            //操作系统类型
            eventRequestModel.setOsType("android");
            //IDFA
            eventRequestModel.setIdfa(null);
            //IDFV
            eventRequestModel.setIdfv(null);
            //UA信息
            eventRequestModel.setUa(null);
            //埋点事件id
            eventRequestModel.setEventId(null);
            //事件参数
            eventRequestModel.setEventParam(null);
            //事件参数时长
            eventRequestModel.setDuration(null);
        }

        // Later calls return this same object, and submitEvent fills the per-event fields that
        // were set to null above.
        return eventRequestModel;
    }
}
