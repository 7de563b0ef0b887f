/*
 * Robolectric tests that launch AppActivity before each test and then drive SdkManager's static
 * entry points. They check the results through the log lines the SDK wrappers write, the latest
 * Toast text, and the latest AlertDialog. The log tags UmengSDKManager, PlatformManager and
 * Cocos2dxJavascriptJavaBridge belong to the stub wrappers, so each assertion pins down which
 * wrapper call SdkManager made and with what arguments.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zallavel.lib_commons.HeightAndWidthUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Icon ad id that the expected showIconAd log lines must carry.
     */
    private static final String ICON_ID = "87d24ba04f7b450b93c8a48a20252e59";

    private ActivityController<AppActivity> controller;

    @Before
    public void launch() {
        // setup() takes the Activity through create, start and resume, so onCreate's SDK
        // initialization and the first onResume have already run when each test starts.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Returns the messages logged under the tag, in the order they were logged, so tests can
     * compare exact sequences or count repeats.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startRunsThrough() {
        // Slot "1" must already be registered for video and interstitial ads by the time setup()
        // finishes.
        assertTrue(SdkManager.videoMap.containsKey("1"));
        assertTrue(SdkManager.insertMap.containsKey("1"));
        assertNotNull(SdkManager.vibrator);
        assertTrue(logs("UmengSDKManager").contains("init appKey=UMENG_APP_KEY channel=vivo deviceType=1"));
    }

    @Test
    public void pauseAndResumeReachAnalytics() {
        // Clears the startup logs so that only the pause and resume calls are left, which lets the
        // assertion require exactly these two lines in this order.
        ShadowLog.reset();
        controller.pause().resume();
        assertEquals(List.of("onPause AppActivity", "onResume AppActivity"), logs("UmengSDKManager"));
    }

    @Test
    public void rewardReachesEngine() {
        // The video slot loaded at startup makes the stub fire onVideoAdReward, and the callback
        // name then reaches the engine as the script "onReward()".
        SdkManager.showVideoAd("onReward", "scene");
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").contains("evalString onReward()"));
    }

    @Test
    public void rewardedVideoToastsWithoutAdOrNetwork() {
        // An empty slot map clears the stub's loaded video slots, so the next show fails with no
        // ad while the network is still up.
        SdkManager.initVideoAd(new HashMap<>(), false);
        SdkManager.showVideoAd("onReward", "scene");
        assertEquals("当前暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) SdkManager.appActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once the active network is removed, the network message replaces the no-ad one.
        shadowOf(manager).setActiveNetworkInfo(null);
        SdkManager.showVideoAd("onReward", "scene");
        assertEquals("当前网络异常", ShadowToast.getTextOfLatestToast());
        // Neither failed show may call back into the engine.
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void eventWithNullKeyAndValueGoesOutAsUserC() {
        // With a null key and value, the event is sent with the map {userC=1}.
        SdkManager.onEventObject("level", null, null);
        assertTrue(logs("UmengSDKManager").contains("onEventObject level {userC=1}"));
    }

    @Test
    public void interstitialShowsAgainAfterReload() {
        SdkManager.showInsertAd("scene");
        // The stub uses up an interstitial when it is shown; running the main looper for 10 ms
        // lets any reload that SdkManager posts take effect, so the second call is also logged as
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        SdkManager.showInsertAd("scene");
        assertEquals(2, Collections.frequency(logs("PlatformManager"), "showInsertAd shown slot 1"));
    }

    @Test
    public void bannerShowsAndHides() {
        ShadowLog.reset();
        SdkManager.showBanner();
        SdkManager.hideBanner();
        // Requires exactly these two log lines after the reset, so a banner that was not loaded
        // would fail the test with "showExistBanner none loaded".
        assertEquals(List.of("showExistBanner shown", "hideBanner hidden"), logs("PlatformManager"));
    }

    @Test
    public void iconShowsAgainAfterHide() {
        SdkManager.showFloatIconAd();
        SdkManager.hideFloatIconAd();
        SdkManager.showFloatIconAd();
        // The icon is placed 100 pixels left of the right screen edge at the top; on a
        // 1080-pixel-wide screen the line ends "at 980,0".
        String shown = "showIconAd shown " + ICON_ID + " at " + (HeightAndWidthUtil.screenWidth - 100) + ",0";
        // The stub's hideIconAd clears the loaded icon, so two shown lines mean the icon was
        // loaded again between the hide and the second show.
        assertEquals(2, Collections.frequency(logs("PlatformManager"), shown));
    }

    /**
     * Reads the whole asset with the \A delimiter and requires the latest dialog's title and
     * message to match it exactly.
     */
    private static void assertDialog(String title, String fileName) throws Exception {
        String text = new Scanner(SdkManager.appActivity.getAssets().open(fileName), "UTF-8").useDelimiter("\\A").next();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(text, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void keFuShowsContact() throws Exception {
        SdkManager.showKeFu();
        // The contact dialog must show the full text of the kefu.txt asset.
        assertDialog("客服邮箱", "kefu.txt");
    }

    @Test
    public void privacyShowsPolicy() throws Exception {
        SdkManager.showPricavy();
        // The privacy dialog must show the full text of the yszc.txt asset.
        assertDialog("隐私政策", "yszc.txt");
    }
}
