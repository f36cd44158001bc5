/*
 * Runs the app from its manifest launcher under Robolectric and checks what the splash screen
 * leaves in the "version" preference. With storage granted, the login screen appears and the
 * preference holds the app's version. With storage denied, the splash finishes and the preference
 * reads as an empty string.
 */
package com.garvoto.masterofnotification;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.garvoto.chinesetoughguybaseproject.utils.PackageUtils;
import com.garvoto.chinesetoughguybaseproject.utils.SharePreUtils;
import com.garvoto.masterofnotification.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithStorageGrantedStoresVersionAndShowsLogin() throws Exception {
        // TestApp.start grants storage, runs the splash until it finishes, and returns the login
        // screen it started.
        LoginActivity login = TestApp.start(LoginActivity.class);
        System.out.println("Screen shown: " + login.getClass().getSimpleName());
        assertEquals(PackageUtils.getVersion(login), SharePreUtils.getUtils().getStringCache("version"));
    }

    @Test
    public void launcherWithStorageDeniedCloses() throws Exception {
        Activity splash = Robolectric.buildActivity(TestApp.launcher()).setup().get();
        // Waits until the splash has actually asked for a permission, so the denial below answers
        // a pending request.
        TestApp.waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertEquals("", SharePreUtils.getUtils().getStringCache("version"));
    }
}
