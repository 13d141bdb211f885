/*
 * Robolectric tests of the ads behind GameSDK. Each test starts from a reset app that has agreed
 * to the terms and is playing. The MockWebServer collects BI events, and the logs stand in for
 * Umeng and the Cocos JavaScript bridge. The tests cover the order for a rewarded ad: show event,
 * reward callback, status and reload. They also cover the full-video status, reloading an ad that
 * is no longer ready, and where the banner sits.
 */
package com.telderex.libgamesdk.gromore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.telderex.libgamesdk.GameSDK;
import com.telderex.libgamesdk.GameSDKData;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.gromore.manager.GMAdFullVideoManager;

import org.cocos2dx.javascript.Launch;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void launch() throws Exception {
        // The first request after launch is taken here, so a test's takeRequest sees only the
        // events it caused itself.
        Launch.reset(server);
        Launch.agreeAndPlay();
        server.takeRequest(1, TimeUnit.SECONDS);
        ShadowLog.clear();
    }

    private static long rewards() {
        // Each reward reaches the game as the script videoReward(); on the
        // Cocos2dxJavascriptJavaBridge log tag, so counting those lines counts rewards.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().filter(l -> l.msg.equals("videoReward();")).count();
    }

    @Test
    public void rewardedAdPlaysThenRewardsAndReloads() throws Exception {
        GameSDK.showRewardAd("level");
        shadowOf(getMainLooper()).idle();
        RecordedRequest shown = server.takeRequest(1, TimeUnit.SECONDS);
        // Showing a rewarded ad posts a _yk_show_rewarded BI event and logs a Umeng event with the
        // scene.
        assertTrue(shown.getBody().readUtf8().contains("\"eventId\":\"_yk_show_rewarded\""));
        assertEquals("Show_Rewarded_Video_Scene {scene=level}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);

        // A single main-looper task delivers the reward and ends the video, leaving the status at
        // VIDEO_END.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(1, rewards());
        assertEquals(GameSDKData.ResumeStatus.VIDEO_END, GameSDKData.getInstance().resumeStatus);
        GameSDK.showRewardAd("level");
        // The next ad is still loading, so a second show only gets the loading toast.
        assertEquals("视频加载中。。。", ShadowToast.getTextOfLatestToast());

        shadowOf(getMainLooper()).idle();
        ShadowToast.reset();
        GameSDK.showRewardAd("again");
        // After the looper runs, the reload has finished and the show goes ahead with no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedAdClosedBeforeTheEndGivesNoReward() throws Exception {
        GameSDK.showRewardAd("level");
        Field listener = GMADSDK.class.getDeclaredField("mGMRewardedAdListener");
        listener.setAccessible(true);
        ((GMRewardedAdListener) listener.get(GMADSDK.getInstance())).onRewardedAdClosed();
        assertEquals(0, rewards());
    }

    @Test
    public void fullVideoPlaysAndStatusFollowsIt() {
        GameSDK.showFullVideoAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(GameSDKData.ResumeStatus.VIDEO_PLAYING, GameSDKData.getInstance().resumeStatus);
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(GameSDKData.ResumeStatus.VIDEO_END, GameSDKData.getInstance().resumeStatus);

        GameSDK.showFullVideoAd();
        // The second show must still report VIDEO_PLAYING after ten seconds of idle time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(GameSDKData.ResumeStatus.VIDEO_PLAYING, GameSDKData.getInstance().resumeStatus);
    }

    @Test
    public void fullVideoThatIsNoLongerReadyIsReloaded() throws Exception {
        Field manager = GMADSDK.class.getDeclaredField("fullVideoManager");
        manager.setAccessible(true);
        GMAdFullVideoManager fullVideo = (GMAdFullVideoManager) manager.get(GMADSDK.getInstance());
        // Destroying the held ad makes it no longer ready, so the first show must load a new one
        // and the second show plays it.
        fullVideo.getFullVideoAd().destroy();
        GameSDK.showFullVideoAd();
        shadowOf(getMainLooper()).idle();
        GameSDK.showFullVideoAd();
        assertNotNull(fullVideo.getFullVideoAd().getShowInfo());
    }

    private static RelativeLayout bannerContainer() {
        // The banner container is the first child of the frame's first child.
        return (RelativeLayout) ((RelativeLayout) GameSDKConfig.getFrameLayout().getChildAt(0)).getChildAt(0);
    }

    @Test
    public void bannerShowsAtTheBottomOfTheGameFrame() {
        GameSDK.showBannerAd();
        shadowOf(getMainLooper()).idle();
        RelativeLayout container = bannerContainer();
        // Pinned to the bottom of the parent.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("Banner 广告", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedBannerLoadClearsTheContainer() {
        GameSDK.showBannerAd();
        shadowOf(getMainLooper()).idle();
        // An empty unit id makes the next banner load fail, and a failed load must empty the
        // container.
        GameSDKConfig.getGroMore().setBannerAdUnitId("");
        GameSDK.showBannerAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, bannerContainer().getChildCount());
    }
}
