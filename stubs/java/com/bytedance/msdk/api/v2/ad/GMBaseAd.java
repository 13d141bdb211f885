package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdSdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public abstract class GMBaseAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String adUnitId;
    private final List<String> loadInfos = new ArrayList<>();
    private String showInfo;
    private boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Fails before the SDK is initialised or with an empty unit id; else loads. Reported on the main looper. */
    protected void load(final String request) {
        // No request goes out, unlike the real GroMore SDK, which fetches ads over the network.
        // Here load fails only with 40001 before GMAdSdk.init or with 40002 for an empty unit id,
        // and otherwise always succeeds on the next main-looper turn.
        final AdError error = !GMAdSdk.isInitialized() ? new AdError(40001, "sdk not initialized")
                : adUnitId == null || adUnitId.isEmpty() ? new AdError(40002, "empty ad unit id") : null;
        post(() -> {
            loadInfos.add(adUnitId + " " + request + ": " + (error == null ? "loaded" : error.code + " " + error.message));
            if (error == null) {
                ready = true;
                onLoaded();
            } else {
                onLoadFail(error);
            }
        }, 0);
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFail(AdError error);

    protected void markShown(String where) {
        ready = false;
        showInfo = adUnitId + " shown in " + where;
    }

    /** The plain view that a shown ad puts on screen. */
    protected TextView plainView(String word, int background) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected void post(Runnable task, long delayMillis) {
        main.postAtTime(task, this, SystemClock.uptimeMillis() + delayMillis);
    }

    public boolean isReady() {
        return ready;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void destroy() {
        ready = false;
        main.removeCallbacksAndMessages(this);
    }
}
