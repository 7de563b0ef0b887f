/*
 * Static bridge between the Cocos JavaScript game and the analytics and ad SDKs on Android. Setup
 * runs in order: the activity field is assigned, initSdk gets the vibrator and starts the platform
 * SDK, and on success preloadAd registers slot "1" for video and interstitial ads and loads the
 * banner and icon ad. Show and hide calls post to the UI thread. A rewarded video calls back into
 * JavaScript on the GL thread. The maps and the icon id set in preloadAd are reused later when ads
 * are shown or reloaded.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.zallavel.lib_commons.HeightAndWidthUtil;
import com.zallavel.lib_commons.NetStateReceiver;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfRewardVideoListener;
import com.zallavel.lib_commons.UserUtils;
import com.zallavel.lib_umeng_sdk.UmengSDKManager;
import com.zallavel.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {

    /**
     * Read by onEventObject when it reports analytics events, so it must be assigned before any
     * event is sent.
     */
    public static Context context;

    /**
     * Must be set before initSdk or any show, hide or event call, since each of them dereferences
     * it.
     */
    public static AppActivity appActivity;

    /**
     * Filled by preloadAd with slot key "1"; the show methods look ads up by that same key.
     */
    public static Map<String, String> videoMap = new HashMap<>();
    public static Map<String, String> insertMap = new HashMap<>();

    private static boolean isInitSuccess = false;
    private static boolean isLoadBannerSuccess = false;

    private static boolean loadFirst = true;
    private static int count = 0;
    public static Vibrator vibrator;

    public static String videoPath = "";

    public static void initUMengSdk(Context context, String appKey, String channel, int deviceType, String secret) {
        UmengSDKManager.getInstance().init(context, appKey, channel, deviceType, secret);
    }

    public static void onEventObject(String eventId, String key, String value) {
        // The event is built and sent on the UI thread, so the caller returns before it is
        // reported.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String newKey = key;

                // A null key becomes "userC". The four known keys map to themselves, and any other
                // key passes through unchanged, so "userX" is sent as "userX".
                if (key == null) {
                    newKey = "userC";
                } else if (key.equals("userA")) {
                    newKey = "userA";
                } else if (key.equals("userB")) {
                    newKey = "userB";
                } else if (key.equals("userC")) {
                    newKey = "userC";
                } else if (key.equals("userD")) {
                    newKey = "userD";
                }

                Map<String, String> map = new HashMap<>();
                // A null value is sent as "1", which makes a bare event count once.
                map.put(newKey, value == null ? "1" : value);
                UmengSDKManager.getInstance().onEventObject(context, eventId, map);
            }
        });
    }

    /**
     * 交互页面暂停
     *
     * @param context
     */
    public static void onPause(Context context) {
        UmengSDKManager.getInstance().onPause(context);
    }

    /**
     * 交互页面开始
     *
     * @param context
     */
    public static void onResume(Context context) {
        UmengSDKManager.getInstance().onResume(context);
    }

    public static void initDanJiSDK(Application application) {
        PlatformManager.initDanJiSDK(application, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---", "---------init DanJiSDK success----- ");
            }

            @Override
            public void onFailed(String msg) {
                Log.d("---", "----------init DanJiSDK failed----------- " + msg);
            }
        });
    }

    public static void initSdk() {
        // Uses appActivity, so the activity must be assigned before this call.
        vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        PlatformManager.initSDK(new SfAdInitListener() {
            @Override
            public void onSucceed() {
                // Ads are preloaded only after the platform SDK reports success; on failure
                // nothing is loaded and the show calls have nothing ready.
                SdkManager.preloadAd();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public static void preloadAd() {

        // Both maps use key "1", which matches the slot passed to showVideoAd and showInsertAd.
        videoMap.put("1", "d5e9dc56d6c34867a90280d609fa14f0");
        insertMap.put("1", "2417c64b63344dc69b11670ec8cefa36");
        SdkManager.initVideoAd(videoMap, false);
        SdkManager.initInsertAd(insertMap);
        SdkManager.initBanner();
        // Uses the same icon id that showFloatIconAd and hideFloatIconAd pass, so shows and
        // reloads refer to one ad.
        SdkManager.initIconAd("87d24ba04f7b450b93c8a48a20252e59");

    }

    public static void initBanner() {

        PlatformManager.initBanner(false, false, null, 5, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerClosed() {
            }

            @Override
            public void onBannerFailed(String msg) {

            }
        });
    }

    /**
     * Called again after every interstitial is shown, so the next show has a fresh ad loaded.
     */
    public static void initInsertAd(Map<String, String> insertMap) {
        PlatformManager.initInsertAd(insertMap, new SfAdInitListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 初始化视频广告
     */
    public static void initVideoAd(Map<String, String> videoMap, boolean sceneLaunchRecoverInsertAd) {
        PlatformManager.initVideoAd(videoMap, sceneLaunchRecoverInsertAd);
    }

    /**
     * 激励视频
     */
    public static void showVideoAd(String funName, String scene) {
        // Without a network the SDK is not called; the user only gets a network error toast.
        if (NetStateReceiver.isNetworkAvailable(appActivity)) {
            PlatformManager.showVideoAd("1", new SfRewardVideoListener() {
                @Override
                public void onVideoAdLoaded() {
                    //视频加载成功回调
                }

                @Override
                public void onVideoAdFailed(final String errorMsg) {
                    SdkManager.appActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String message = "当前暂无广告，请稍后再试";
                            // The SDK error text picks the toast: "onFrequency" gives the
                            // too-frequent message, "noNet" gives the network message, and
                            // anything else gives the default no-ad message.
                            if ("onFrequency".equals(errorMsg)) {
                                message = "请求广告频繁，请稍后再试";
                            } else if ("noNet".equals(errorMsg)) {
                                message = "当前网络异常";
                            }

                            Toast.makeText(SdkManager.appActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onVideoAdShow() {
                    //视频展示回调
                }

                @Override
                public void onVideoAdReward() {
                    // JavaScript has to run on the GL thread, so the reward is posted there and
                    // not run on the SDK callback thread.
                    SdkManager.appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Calls the named global JavaScript function with no arguments; for
                            // example "onReward" evaluates "onReward()".
                            Cocos2dxJavascriptJavaBridge.evalString(funName + "()");
                        }
                    });
                }
            });
        } else {
            SdkManager.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SdkManager.appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 初始化悬浮条广告
     */
    public static void initIconAd(String iconAdId) {
        PlatformManager.initIconAd(iconAdId);

    }

    /**
     * 显示悬浮条广告
     */
    public static void showFloatIconAd() {

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final String iconAdId = "87d24ba04f7b450b93c8a48a20252e59";
                // Puts the icon 100 pixels in from the right edge at the top; a 1080-pixel-wide
                // screen gives x = 980, y = 0.
                final int x = HeightAndWidthUtil.screenWidth - 100;
                final int y = 0;
                PlatformManager.showIconAd(iconAdId, x, y);
            }
        });

    }

    /**
     * 隐藏悬浮条广告
     */
    public static void hideFloatIconAd() {

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.hideIconAd(null);
                // The icon ad is loaded again right after hiding, so a later showFloatIconAd has
                // one ready.
                SdkManager.initIconAd("87d24ba04f7b450b93c8a48a20252e59");
            }
        });

    }

    /**
     * 展示banner广告
     */
    public static void showBanner() {
        // Only shows a banner already loaded by initBanner; nothing here loads a new one.
        showExistBanner();
    }

    /**
     * 展示已加载的banner
     */
    public static void showExistBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PlatformManager.showExistBanner();
            }
        });
    }


    /**
     * 每次点击展示插屏广告，需要开发者重新去加载插屏广告
     */
    public static void showInsertAd(String scene) {

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the interstitial in slot "1" as registered by preloadAd.
                PlatformManager.showInsertAd("1");

                //Handler一定要写在Ui线程里
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.initInsertAd(insertMap);
                    }
                }, 10);

            }
        });

    }

    public static void hideBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PlatformManager.hideBanner();

            }
        });
    }

    public static void showKeFu() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The asset file is prepared before the dialog opens; the same file name is passed
                // to both calls, with the window title as the last argument.
                UserUtils.initAssets(SdkManager.appActivity, "kefu.txt");
                UserUtils.showUserPrivate(SdkManager.appActivity, "kefu.txt", "客服邮箱");

            }
        });
    }

    public static void showPricavy() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Same order as showKeFu, using the privacy-policy text file and its title.
                UserUtils.initAssets(SdkManager.appActivity, "yszc.txt");
                UserUtils.showUserPrivate(SdkManager.appActivity, "yszc.txt", "隐私政策");

            }
        });
    }


}
