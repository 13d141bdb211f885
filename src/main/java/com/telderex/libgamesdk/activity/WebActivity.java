/*
 * In-app browser opened by GameSDK.moreGame or by a page inside it. It reads url, title and
 * rightTitle from the intent and loads the page with a timestamp parameter. Every navigation stays
 * in this WebView except payment-scheme links, which are handed to external apps. Page scripts
 * call back through the object registered as Android, and the right title button calls the page's
 * onClickRightTitle(). The progress bar is shown when loading starts, fed by the WebChromeClient
 * and hidden in onPageFinished.
 */
package com.telderex.libgamesdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telderex.libgamesdk.config.GameSDKConfig;
import com.dorrilio.drawwithonestroke.R;

import java.util.Date;

import me.jingbin.progress.WebProgress;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebview;
    private ImageView mBack;
    private TextView mTitle;
    private TextView mRightTitle;
    private WebProgress mProgress;
    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread. Back
     * navigation requested from a page is therefore posted through this main-looper handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Log.d("Log--> ", "WebActivity");
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        mWebview = findViewById(R.id.webview);
        mBack = findViewById(R.id.brek_img);
        mTitle = findViewById(R.id.title_tx);
        mRightTitle = findViewById(R.id.right_title_tx);
        mProgress = findViewById(R.id.progress);

        mProgress.setColor("#00D81B60", "#D81B60");
        // The bar stays hidden until loadUrl below starts the first page load.
        mProgress.hide();

        // 获取WebView的设置
        WebSettings webSettings = mWebview.getSettings();
        // 设置JavaScript的启用
        webSettings.setJavaScriptEnabled(true);
        // 设置是否显示缩放控件
        webSettings.setDisplayZoomControls(true);


        // 设置是否支持缩放
        webSettings.setSupportZoom(true);
        // 设置是否使用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        // 设置是否使用广泛的视图端口
        webSettings.setUseWideViewPort(true);
        // 设置是否以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // Exposes WebInterface to page scripts as the global Android object, for example
        // Android.closeWebView(). Only its @JavascriptInterface methods can be called from the
        // page.
        mWebview.addJavascriptInterface(new WebInterface(), "Android");
        // 设置在 WebView 中如何处理页面导航
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Payment scheme links are handed to whatever installed app handles them. If no
                // app does, startActivity throws, the error is ignored, the link is still consumed
                // and the page stays where it is.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {

                    }
                    return true;
                } else {
                    // All other links load in this same WebView. Returning true stops the system
                    // from also opening them elsewhere.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.hide();
                super.onPageFinished(view, url);
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and drives the WebProgress bar until
                // onPageFinished hides it.
                super.onProgressChanged(view, newProgress);
                //设置进度值
                mProgress.setWebProgress(newProgress);
            }
        });
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String rightTitle = getIntent().getStringExtra("rightTitle");

        // Falls back to the configured default page when the url extra is null or empty.
        String pageUrl = TextUtils.isEmpty(url) ? GameSDKConfig.getmThreeKingdomsUrl() : url;

        Log.d("Log--> ", "WebActivity url:  " + pageUrl);

        // Appends the current time in milliseconds as v, using & when a query already exists. For
        // example, page.html?b=1 becomes page.html?b=1&v=<millis> and page.html becomes
        // page.html?v=<millis>, so each open requests a distinct URL.
        mWebview.loadUrl(pageUrl + (pageUrl.contains("?") ? "&v=" : "?v=") + new Date().getTime());
        mProgress.show();
        // A missing extra gives null, which leaves the title views blank.
        mRightTitle.setText(rightTitle);
        mTitle.setText(title);
        mBack.setOnClickListener(this);
        mRightTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.brek_img) {
            WebActivity.this.onBackPressed();
        } else if (id == R.id.right_title_tx) {
            // Loading a javascript: URL runs onClickRightTitle() inside the current page, so the
            // page has to define that function for the button to do anything.
            mWebview.loadUrl("javascript:onClickRightTitle()");
        }
    }


    /**
     * Lets calls arriving on the JavaScript thread run onBackPressed on the main thread through
     * handler.
     */
    class BackPressTask implements Runnable{
        @Override
        public void run() {
            WebActivity.this.onBackPressed();
        }
    }

    /**
     * Every method here can be called from page script on a WebView thread, so anything touching
     * views or navigation must be posted to handler.
     */
    public class WebInterface {
        @JavascriptInterface
        public void test() {
            Toast.makeText(WebActivity.this, "test", Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void callAppTrack(String trackToken) {
        }
        @JavascriptInterface
        public void toJumpWeb(String url, String title, String rightTitle) {
            // Stacks a new WebActivity on top of this one, so closing the new page returns to the
            // current one. It uses the same extra keys as GameSDK.moreGame.
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("rightTitle", rightTitle);
            WebActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void toSign() {
            // toSign and closeWebView both only close this screen, posted to the main thread for
            // the reason given on handler.
            handler.post(new BackPressTask());
        }
        @JavascriptInterface
        public void closeWebView(){
            handler.post(new BackPressTask());
        }
    }

}
