/*
 * Caches text assets in memory by file name and shows a cached text in a dialog that has a title
 * and one close button. initAssets must run for a file before showUserPrivate shows it; otherwise
 * the map has no entry and the dialog gets a null message.
 */
package com.zallavel.lib_commons;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class UserUtils {

    /**
     * Keyed by asset file name; calling initAssets again for the same name replaces the stored
     * text.
     */
    private static final Map<String, String> texts = new HashMap<>();

    /** Reads the asset fileName so that showUserPrivate can show it. */
    public static void initAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // With the \A delimiter, next() returns the whole stream as one token; an empty asset
            // makes next() throw NoSuchElementException, which the IOException catch below does
            // not handle.
            texts.put(fileName, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            Log.e("UserUtils", "cannot read " + fileName, e);
        }
    }

    public static void showUserPrivate(Context context, String fileName, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(texts.get(fileName))
                .setPositiveButton("关闭", null)
                .show();
    }
}
