package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for Umeng's analytics SDK (an analytics service, not served): logs each event with its map. */
public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        // Only logs; Umeng records the event.
        Log.i("MobclickAgent", eventId + " " + map);
    }
}
