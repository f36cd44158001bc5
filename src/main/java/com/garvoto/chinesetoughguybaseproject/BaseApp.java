package com.garvoto.chinesetoughguybaseproject;

import android.app.Application;
import android.content.Context;

/**
 * Base application; keeps the application context for the utils that need one.
 */
public class BaseApp extends Application {
    /**
     * Set in onCreate; before the application is created getContext returns null, so callers must
     * run after that.
     */
    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
