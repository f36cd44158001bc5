/*
 * Drives the login, register, password reset and both account bind screens under Robolectric
 * against the BackendServer from TestApp, reading the codes the backend records for each mobile.
 * Each test uses fresh mobiles from TestApp.newMobile so runs do not collide, and checks toasts,
 * finishing screens and what the server returns afterwards. Network replies come back
 * asynchronously, so every step after a request waits with waitUntil or waitForToast before
 * asserting.
 */
package com.garvoto.masterofnotification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garvoto.masterofnotification.bean.ProfessionBean;
import com.garvoto.masterofnotification.login.ActivityMobileLoginBind;
import com.garvoto.masterofnotification.login.ActivityThirdLoginBind;
import com.garvoto.masterofnotification.login.ForgetPasswordActivity;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.garvoto.masterofnotification.login.RegisterActivity;
import com.garvoto.masterofnotification.widget.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.Supplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test reads the codes sent to a mobile through this backend.
        backend = TestApp.backend();
    }

    /**
     * Types the mobile, asks for a code, then waits for the send button to turn disabled, which
     * shows the request succeeded and the countdown runs; only then does the backend hold a code
     * to type in.
     */
    private void sendCode(android.app.Activity screen, int mobileField, String mobile) {
        TestApp.type(screen, mobileField, mobile);
        TestApp.click(screen, R.id.tv_send_auth_code);
        TestApp.waitUntil(() -> !screen.findViewById(R.id.tv_send_auth_code).isEnabled());
        TestApp.type(screen, R.id.et_auth_code, backend.codeSentTo(mobile));
    }

    /**
     * Opens RegisterActivity from login's register link and returns that started screen.
     */
    private static RegisterActivity openRegister(LoginActivity login) {
        TestApp.click(login, R.id.tvBtn_register);
        return TestApp.next(login, RegisterActivity.class);
    }

    /**
     * Returns a six-digit code that always differs from the sent one: "000000" unless that is the
     * real code, in which case "111111".
     */
    private String wrongCode(String mobile) {
        return "000000".equals(backend.codeSentTo(mobile)) ? "111111" : "000000";
    }

    @Test
    public void registerWithCodeThenLogin() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        String mobile = TestApp.newMobile();
        sendCode(register, R.id.et_user_name, mobile);
        // The button now shows the countdown suffix, so the timer started.
        assertTrue(((TextView) register.findViewById(R.id.tv_send_auth_code)).getText().toString().endsWith("S后获取"));
        TestApp.type(register, R.id.et_user_password, "pw1");
        TestApp.click(register, R.id.button_confirm);
        TestApp.waitForToast("注册成功");
        // A successful register closes its screen and leaves login beneath it.
        assertTrue(register.isFinishing());

        TestApp.type(login, R.id.et_account, mobile);
        TestApp.type(login, R.id.et_password, "pw1");
        TestApp.click(login, R.id.tvBtn_login);
        // Login succeeds by starting the next screen, which for this new account is the mobile
        // bind screen.
        TestApp.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        TestApp.next(login, ActivityMobileLoginBind.class);
    }

    @Test
    public void registerChecksInputAndStartsCountdownOnlyWhenCodeIsSent() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        // Empty fields are checked in order, mobile, then code, then password, each with its own
        // toast and no request sent.
        TestApp.click(register, R.id.button_confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A mobile with a space and too few digits is rejected before any code is requested.
        TestApp.type(register, R.id.et_user_name, "139 0000");
        TestApp.click(register, R.id.tv_send_auth_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        String taken = TestApp.newMobile();
        // Registering this mobile through the server first makes the screen's send-code request
        // for it fail.
        TestApp.register(taken, "pw");
        TestApp.type(register, R.id.et_user_name, taken);
        TestApp.click(register, R.id.button_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestApp.type(register, R.id.et_auth_code, "123456");
        TestApp.click(register, R.id.button_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Cleared so the wait below catches the reply's toast, not one left from the checks above.
        ShadowToast.reset();
        TestApp.click(register, R.id.tv_send_auth_code);
        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The countdown does not start, because no code was sent for a taken mobile.
        assertTrue(register.findViewById(R.id.tv_send_auth_code).isEnabled());
        TestApp.type(register, R.id.et_user_password, "pw");
        TestApp.click(register, R.id.button_confirm);
        // Registering the taken mobile fails, and the screen stays open.
        TestApp.waitForToast("注册失败");
        assertFalse(register.isFinishing());
    }

    /** Opens the reset screen from login and has a code sent to this registered mobile. */
    private ForgetPasswordActivity resetWithCode(String mobile) throws Exception {
        // Registers with password old, so the reset has an account to change.
        TestApp.register(mobile, "old");
        LoginActivity login = TestApp.start(LoginActivity.class);
        TestApp.click(login, R.id.tvBtn_forgetPwd);
        ForgetPasswordActivity reset = TestApp.next(login, ForgetPasswordActivity.class);
        sendCode(reset, R.id.et_user_name, mobile);
        return reset;
    }

    @Test
    public void resetPasswordWithCodeAndMatchingPasswords() throws Exception {
        String mobile = TestApp.newMobile();
        ForgetPasswordActivity reset = resetWithCode(mobile);
        TestApp.type(reset, R.id.et_user_password, "new");
        TestApp.type(reset, R.id.et_password_confirm, "other");
        TestApp.click(reset, R.id.button_confirm);
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        TestApp.type(reset, R.id.et_password_confirm, "new");
        TestApp.click(reset, R.id.button_confirm);
        TestApp.waitForToast("重置密码成功");
        assertTrue(reset.isFinishing());
        // Logging in through the API with the new password shows the server stored it.
        assertTrue(TestApp.post("api/user/doLogin", "mobile", mobile, "password", "new").get("success").getAsBoolean());
    }

    @Test
    public void resetPasswordWithWrongCodeShowsTheServerError() throws Exception {
        String mobile = TestApp.newMobile();
        ForgetPasswordActivity reset = resetWithCode(mobile);
        TestApp.type(reset, R.id.et_auth_code, wrongCode(mobile));
        TestApp.type(reset, R.id.et_user_password, "new");
        TestApp.type(reset, R.id.et_password_confirm, "new");
        // Cleared so the wait catches the server's error toast rather than an earlier one.
        ShadowToast.reset();
        TestApp.click(reset, R.id.button_confirm);
        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A rejected code leaves the reset screen open.
        assertFalse(reset.isFinishing());
    }

    /** Picks the profession at this index in the screen's wheel picker and confirms it, or closes the picker. */
    private String pickProfession(android.app.Activity screen, int index, boolean confirm) {
        TestApp.click(screen, R.id.tv_profession);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel_view_wv);
        // Reads the row height from the first TextView in the wheel's LinearLayout, so index ×
        // rowHeight centres the entry at that index.
        int rowHeight = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0).getLayoutParams().height;
        wheel.scrollTo(0, index * rowHeight);
        // A synthetic ACTION_UP makes the wheel post settle; idling 500 ms covers its 100 ms delay
        // and the 50 ms poll until the scroll is seen as still.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Confirming writes the choice into tv_profession, while cancelling closes the picker
        // without confirming.
        if (confirm) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.cancel();
        }
        // Runs what the button or the cancel posted before the shown text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(R.id.tv_profession)).getText().toString();
    }

    /**
     * Once the server's professions are in, a list longer than 30 loads, a scroll past its end
     * stays on its last entry, and a picker closed without confirming keeps the shown profession.
     */
    private void pickerKeepsToTheListAndTheShownProfession(android.app.Activity screen, Consumer<ProfessionBean> load,
                                                           Supplier<String> sent) throws Exception {
        // Retries until the screen's own profession request has filled the wheel and a pick shows
        // a name.
        TestApp.waitUntil(() -> !pickProfession(screen, 0, true).isEmpty());
        JsonArray professions = TestApp.post("api/user/getProfession").getAsJsonArray("returnValue");
        // Pads the server's list with generated entries up to 31, so with 30 or fewer from the
        // server the last entry has id "31" and name 行业31.
        while (professions.size() < 31) {
            JsonObject more = new JsonObject();
            more.addProperty("id", String.valueOf(professions.size() + 1));
            more.addProperty("name", "行业" + (professions.size() + 1));
            professions.add(more);
        }
        JsonObject reply = new JsonObject();
        reply.add("returnValue", professions);
        // Feeds the padded reply straight into the screen's success handler, as if the server had
        // sent it.
        load.accept(new Gson().fromJson(reply, ProfessionBean.class));
        // Index 40 lies past the end, and settle clamps it to the last entry.
        assertEquals("行业31", pickProfession(screen, 40, true));
        // Scrolling to index 3 and then cancelling leaves the 31st name shown.
        assertEquals("行业31", pickProfession(screen, 3, false));
        // The id the screen would send belongs to the confirmed entry, not the one scrolled to
        // before cancelling.
        assertEquals("31", sent.get());
    }

    @Test
    public void mobileBindSetsNameAndChosenProfession() throws Exception {
        String mobile = TestApp.newMobile();
        TestApp.register(mobile, "pw");
        LoginActivity login = TestApp.login(mobile, "pw");
        TestApp.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityMobileLoginBind bind = TestApp.next(login, ActivityMobileLoginBind.class);
        // Login stays open beneath the bind screen.
        assertFalse(login.isFinishing());
        TestApp.click(bind, R.id.button_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The space in this name is removed on save, as the last check of this test shows.
        TestApp.type(bind, R.id.et_user_name, "王 五");
        TestApp.click(bind, R.id.button_confirm);
        assertEquals("请输入从事的行业", ShadowToast.getTextOfLatestToast());

        pickerKeepsToTheListAndTheShownProfession(bind, bind::getProfessionSuccess, bind::getProfession);
        // The server's third profession is what wheel index 2 should confirm.
        String third = TestApp.post("api/user/getProfession").getAsJsonArray("returnValue").get(2).getAsJsonObject().get("name").getAsString();
        assertEquals(third, pickProfession(bind, 2, true));
        TestApp.click(bind, R.id.button_confirm);
        TestApp.waitForToast("保存成功");
        assertTrue(bind.isFinishing());
        // The server's login reply now carries the saved name without its space.
        assertEquals("王五", TestApp.post("api/user/doLogin", "mobile", mobile, "password", "pw")
                .getAsJsonObject("returnValue").get("name").getAsString());
    }

    @Test
    public void thirdPartyBindSetsMobileNameProfessionThenQqLoginOpensMain() throws Exception {
        // Gives the QQ login a profile built from a fresh mobile, so each run binds a third-party
        // account that is new to the backend.
        UMShareAPI.setProfile(SHARE_MEDIA.QQ, LoginTest.profile("qq-bind-" + TestApp.newMobile()));
        try {
            LoginActivity login = TestApp.start(LoginActivity.class);
            TestApp.click(login, R.id.iv_qqLogin);
            TestApp.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            ActivityThirdLoginBind bind = TestApp.next(login, ActivityThirdLoginBind.class);
            TestApp.type(bind, R.id.et_user_name, "赵六");
            pickerKeepsToTheListAndTheShownProfession(bind, bind::getProfessionSuccess, bind::getProfession);
            // Confirms index 0 so the profession check passes and the mobile check is what fails
            // next.
            pickProfession(bind, 0, true);
            String mobile = TestApp.newMobile();
            TestApp.click(bind, R.id.button_confirm);
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            // On this screen the mobile goes in et_user_mobile, since et_user_name holds the name.
            sendCode(bind, R.id.et_user_mobile, mobile);
            TestApp.type(bind, R.id.et_auth_code, wrongCode(mobile));
            ShadowToast.reset();
            TestApp.click(bind, R.id.button_confirm);
            TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(bind.isFinishing());
            TestApp.type(bind, R.id.et_auth_code, backend.codeSentTo(mobile));
            TestApp.click(bind, R.id.button_confirm);
            TestApp.waitForToast("保存成功");
            assertTrue(bind.isFinishing());

            // A second QQ login with the now bound account finishes login and opens MainActivity.
            TestApp.click(login, R.id.iv_qqLogin);
            TestApp.waitUntil(login::isFinishing);
            TestApp.next(login, MainActivity.class);
            // The stored user mobile is the one just bound.
            assertEquals(mobile, AppUtils.getUserMobile());
        } finally {
            // Cleared in finally so later tests never see this QQ profile, even when an assertion
            // fails.
            UMShareAPI.setProfile(SHARE_MEDIA.QQ, null);
        }
    }
}
