/*
 * Robolectric tests of the login screen: mobile login and its input checks, QQ and WeChat login
 * through stubbed UMShareAPI profiles, and leaving with a double back press. TestApp helpers start
 * screens, type, click and wait for the looper or for toasts. setUp calls TestApp.backend() before
 * each test, and tearDown clears both stubbed profiles after it.
 */
package com.garvoto.masterofnotification;

import android.view.KeyEvent;

import com.garvoto.masterofnotification.login.ActivityThirdLoginBind;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
    }

    @After
    public void tearDown() {
        // Clearing both profiles stops a stub set by one test from answering another test's login;
        // with no profile set, the QQ tap reports a cancel.
        UMShareAPI.setProfile(SHARE_MEDIA.QQ, null);
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void mobileLoginOpensMainStoresUserAndNextStartSkipsLogin() throws Exception {
        String mobile = TestApp.signedIn("李四");
        // Clearing the user makes the login below store it again.
        MyApp.clearUserInfo();
        // A space after the first three digits checks that the screen strips spaces before it
        // sends the number.
        LoginActivity login = TestApp.login(mobile.substring(0, 3) + " " + mobile.substring(3), "secret");
        TestApp.waitUntil(login::isFinishing);
        TestApp.next(login, MainActivity.class);
        assertEquals(mobile, AppUtils.getUserMobile());

        // With the in-memory user dropped, MainActivity has to start from what the login saved.
        MyApp.setUserInfo(null);
        TestApp.start(MainActivity.class);
    }

    @Test
    public void loginChecksInputAndShowsServerErrors() throws Exception {
        String mobile = TestApp.newMobile();
        TestApp.register(mobile, "pw");
        // The checks run in order: empty mobile, then a ten-digit mobile, then an empty password,
        // then the backend's wrong-password reply.
        LoginActivity login = TestApp.login("", "pw");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        TestApp.type(login, R.id.et_account, "1380013800");
        TestApp.click(login, R.id.tvBtn_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        TestApp.type(login, R.id.et_account, mobile);
        TestApp.type(login, R.id.et_password, "");
        TestApp.click(login, R.id.tvBtn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        TestApp.type(login, R.id.et_password, "wrong");
        TestApp.click(login, R.id.tvBtn_login);
        // A wrong password passes the local checks, and the backend's refusal toast only shows
        // after waiting.
        TestApp.waitForToast("密码错误");
        // None of the refusals opened another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void qqAndWechatLoginSendTheOpenIdAndOpenThirdPartyBind() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class);
        TestApp.click(login, R.id.iv_qqLogin);
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());

        // A uid built from a fresh mobile makes each third-party login a new user.
        UMShareAPI.setProfile(SHARE_MEDIA.QQ, profile("qq-" + TestApp.newMobile()));
        TestApp.click(login, R.id.iv_qqLogin);
        TestApp.waitForToast("qq登录完成,等待跳转");
        TestApp.next(login, ActivityThirdLoginBind.class);
        String qqUser = AppUtils.getUser();

        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, profile("wx-" + TestApp.newMobile()));
        TestApp.click(login, R.id.iv_wxLogin);
        TestApp.waitForToast("微信登录完成,等待跳转");
        TestApp.next(login, ActivityThirdLoginBind.class);
        // The WeChat login must store a different user from the QQ one.
        assertFalse(qqUser.equals(AppUtils.getUser()));
    }

    /**
     * Builds the fields a stubbed social login returns; only the uid differs between calls.
     */
    static Map<String, String> profile(String uid) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", "nick");
        profile.put("gender", "男");
        profile.put("iconurl", "icon.png");
        return profile;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only warns.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A second press straight away falls inside the two-second window and finishes the screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }
}
