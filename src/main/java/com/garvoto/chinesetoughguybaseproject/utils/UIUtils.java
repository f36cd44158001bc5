/*
 * Shows a short toast through the application context, so BaseApp must be created first.
 */
package com.garvoto.chinesetoughguybaseproject.utils;

import android.widget.Toast;

import com.garvoto.chinesetoughguybaseproject.BaseApp;

/**
 * Small UI helpers.
 */
public class UIUtils {
    public static void showToast(String text) {
        Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
