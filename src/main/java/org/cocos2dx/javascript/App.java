/*
 * Keeps the Application as a static singleton and wires the SDK layer in order. The privacy store
 * comes first, then config with the debug flag, version and package. New-user and first-open flags
 * follow, then analytics and ad SDK startup, and last the remote game config for this version.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.util.GameUtils;

/**
 * The application: sets up the SDK layer before any activity starts.
 */
public class App extends Application {

    private static App instance;

    public static Context getAppContext() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getAppContext and getApplication work during the SDK calls below.
        instance = this;
        // Must come before isFirstEnterApp on the lines below, which reads this helper.
        PrivacyUtils.spHelper = new PrivacyUtils.SpHelper(this);
        // The debug flag comes from the manifest's debuggable bit, not from a build constant.
        GameSDKConfig.init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, true);
        GameSDKConfig.setVersion(GameUtils.getInstance().getVersion());
        GameSDKConfig.setPackageName(getPackageName());
        // Both flags follow the same fact: the terms have not yet been agreed on this install.
        GameSDKConfig.setNewUser(PrivacyUtils.isFirstEnterApp());
        GameSDKConfig.setFirstOpen(PrivacyUtils.isFirstEnterApp());
        GameSDKConfig.initUM(this);
        GameSDKConfig.initGroMoreSDK(this);
        // Runs last, so the version set above is already available.
        GameUtils.getInstance().getGameConfig(GameSDKConfig.getVersion());
    }
}
