/*
 * Holds the device screen width in pixels, read once when the class initializes.
 */
package com.zallavel.lib_commons;

import android.content.res.Resources;

public class HeightAndWidthUtil {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
