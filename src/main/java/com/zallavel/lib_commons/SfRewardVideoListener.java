/*
 * Callbacks that report a rewarded video's load, failure, show and reward.
 */
package com.zallavel.lib_commons;

public interface SfRewardVideoListener {

    void onVideoAdLoaded();

    void onVideoAdFailed(String errorMsg);

    void onVideoAdShow();

    void onVideoAdReward();
}
