/*
 * Stores string and boolean entries in the private SharedPreferences file named cache, fetched
 * through BaseApp's context on every call, so BaseApp must exist first. Writes use apply(), which
 * updates memory at once and writes to disk in the background. A missing string reads as the empty
 * string.
 */
package com.garvoto.chinesetoughguybaseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvoto.chinesetoughguybaseproject.BaseApp;

/**
 * All the app's caches, kept in one SharedPreferences file.
 */
public class SharePreUtils {
    private static final String NAME = "cache";

    public static SharePreUtils getUtils() {
        return new SharePreUtils();
    }

    private SharedPreferences preferences() {
        return BaseApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putStringCache(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getStringCache(String key) {
        return preferences().getString(key, "");
    }

    public void putBooleanCache(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void removeIntCache(String key) {
        preferences().edit().remove(key).apply();
    }
}
