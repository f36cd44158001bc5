/*
 * Application subclass that registers the Umeng analytics and share SDK keys, installs MultiDex,
 * and holds the logged-in user record. The record lives in two places: a static field for fast
 * reads, and shared preferences as JSON under "userInfo". getUserInfo fills the field from
 * preferences when it is empty. saveUserInfo writes only to preferences and setUserInfo writes
 * only to the field, so a caller that wants both updated must call both.
 */
package com.garvoto.masterofnotification;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.gson.Gson;
import com.garvoto.chinesetoughguybaseproject.BaseApp;
import com.garvoto.chinesetoughguybaseproject.utils.JSONUtils;
import com.garvoto.chinesetoughguybaseproject.utils.SharePreUtils;
import com.garvoto.masterofnotification.bean.LoginBean;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApp extends BaseApp {
    public static final double CURRENT_PRICE = 0.2;
    private static MyApp instance;

    private static LoginBean.ReturnValue userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        // 微信、QQ分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are loaded before onCreate or any
        // class stored in them is touched.
        MultiDex.install(this);
    }

    /**
     * 设置用户信息
     */
    public static void setUserInfo(LoginBean.ReturnValue userInfo) {
        userBean = userInfo;
    }

    /**
     * 将用户信息保存到本地,为空时清除
     */
    public static void saveUserInfo(LoginBean.ReturnValue userInfo) {
        if (userInfo == null) {
            // A null record goes through clearUserInfo, which also empties the in-memory field.
            clearUserInfo();
        }else {
            SharePreUtils.getUtils().putStringCache("userInfo", JSONUtils.getJson(userInfo));
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        userBean = null;
        SharePreUtils.getUtils().removeIntCache("userInfo");
    }

    /**
     * 获取用户信息
     */
    public static LoginBean.ReturnValue getUserInfo() {
        // While userBean is null, every call rereads preferences. Gson turns a null or empty
        // string into null, so a missing entry keeps returning null.
        if (userBean==null){
            Gson gson = new Gson();
            String string = SharePreUtils.getUtils().getStringCache("userInfo");
            userBean = gson.fromJson(string, LoginBean.ReturnValue.class);
        }
        return userBean;

    }
}
