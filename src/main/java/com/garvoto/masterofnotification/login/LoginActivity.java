/*
 * Drives the login screen. On start it skips straight to MainActivity when a stored token and
 * mobile both exist; otherwise it creates LoginPresenterImpl, which uses the LoginView getters.
 * Password login and QQ or WeChat login each end in a success callback that saves the returned
 * user info and then routes to a binding screen or to MainActivity. Third-party login first asks
 * UMShareAPI for the platform profile, and authListener keeps the uid and picks the presenter
 * call. onActivityResult forwards results so that flow can finish, and two back presses within two
 * seconds end the app.
 */
package com.garvoto.masterofnotification.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chinesetoughguybaseproject.utils.ActivityStack;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.MainActivity;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.LoginBean;
import com.garvoto.masterofnotification.login.presenter.LoginPresenterImpl;
import com.garvoto.masterofnotification.login.view.LoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tvBtn_forgetPwd)
    TextView tvBtnForgetPwd;
    @Bind(R.id.tvBtn_register)
    TextView tvBtnRegister;
    @Bind(R.id.tvBtn_login)
    Button tvBtnLogin;
    @Bind(R.id.iv_wxLogin)
    ImageView ivWxLogin;
    @Bind(R.id.iv_qqLogin)
    ImageView ivQqLogin;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String sex;
    /**
     * Set from the platform profile in authListener and returned by getOpenId; stays null until a
     * third-party authorization completes.
     */
    private String uid;

    @Override
    protected void initView() {
        super.initView();
        // Only a non-empty token together with a non-empty mobile counts as logged in; in that
        // case the screen finishes without ever creating a presenter.
        if (!TextUtils.isEmpty(AppUtils.getUserToken()) && !TextUtils.isEmpty(AppUtils.getUserMobile())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            mPresenter = new LoginPresenterImpl(this);
        }
    }


    @Override
    public String getAccount() {
        return AppUtils.removeSpace(etAccount.getText().toString());
    }

    @Override
    public String getPassword() {
        // Unlike the account, the password is returned exactly as typed, spaces included.
        return etPassword.getText().toString();
    }

    @Override
    public String getOpenId() {
        return uid;
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        AppUtils.saveUserInfo(bean.getReturnValue());
        // An empty stored name opens ActivityMobileLoginBind without finishing, so the login
        // screen stays underneath; otherwise it goes to MainActivity and closes.
        if (TextUtils.isEmpty(AppUtils.getName())) {
            startActivity(new Intent(this, ActivityMobileLoginBind.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void qqLoginSuccess(LoginBean bean) {
        AppUtils.saveUserInfo(bean.getReturnValue());
        UIUtils.showToast("qq登录完成,等待跳转");
        // A returned user with no mobile is sent to ActivityThirdLoginBind, keeping this screen;
        // this check reads the bean itself, not the stored name as password login does.
        if (TextUtils.isEmpty(bean.getReturnValue().getMobile())) {
            startActivity(new Intent(this, ActivityThirdLoginBind.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void wxLoginSuccess(LoginBean bean) {
        AppUtils.saveUserInfo(bean.getReturnValue());
        UIUtils.showToast("微信登录完成,等待跳转");
        // Same routing as qqLoginSuccess; only the toast text differs.
        if (TextUtils.isEmpty(bean.getReturnValue().getMobile())) {
            startActivity(new Intent(this, ActivityThirdLoginBind.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void wxLoginError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void loginError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void qqLoginError(String msg) {
        UIUtils.showToast(msg);
    }

    @OnClick({R.id.iv_qqLogin, R.id.iv_wxLogin, R.id.tvBtn_login, R.id.tvBtn_forgetPwd, R.id.tvBtn_register})
    public void onViewClicked(View view) {
        // The ids match the @OnClick list, so each case is reachable; any other id would do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_qqLogin:
                // The profile arrives later in authListener, not here; the same listener serves
                // both platforms.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_wxLogin:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvBtn_login:
                // The fields are not checked here before the presenter is called.
                mPresenter.login();
                break;
            case R.id.tvBtn_forgetPwd:
                goToForgetPassword();
                break;
            case R.id.tvBtn_register:
                goToRegister();
                break;
        }
    }

    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Of the profile values read here, uid is the one exposed to the presenter, through
            // getOpenId.
            uid = data.get("uid").toString();
            nickname = data.get("name").toString();
            sex = data.get("gender").toString();
            headimgurl = data.get("iconurl").toString();
            // A platform named "qq" leads to qqLogin; any other name goes to wxLogin, and only QQ
            // and WeChat are requested on this screen.
            if (platform.getName().equals("qq")) mPresenter.qqLogin();
            else mPresenter.wxLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The toast text is the failure prefix followed by the throwable's message.
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    private void goToForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    private void goToRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so UMShareAPI can finish the authorization started by
        // getPlatformInfo and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms are 1500 apart, within 2000, so the second
            // one exits; presses at 10000 and 13000 ms show the hint again and move mExitTime
            // forward.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                UIUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Activities tracked by ActivityStack are cleared before the process is killed.
                ActivityStack.getScreenManager().clearAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Back is consumed on both branches, so the default back handling never runs for this
            // key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
