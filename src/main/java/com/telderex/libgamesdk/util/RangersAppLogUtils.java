/*
 * Configures and starts the AppLog SDK with an app id and the channel HumeSDK returns, enabling
 * A/B tests, play tracking and auto start.
 */
package com.telderex.libgamesdk.util;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;

import org.cocos2dx.javascript.App;

public class RangersAppLogUtils {

    public static void init() {
        LogUtil.d("RangersAppLogUtils", "appid： " + "YOUR_APPLOG_LOG_APP_ID" + "  渠道： " + HumeSDK.getChannel(App.getAppContext()));
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", HumeSDK.getChannel(App.getAppContext()));
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        // Init takes the config built above, so every setting must be applied before this call.
        AppLog.init(App.getAppContext(), config);
    }

}
