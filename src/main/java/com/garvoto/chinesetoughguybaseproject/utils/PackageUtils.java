package com.garvoto.chinesetoughguybaseproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class PackageUtils {
    /**
     * The version name from the manifest, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // versionName can itself be null when the manifest sets none, so "" is not the only
            // empty result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
