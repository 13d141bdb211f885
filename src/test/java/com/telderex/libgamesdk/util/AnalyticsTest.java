/*
 * Robolectric tests of analytics and remote config. Umeng events are read from the log, and BI
 * events and config requests are read from MockWebServer after Launch.reset points the SDK at it.
 * They check the fields of the posted EventRequestModel and the config values kept between
 * fetches. They also check how the first-launch channel and the first-open flag persist.
 */
package com.telderex.libgamesdk.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telderex.game.privacyutils.PrivacyUtils;
import com.telderex.libgamesdk.GameSDK;
import com.telderex.libgamesdk.config.GameSDKConfig;

import org.cocos2dx.javascript.Launch;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Launch.reset(server);
    }

    /**
     * Waits up to one second for the next request and checks that it went to /bi/event. A missing
     * request makes the test fail rather than hang.
     */
    private JSONObject nextEvent() throws InterruptedException {
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/bi/event", request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    @Test
    public void umEventGoesToUmengWithTheJsonKeysAsAMap() {
        GameSDK.umEventMessage("Level_End", "{\"level\":3,\"win\":true}");
        // The JSON string becomes a Map in key order, so the number 3 and the boolean true are
        // logged as 3 and true.
        assertEquals("Level_End {level=3, win=true}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void adminEventPostsTheEventModel() throws Exception {
        GameSDK.adminEventMessage("_yk_level", "3", "12");
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/bi/event", request.getPath());
        assertEquals(GameSDKConfig.getUserAgent(), request.getHeader("User-Agent"));
        JSONObject event = JSON.parseObject(request.getBody().readUtf8());
        assertEquals("_yk_level", event.getString("eventId"));
        assertEquals("3", event.getString("eventParam"));
        assertEquals("12", event.getString("duration"));
        assertEquals(GameSDKConfig.getCurrentChannel(), event.getString("appChannel"));
        assertEquals("1.0.0", event.getString("appVersion"));
        assertEquals(GameSDKConfig.getInstallTime(), event.getString("installTime"));
        assertEquals("YOUR_BI_APP_KEY", event.getString("appKey"));
        // A reset launch does not mark the app as first-opened, so a plain event reports "0".
        assertEquals("0", event.getString("isFirstOpen"));
    }

    @Test
    public void gameConfigSetsAdSignAndStatusAndKeepsThemWhenMissing() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"adSign\":2,\"status\":1}}"));
        GameUtils.getInstance().getGameConfig("1.0.0");
        JSONObject data = JSON.parseObject(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8()).getJSONObject("data");
        // The config request wraps its fields in data: the admin app key as ak, the version as
        // extras.av and the channel as extras.cl.
        assertEquals("YOUR_ADMIN_APP_KEY", data.getString("ak"));
        assertEquals("1.0.0", data.getJSONObject("extras").getString("av"));
        assertEquals("default", data.getJSONObject("extras").getString("cl"));
        assertEquals(2, GameUtils.getInstance().getAdSign());
        assertEquals(1, GameUtils.getInstance().getAdStatus());

        // A response without adSign or status must leave the earlier values 2 and 1 in place.
        server.enqueue(new MockResponse().setBody("{\"data\":{}}"));
        GameUtils.getInstance().getGameConfig("1.0.0");
        assertEquals(2, GameUtils.getInstance().getAdSign());
        assertEquals(1, GameUtils.getInstance().getAdStatus());
    }

    @Test
    public void initialChannelIsTheFirstLaunchOne() throws Exception {
        // The first model built stores the current channel as admin_app_init_channel.
        GameUtils.getInstance().getEventRequestModel();
        assertEquals(GameSDKConfig.getCurrentChannel(), PrivacyUtils.spHelper.getString("admin_app_init_channel", null));

        PrivacyUtils.spHelper.putString("admin_app_init_channel", "100010");
        Launch.reset(server);
        // An existing stored channel wins over the current one for appInitChannel, while
        // appChannel still follows the current channel.
        assertEquals("100010", GameUtils.getInstance().getEventRequestModel().getAppInitChannel());
        assertEquals(GameSDKConfig.getCurrentChannel(), GameUtils.getInstance().getEventRequestModel().getAppChannel());
    }

    @Test
    public void firstOpenIsClearedByTheFirstOtherEvent() throws Exception {
        GameSDKConfig.setFirstOpen(true);
        // With the first-open flag on, _yk_app_open sends "1". The next, different event sends
        // "0", and from then on every event, a repeated _yk_app_open included, sends "0".
        GameUtils.getInstance().submitEvent("_yk_app_open", null, null);
        assertEquals("1", nextEvent().getString("isFirstOpen"));
        GameUtils.getInstance().submitEvent("_yk_level", "1", null);
        assertEquals("0", nextEvent().getString("isFirstOpen"));
        GameUtils.getInstance().submitEvent("_yk_app_open", null, null);
        assertEquals("0", nextEvent().getString("isFirstOpen"));
    }
}
