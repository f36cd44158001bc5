/*
 * Runs the registration screen. initView creates RegisterPresenterImpl, which uses the
 * RegisterView getters for the account, the code, the password and the fixed source "register".
 * Taps on send-code and confirm are checked locally first: a non-empty 11-character mobile, and
 * for confirm also a code and a password. Only after those checks do they reach the presenter. A
 * successful code request starts a countdown tied to the send button, which onDestroy cancels; a
 * successful registration shows the returned message and closes the screen.
 */
package com.garvoto.masterofnotification.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.login.presenter.RegisterPresenterImpl;
import com.garvoto.masterofnotification.login.view.RegisterView;
import com.garvoto.masterofnotification.utils.TimeCount;

public class RegisterActivity extends QMBaseActivity<RegisterPresenterImpl> implements RegisterView {

    @Bind(R.id.et_user_name)
    EditText et_user_name;
    @Bind(R.id.et_auth_code)
    EditText et_auth_code;
    @Bind(R.id.tv_send_auth_code)
    Button tv_send_auth_code;
    @Bind(R.id.et_user_password)
    EditText et_user_password;
    @Bind(R.id.button_confirm)
    TextView button_confirm;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;

    private TimeCount timeCount;
    /**
     * Never reassigned here, so getSource always returns "register".
     */
    private String source = "register";


    @Override
    protected void initView() {
        super.initView();
        mPresenter = new RegisterPresenterImpl(this);
    }

    @Override
    public String getAccount() {
        return AppUtils.removeSpace(et_user_name.getText().toString());
    }

    @Override
    public String getPassword() {
        return et_user_password.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return AppUtils.removeSpace(et_auth_code.getText().toString());
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void registerSuccess(TrueFalseBean bean) {
        UIUtils.showToast(bean.getMsg());
        // Closing returns to the activity that opened this one, such as LoginActivity through
        // goToRegister.
        finish();
    }

    @Override
    public void getVerificationCodeSuccess() {
        // The countdown starts only once the presenter reports success, so a failed request leaves
        // the button untouched.
        beginCount();
    }

    @Override
    public void getVerificationCodeError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void registerError(String msg) {
        UIUtils.showToast(msg);
    }

    @OnClick({R.id.tv_send_auth_code, R.id.button_confirm, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                aboutVerificationCode();
                break;
            case R.id.button_confirm:
                aboutRegister();
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }


    //注册
    private void aboutRegister() {
        // Checks stop at the first failure in this order: empty mobile, length not 11, empty code,
        // empty password; for example a 10-character number is rejected before the code is looked
        // at.
        String mobile = getAccount();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // The length counts characters, not digits, so any 11-character text passes this check.
        if (mobile.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(getVerificationCode())) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            UIUtils.showToast("请输入密码");
            return;
        }
        mPresenter.register();
    }

    //获取验证码
    private void aboutVerificationCode() {
        // Same mobile checks as aboutRegister; reading the field and removing spaces here gives
        // the same value getAccount returns.
        String mobile = et_user_name.getText().toString();
        mobile = AppUtils.removeSpace(mobile);
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (mobile.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        mPresenter.getVerificationCode();
    }

    private void beginCount() {
        // Created once and reused, so each later success calls start on the same instance.
        if (timeCount == null) {
            // Passes 60 * 1000 = 60000 and 1000 together with the send button the countdown works
            // on.
            timeCount = new TimeCount(60 * 1000, 1000, tv_send_auth_code);
        }
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before any code request succeeded.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.register_activity;
    }
}
