package com.zallavel.lib_commons;

import android.content.res.Resources;

public class HeightAndWidthUtil {

    /** The screen's width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
