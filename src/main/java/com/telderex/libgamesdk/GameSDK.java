/*
 * Static entry points for game code. The ad methods log and then forward to the GMADSDK singleton.
 * moreGame opens WebActivity on top of the activity held by GameSDKConfig. The two event methods
 * send statistics either to MobclickAgent or through GameUtils. Any method that uses
 * GameSDKConfig.getActivity() needs that activity to be set before it is called.
 */
package com.telderex.libgamesdk;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.telderex.libgamesdk.activity.WebActivity;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.gromore.GMADSDK;
import com.telderex.libgamesdk.util.GameUtils;
import com.telderex.libgamesdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class GameSDK {
    /**
     * The GMAD_ prefix matches the tag SplashActivity uses, so log output from both classes can be
     * filtered under one prefix.
     */
    private final static String TAG = "GMAD_" + GameSDK.class.getSimpleName();

    /**
     *  穿山甲 - 加载激励视频
     */
    public static void loadRewardAd() {
        LogUtil.d(TAG, "loadRewardAd");
        GMADSDK.getInstance().loadRewardAd();
    }

    /**
     *  穿山甲 - 展示激励视频
     */
    public static void showRewardAd(String videoId) {
        LogUtil.d(TAG, "showRewardAd");
        GMADSDK.getInstance().showRewardAd(videoId);
    }

    /**
     *   穿山甲 - 加载全屏视频
     */
    public static void loadFullVideoAd() {
        LogUtil.d(TAG, "loadFullVideoAd");
        GMADSDK.getInstance().loadFullVideoAd();
    }

    /**
     *  穿山甲 - 展示全屏视频
     */
    public static void showFullVideoAd() {
        LogUtil.d(TAG, "showFullVideoAd");
        GMADSDK.getInstance().showFullVideoAd();
    }

    /**
     *  穿山甲 - 展示BannerAd
     */
    public static void showBannerAd() {
        LogUtil.d(TAG, "showBannerAd");
        GMADSDK.getInstance().showBannerAd();
    }

    /**
     *  穿山甲 - 隐藏BannerAd（目前只打印日志）
     */
    public static void hideBannerAd() {
        LogUtil.d(TAG, "hideBannerAd");
    }

    /**
     * 更多游戏的界面
     *
     * @param url        页面地址
     * @param title      标题
     * @param rightTitle 右侧标题
     */
    public static void moreGame(String url, String title, String rightTitle) {
        // The extra keys url, title and rightTitle must match what WebActivity.initView reads. An
        // empty or null url makes WebActivity load GameSDKConfig.getmThreeKingdomsUrl() instead.
        Intent intent = new Intent(GameSDKConfig.getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightTitle", rightTitle);
        GameSDKConfig.getActivity().startActivity(intent);
    }

    /**
     * 友盟sdk - 统计数据
     *
     * @param key   事件名
     * @param value JSON格式的事件参数
     */
    public static void umEventMessage(String key, String value) {
        LogUtil.d(TAG, "umEventMessage  key ==  " + key + "    value ==  " + value);
        Map<String, Object> map = new HashMap<>();
        // value must be a JSON object string. For example, { "Btn": "同意" } becomes the map
        // {Btn=同意}. Only top-level entries are copied, and a malformed string throws here before
        // any event is sent.
        JSONObject jsonObject = JSONObject.parseObject(value);
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        LogUtil.d(TAG, "umEventMessage  end ==  ");
        // Map values keep the types fastjson parsed, so numbers are sent as numbers, not as
        // strings.
        MobclickAgent.onEventObject(GameSDKConfig.getActivity(), key, map);
    }


    /**
     * 后台数据统计
     *
     * @param name  事件名
     * @param key   参数键
     * @param value 参数值
     */
    public static void adminEventMessage(String name, String key, String value) {
        // Unlike umEventMessage, nothing is parsed here: the single key/value pair goes straight
        // to GameUtils.submitEvent. SplashActivity uses the same call with a null key and value.
        GameUtils.getInstance().submitEvent(name, key, value);
    }
}
