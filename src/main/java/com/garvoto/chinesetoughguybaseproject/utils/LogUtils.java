package com.garvoto.chinesetoughguybaseproject.utils;

import com.socks.library.KLog;

public class LogUtils {
    /**
     * Log level for verbose messages.
     */
    public static final int LEVEL_VERBOSE = 1;

    /**
     * Log level for debug messages.
     */
    public static final int LEVEL_DEBUG = 2;

    /**
     * Log level for info messages.
     */
    public static final int LEVEL_INFO = 3;

    /**
     * Log level for warning messages.
     */
    public static final int LEVEL_WARN = 4;

    /**
     * Log level for error messages.
     */
    public static final int LEVEL_ERROR = 5;

    /**
     * Log level that disables all output.
     */
    public static final int LEVEL_NONE = 0;

    private static final Object mLogLock = new Object();
    /**
     * A message prints when this value is at least its level, so 5 prints every level, 2 prints
     * only verbose and debug, and 0 prints nothing.
     */
    private static int mDebuggable = LEVEL_ERROR; // 不高于此级别的日志会打印
    private static long mTimestamp;
    private static String mTag = "GarvoTo";

    /**
     * Each method below checks its own level against mDebuggable, then logs under the shared tag
     * mTag.
     */
    public static void v(String text) {
        if (mDebuggable >= LEVEL_VERBOSE) {
            KLog.v(mTag, text);
        }
    }

    public static void d(String text) {
        if (mDebuggable >= LEVEL_DEBUG) {
            KLog.d(mTag, text);
        }
    }

    public static void i(String text) {
        if (mDebuggable >= LEVEL_INFO) {
            KLog.i(mTag, text);
        }
    }

    public static void w(String text) {
        if (mDebuggable >= LEVEL_WARN) {
            KLog.w(mTag, text);
        }
    }

    public static void e(String text) {
        if (mDebuggable >= LEVEL_ERROR) {
            KLog.e(mTag, text);
        }
    }

    /**
     * Prints regardless of mDebuggable and without mTag.
     */
    public static void json(String content) {
        KLog.json(content);
    }
}
