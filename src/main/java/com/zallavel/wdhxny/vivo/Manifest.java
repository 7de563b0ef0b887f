/*
 * Holds the permission name strings for the app package, grouped under a nested permission class.
 */
package com.zallavel.wdhxny.vivo;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.zallavel.wdhxny.vivo.permission.KW_SDK_BROADCAST";
    public static final String TT_PANGOLIN = "com.zallavel.wdhxny.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
