/*
 * Game Activity that sets up the SDK layer at startup and forwards pause and resume to it.
 * onCreate first gives SdkManager this Activity as both appActivity and context, then initializes
 * the DanJi ad SDK, Umeng analytics and the remaining SDKs in that order. onResume and onPause
 * call SdkManager after the engine's own handling.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // Placeholder until the real Umeng app key is known.
    private static final String UMENG_APP_KEY = "UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "vivo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.appActivity = this;
        SdkManager.context = this;
        SdkManager.initDanJiSDK(getApplication());
        // Device type 1 is a phone; no push secret.
        SdkManager.initUMengSdk(this, UMENG_APP_KEY, UMENG_CHANNEL, 1, null);
        SdkManager.initSdk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.onPause(this);
    }
}
