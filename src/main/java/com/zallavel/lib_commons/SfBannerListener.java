/*
 * Callbacks that report a banner ad being loaded, closed, or failing.
 */
package com.zallavel.lib_commons;

public interface SfBannerListener {

    void onBannerLoaded();

    void onBannerClosed();

    void onBannerFailed(String msg);
}
