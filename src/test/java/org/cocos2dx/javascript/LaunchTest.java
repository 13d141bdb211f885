/*
 * Checks the launch flow and the SDK configuration under Robolectric. Each test begins with
 * Launch.reset, which clears the SDK singletons and routes admin and BI requests to the
 * MockWebServer rule. Each test then drives the app through Launch and checks views, dialogs,
 * started intents, recorded requests or GameSDKConfig values. The ad behaviour checked here, such
 * as the splash text and its 3000 ms countdown, comes from the GMSplashAd class the build links.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.activity.SplashActivity;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.util.SplashCocosAdUtils;
import com.dorrilio.drawwithonestroke.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so each test
     * gets a new port and an empty list of recorded requests.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Launch.reset(server);
    }

    @Test
    public void agreeShowsSplashAdThenReturnsToGame() throws Exception {
        ActivityController<SplashActivity> splash = Launch.start();
        // The privacy dialog is already showing right after start, before any ad has been asked
        // for.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Launch.click(DialogInterface.BUTTON_POSITIVE);
        RelativeLayout container = splash.get().findViewById(R.id.splash_container);
        // showAd appends its view last, so the last child of the splash container is the ad.
        TextView ad = (TextView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("开屏广告", ad.getText().toString());
        // takeRequest waits up to one second and gives null if nothing arrived, which fails with a
        // NullPointerException rather than an assertion; the first recorded request must be the
        // app-active event.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("\"eventId\":\"_yk_app_active\""));

        // Three seconds equals GMSplashAd.COUNTDOWN_MILLIS, so the posted dismiss runs, the splash
        // finishes and it starts AppActivity again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        Intent back = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), back.getComponent().getClassName());

        // A second start must show no new dialog, so the count of dialogs shown so far stays the
        // same once the user has agreed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Launch.start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void splashAdThatFailsToShowStillOpensTheGame() throws Exception {
        ActivityController<SplashActivity> splash = Launch.start();
        Launch.click(DialogInterface.BUTTON_POSITIVE);
        // The listener is read from the private field mSplashAdListener and called directly, since
        // the shown GMSplashAd only ever reports onAdShow; renaming that field breaks this test.
        Field listener = SplashActivity.class.getDeclaredField("mSplashAdListener");
        listener.setAccessible(true);
        ((GMSplashAdListener) listener.get(splash.get())).onAdShowFail(new AdError(40003, "show failed"));
        assertTrue(splash.get().isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesSplashAndGame() {
        ActivityController<SplashActivity> splash = Launch.start();
        // Refusing finishes both the splash and the game, and isFirstEnterApp stays true, so the
        // next launch is still treated as the first.
        Launch.click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.get().isFinishing());
        assertTrue(GameSDKConfig.getActivity().isFinishing());
        assertTrue(PrivacyUtils.isFirstEnterApp());
    }

    @Test
    public void splashCoverLiesOverTheGameFrame() {
        Launch.start();
        // showAd is called without agreeing first; the cover is the second-last child of the
        // game's frame, so one more view lies above it.
        SplashCocosAdUtils.showAd();
        FrameLayout frame = GameSDKConfig.getFrameLayout();
        ImageView cover = (ImageView) frame.getChildAt(frame.getChildCount() - 2);
        // getCreatedFromResId checks that the cover's drawable was made from R.drawable.splash and
        // not from some other image.
        assertEquals(R.drawable.splash, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void sdkConfigIsReadByPositionWithGroMoreOffsets() {
        // The values pin what the app's SDK config holds, placeholder keys included, so any change
        // to that config fails here; banner and splash share the unit id 900000000.
        GameSDKConfig.GroMore groMore = GameSDKConfig.getGroMore();
        assertEquals("5000004", groMore.getAppId());
        assertEquals("DrawWithOneStroke", groMore.getAppName());
        assertEquals("900000000", groMore.getBannerAdUnitId());
        assertEquals("900000031", groMore.getFullVideoAdUnitId());
        assertEquals("900000030", groMore.getRewardVideoAdUnitId());
        assertEquals("900000000", groMore.getSplashAdUnitId());
        assertEquals("YOUR_UMENG_APP_KEY", GameSDKConfig.getUM().getAppKey());
        assertEquals("YOUR_ADMIN_APP_KEY", GameSDKConfig.getAdmin().getAppKey());
        assertEquals("YOUR_BI_APP_KEY", GameSDKConfig.getAdmin().getAppKeyBI());
        assertEquals("default", GameSDKConfig.getAdmin().getChannel());
    }

    @Test
    public void gameUrlFollowsTheInstalledChannel() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Before any meta-data is set, HumeSDK.getChannel finds no channel and returns "", and the
        // URL ends in mid=12257.
        assertTrue(GameSDKConfig.getmThreeKingdomsUrl().endsWith("mid=12257"));
        Bundle metaData = new Bundle();
        // Replacing the installed package's meta-data lets the test choose what HumeSDK.getChannel
        // returns; the same Bundle is changed again below, so later puts take effect without
        // reinstalling.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;

        metaData.putString("hume_channel", "100010");
        // Re-running init reads the channel again: 100010 gives mid=12895, and with true as the
        // last argument getCurrentChannel reports that channel.
        GameSDKConfig.init(app, false, true);
        assertTrue(GameSDKConfig.getmThreeKingdomsUrl().endsWith("mid=12895"));
        assertEquals("100010", GameSDKConfig.getCurrentChannel());

        metaData.putString("hume_channel", "100011");
        // With false as the last argument the URL still follows the channel (100011 gives
        // mid=12896), but getCurrentChannel reports "default".
        GameSDKConfig.init(app, false, false);
        assertTrue(GameSDKConfig.getmThreeKingdomsUrl().endsWith("mid=12896"));
        assertEquals("default", GameSDKConfig.getCurrentChannel());
    }

    @Test
    public void installTimeIsKeptAcrossLaunches() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The install time GameSDKConfig reports is the one kept in preferences under
        // install_time.
        assertEquals(GameSDKConfig.getInstallTime(), PrivacyUtils.spHelper.getString("install_time", null));
        // Overwriting the stored time and re-running init shows that init reuses a stored install
        // time instead of writing a new one.
        PrivacyUtils.spHelper.putString("install_time", "2020-01-01 00:00:00");
        GameSDKConfig.init(app, false, true);
        assertEquals("2020-01-01 00:00:00", GameSDKConfig.getInstallTime());
    }
}
