package com.garvoto.chinesetoughguybaseproject.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, pushed on create and popped on destroy.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes by identity rather than popping, since a screen below the top can be destroyed
        // first.
        activities.remove(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void clearAllActivity() {
        while (!activities.isEmpty()) {
            // finish() only schedules the destroy, so the popActivity that onDestroy calls later
            // finds nothing to remove.
            activities.pop().finish();
        }
    }
}
