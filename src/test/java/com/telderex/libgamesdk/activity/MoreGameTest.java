/*
 * Robolectric tests for the more-games web page opened by GameSDK.moreGame. They check the titles,
 * the URL with its v parameter, the right-title click calling onClickRightTitle() in the page, and
 * the JavaScript bridge named Android. They also check that pay-scheme links are handed to the
 * system while other links load in the page.
 */
package com.telderex.libgamesdk.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.telderex.libgamesdk.GameSDK;
import com.telderex.libgamesdk.config.GameSDKConfig;
import com.dorrilio.drawwithonestroke.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MoreGameTest {

    /** GameSDK.moreGame from the game activity of the app's start, then the page it opens. */
    private static WebActivity openMoreGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(game).getNextStartedActivity();
        GameSDK.moreGame("https://x.example/a", "更多游戏", "签到");
        return Robolectric.buildActivity(WebActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView webView(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview));
    }

    @Test
    public void moreGameOpensTheGamePageWithItsBridge() throws Exception {
        WebActivity web = openMoreGame();
        assertEquals("更多游戏", ((TextView) web.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("签到", ((TextView) web.findViewById(R.id.right_title_tx)).getText().toString());
        ShadowWebView page = webView(web);
        // The test expects ?v= to be added when the URL has no query yet.
        assertTrue(page.getLastLoadedUrl().startsWith("https://x.example/a?v="));
        WebActivity plain = Robolectric.buildActivity(WebActivity.class).setup().get();
        // With no extras, WebActivity opens GameSDKConfig.getmThreeKingdomsUrl(), which already
        // has a query, so v is added with &.
        assertTrue(webView(plain).getLastLoadedUrl().startsWith(GameSDKConfig.getmThreeKingdomsUrl() + "&v="));

        web.findViewById(R.id.right_title_tx).performClick();
        assertEquals("javascript:onClickRightTitle()", page.getLastLoadedUrl());

        // The bridge is looked up by the name the page script uses, Android.
        WebActivity.WebInterface bridge = (WebActivity.WebInterface) page.getJavascriptInterface("Android");
        bridge.toJumpWeb("https://x.example/b", "签到页", "规则");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://x.example/b", next.getStringExtra("url"));
        assertEquals("签到页", next.getStringExtra("title"));
        assertEquals("规则", next.getStringExtra("rightTitle"));

        bridge.test();
        assertEquals("test", ShadowToast.getTextOfLatestToast());
        bridge.closeWebView();
        // closeWebView only finishes the activity after the main looper runs, so the check must
        // follow idle().
        shadowOf(getMainLooper()).idle();
        assertTrue(web.isFinishing());

        WebActivity other = openMoreGame();
        // The back image finishes the page just as closeWebView does.
        other.findViewById(R.id.brek_img).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void payLinksGoToTheSystemOthersLoadInPage() {
        WebActivity web = openMoreGame();
        ShadowWebView page = webView(web);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // A weixin or alipays link must be taken over (true) and sent to the system as an
        // ACTION_VIEW intent with the same URI.
        for (String pay : new String[]{"weixin://wap/pay?prepay=1", "alipays://platformapi/startapp?a=1"}) {
            assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, pay));
            Intent intent = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(pay), intent.getData());
        }
        // From here, startActivity fails when nothing can handle the intent. The pay link must
        // still return true rather than throw.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepay=2"));
        // Ordinary links are also taken over, and then loaded in the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://x.example/c"));
        assertEquals("https://x.example/c", page.getLastLoadedUrl());
    }
}
