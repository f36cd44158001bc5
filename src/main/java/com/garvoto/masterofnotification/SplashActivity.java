/*
 * Splash screen that waits two seconds on a worker thread, then asks for external storage read
 * permission with request code 100. If permission is denied, the activity just finishes. If it is
 * granted, app files are initialised and the cached version string is compared with the installed
 * package version. When they differ, the new version is stored and the first-start flag is raised.
 * Either way the flow ends by opening LoginActivity and closing the splash. The SplashView
 * user-info callbacks are implemented empty, so presenter results have no effect here.
 */
package com.garvoto.masterofnotification;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garvoto.chinesetoughguybaseproject.utils.FileUtils;
import com.garvoto.chinesetoughguybaseproject.utils.PackageUtils;
import com.garvoto.chinesetoughguybaseproject.utils.SharePreUtils;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.garvoto.masterofnotification.presenter.SplashPresenterImpl;
import com.garvoto.masterofnotification.view.SplashView;

import java.util.List;

public class SplashActivity extends QMBaseActivity<SplashPresenterImpl> implements SplashView {
    @Override
    protected void initView() {
        super.initView();

        new Thread(){
            @Override
            public void run() {
                try {
                    // The sleep runs on a worker thread so the splash layout stays visible for two
                    // seconds without blocking the UI thread. The permission request is then
                    // issued from this same thread.
                    sleep(2000);
                    requestPermission(100, Manifest.permission.READ_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionGranted(requestCode, perms);
        FileUtils.initFiles();
        isLastedVersion();
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionDenied(requestCode, perms);
        finish();
    }

    /**
     * Both branches end in goToLoginActivity. Only a changed or never-cached version string runs
     * saveVersion first.
     */
    private void isLastedVersion() {
        //版本更新了,保存新版本号
        if (!TextUtils.equals(SharePreUtils.getUtils().getStringCache(Constants.SP_VERSION), PackageUtils.getVersion(this))) {
            saveVersion();
            goToLoginActivity();
        } else {
            goToLoginActivity();
        }
    }

    private void saveVersion() {
        String version = PackageUtils.getVersion(this);
        SharePreUtils.getUtils().putStringCache(Constants.SP_VERSION, version);
        // A version change, including a first install with no cached version, sets the first-start
        // flag to true for later screens to read.
        SharePreUtils.getUtils().putBooleanCache(Constants.SP_FIRST_START,true);
    }

    private void goToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish drops the splash from the back stack, so pressing Back on the login screen does
        // not return here.
        finish();
    }

    @Override
    public void getUserInfoError() {

    }

    @Override
    public void getUserInfoSuccess() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }
}
