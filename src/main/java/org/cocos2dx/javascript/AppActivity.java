package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.telderex.libgamesdk.activity.SplashActivity;
import com.telderex.libgamesdk.config.GameSDKConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity (launcher): hands itself and its game frame to the SDK, then opens the splash.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Launcher activity of the Cocos2d-x game. It hands itself and its game frame to
     * GameSDKConfig, then starts SplashActivity over itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameSDKConfig.setActivity(this);
        // mFrameLayout is filled by Cocos2dxActivity.onCreate, so this must follow super.onCreate.
        // AdsTest finds the banner container inside this frame.
        GameSDKConfig.setFrameLayout(mFrameLayout);
        startActivity(new Intent(this, SplashActivity.class));
    }
}
