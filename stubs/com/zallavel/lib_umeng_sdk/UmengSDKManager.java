// Stand-in for the Umeng analytics wrapper: Umeng's servers can't be reached, so each call is logged.
package com.zallavel.lib_umeng_sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UmengSDKManager {

    private static final String TAG = "UmengSDKManager";
    private static final UmengSDKManager instance = new UmengSDKManager();

    public static UmengSDKManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String channel, int deviceType, String secret) {
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public void onEventObject(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEventObject " + eventId + " " + map);
    }

    public void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
