/*
 * Forwards native events to the game's JavaScript by handing script text to the Cocos2d-x bridge,
 * which evaluates it on the GL thread.
 */
package com.telderex.libgamesdk.callback;

import com.telderex.libgamesdk.config.GameSDKConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosCallback {

    /***********************
     * 激励广告:开发者根据此回调开始奖励用户
     ***********************/
    public static void videoRewardCallback() {
        jsb("videoReward();");
    }

    /***********************
     * 在GL线程执行JS代码
     ***********************/
    private static void jsb(final String script) {
        // The cast needs GameSDKConfig.setActivity to have been given a Cocos2dxActivity first; a
        // null activity or any other Activity type fails here.
        Cocos2dxActivity activity = (Cocos2dxActivity) GameSDKConfig.getActivity();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
