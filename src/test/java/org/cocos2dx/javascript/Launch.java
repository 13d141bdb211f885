/*
 * Drives the app's launch for the Robolectric tests. reset clears three SDK singletons and points
 * the admin and BI prefixes at a MockWebServer. start builds AppActivity, then builds
 * SplashActivity from the intent the game started. click presses a button on the latest dialog and
 * drains the main looper, and agreeAndPlay chains these through the splash countdown. reset must
 * run before start in every test, because the singletons and prefixes are static and would
 * otherwise keep the last test's values.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.telderex.libgamesdk.GameSDKData;
import com.telderex.libgamesdk.activity.SplashActivity;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.telderex.libgamesdk.gromore.GMADSDK;
import com.telderex.libgamesdk.util.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/** The app's start as a phone would run it, for the tests. */
public final class Launch {

    /**
     * Robolectric keeps static fields from test to test: the singletons start anew, and the admin
     * prefixes point at the given server, which answers "{}" when nothing is queued.
     */
    public static void reset(MockWebServer server) throws Exception {
        // Nulling each static field named instance drops the previous test's object; a class
        // without a field of that name makes getDeclaredField throw NoSuchFieldException, failing
        // the test's setup.
        for (Class<?> type : new Class<?>[]{GameUtils.class, GMADSDK.class, GameSDKData.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        QueueDispatcher dispatcher = new QueueDispatcher();
        // With fail-fast set, a request that finds the queue empty gets this {} reply at once
        // instead of blocking, so the app's admin and BI calls never stall a test.
        dispatcher.setFailFast(new MockResponse().setBody("{}"));
        server.setDispatcher(dispatcher);
        // server.url("/") gives an address ending in a slash on the test's own port; BI requests
        // go under /bi/ of the same server, so one list of recorded requests holds both kinds.
        GameSDKConfig.getAdmin().setAdminUrlPrefix(server.url("/").toString());
        GameSDKConfig.getAdmin().setAdminUrlPrefixBI(server.url("/bi/").toString());
    }

    /** The launcher starts AppActivity, which opens SplashActivity. */
    public static ActivityController<SplashActivity> start() {
        // setup() takes the game through create, start, postCreate, resume and visible; the
        // SplashActivity it starts is only recorded by Robolectric, not launched.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The recorded intent builds SplashActivity, so it gets whatever extras the game put in;
        // getNextStartedActivity removes the intent, so a second call would not see it.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    /**
     * Presses a button such as DialogInterface.BUTTON_POSITIVE on the most recently shown dialog,
     * which must be an AlertDialog or the cast throws. idle() runs only what is due now, not tasks
     * posted with a delay.
     */
    public static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A first launch: agree, the splash ad plays out, back in the game. */
    public static AppActivity agreeAndPlay() {
        start();
        click(DialogInterface.BUTTON_POSITIVE);
        // Advancing the clock by the 3000 ms countdown runs the splash ad's dismiss, so the splash
        // has finished before the game is read back.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.COUNTDOWN_MILLIS));
        // The controller from start() is dropped; the game comes from GameSDKConfig, and the cast
        // assumes it holds the AppActivity that start built.
        return (AppActivity) GameSDKConfig.getActivity();
    }
}
