/*
 * Runs the app's launch once under Robolectric and prints what happens along the way. It starts
 * the game and splash activities through Launch and agrees in the privacy dialog. It prints the
 * text of the view the splash ad added last, then advances the main looper by the splash countdown
 * so the ad dismisses. Last it prints which activity the splash started next and the adSign and
 * status that GameUtils holds. The steps share Launch's static SDK state, so they must run in this
 * order.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.dorrilio.drawwithonestroke.R;
import com.telderex.libgamesdk.activity.SplashActivity;
import com.telderex.libgamesdk.util.GameUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start under its host (Robolectric stands in for the phone), not a test: surefire's default test names
 * leave it out. With the admin server stand-in on localhost:8700, run it with {@code mvn -B -q test -Dtest=AppRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /** Before Robolectric makes App, so that the SDKs' init lines show. */
    @BeforeClass
    public static void logToStandardOutput() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        ActivityController<SplashActivity> splash = Launch.start();
        // Agreeing lets the splash load its ad. The click also idles the main looper, so the load
        // result, posted at zero delay, has been reported before the container is read.
        Launch.click(DialogInterface.BUTTON_POSITIVE);
        RelativeLayout container = splash.get().findViewById(R.id.splash_container);
        // GMSplashAd.showAd appends the ad view, so it is the container's last child; with an
        // empty container getChildAt(-1) gives null and the getText call throws.
        System.out.println("splash ad: " + ((TextView) container.getChildAt(container.getChildCount() - 1)).getText());
        // Idling for the whole countdown (3000 ms) runs the posted onAdDismiss, after which the
        // splash has started the next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.COUNTDOWN_MILLIS));
        // getNextStartedActivity gives null if the splash started nothing, and the chained
        // getComponent then throws.
        System.out.println("back to " + shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        System.out.println("remote config: adSign " + GameUtils.getInstance().getAdSign()
                + " status " + GameUtils.getInstance().getAdStatus());
    }
}
