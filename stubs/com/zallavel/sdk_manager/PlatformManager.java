// Stand-in for the ad platform: no ad network is reached; it keeps which ads are loaded and logs
// each call.
package com.zallavel.sdk_manager;

import android.app.Application;
import android.util.Log;

import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlatformManager {

    private static final String TAG = "PlatformManager";
    private static final Set<String> videoSlots = new HashSet<>();
    private static final Set<String> insertSlots = new HashSet<>();
    private static boolean bannerLoaded;
    private static String iconId;

    public static void initDanJiSDK(Application application, SfAdInitListener listener) {
        Log.i(TAG, "initDanJiSDK");
        listener.onSucceed();
    }

    public static void initSDK(SfAdInitListener listener) {
        Log.i(TAG, "initSDK");
        listener.onSucceed();
    }

    public static void initVideoAd(Map<String, String> slots, boolean sceneLaunchRecoverInsertAd) {
        videoSlots.clear();
        videoSlots.addAll(slots.keySet());
        Log.i(TAG, "initVideoAd loaded " + slots);
    }

    public static void showVideoAd(String slot, SfRewardVideoListener listener) {
        if (!videoSlots.contains(slot)) {
            Log.i(TAG, "showVideoAd no video ad loaded for slot " + slot);
            listener.onVideoAdFailed("no video ad loaded for slot " + slot);
            return;
        }
        Log.i(TAG, "showVideoAd slot " + slot);
        listener.onVideoAdLoaded();
        listener.onVideoAdShow();
        listener.onVideoAdReward();
    }

    public static void initInsertAd(Map<String, String> slots, SfAdInitListener listener) {
        insertSlots.clear();
        insertSlots.addAll(slots.keySet());
        Log.i(TAG, "initInsertAd loaded " + slots);
        listener.onSucceed();
    }

    /** A shown interstitial is used up until it is loaded again. */
    public static void showInsertAd(String slot) {
        Log.i(TAG, insertSlots.remove(slot) ? "showInsertAd shown slot " + slot : "showInsertAd none loaded for slot " + slot);
    }

    public static void initBanner(boolean top, boolean closable, Object container, int refreshSeconds, SfBannerListener listener) {
        bannerLoaded = true;
        Log.i(TAG, "initBanner loaded");
        listener.onBannerLoaded();
    }

    public static void showExistBanner() {
        Log.i(TAG, bannerLoaded ? "showExistBanner shown" : "showExistBanner none loaded");
    }

    public static void hideBanner() {
        Log.i(TAG, "hideBanner hidden");
    }

    public static void initIconAd(String id) {
        iconId = id;
        Log.i(TAG, "initIconAd loaded " + id);
    }

    public static void showIconAd(String id, int x, int y) {
        Log.i(TAG, id.equals(iconId) ? "showIconAd shown " + id + " at " + x + "," + y : "showIconAd none loaded for " + id);
    }

    /** Hiding unloads the icon ad. */
    public static void hideIconAd(Object activity) {
        iconId = null;
        Log.i(TAG, "hideIconAd hidden");
    }
}
