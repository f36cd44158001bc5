/*
 * Collects an account, a verification code and a new password typed twice, and passes them to a
 * presenter for a password reset. initView creates the presenter with this activity as its view,
 * and no profession list is requested here. The send-code button asks the presenter for a code,
 * and TimeCount starts only once that succeeds. The confirm button starts the reset; success shows
 * a fixed toast and closes the screen.
 */
package com.garvoto.masterofnotification.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.login.presenter.ForgetPasswordPresenterImpl;
import com.garvoto.masterofnotification.login.view.ForgetPasswordView;
import com.garvoto.masterofnotification.utils.TimeCount;

public class ForgetPasswordActivity extends QMBaseActivity<ForgetPasswordPresenterImpl> implements ForgetPasswordView {
    @Bind(R.id.et_user_name)
    EditText et_user_name;
    @Bind(R.id.et_auth_code)
    EditText et_auth_code;
    @Bind(R.id.tv_send_auth_code)
    Button tv_send_auth_code;
    @Bind(R.id.et_user_password)
    EditText et_user_password;
    @Bind(R.id.et_password_confirm)
    EditText et_password_confirm;
    @Bind(R.id.button_confirm)
    Button button_confirm;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.bottom_line)
    View bottom_line;
    /**
     * Handed out by getSource; it differs from the value the two bind screens return.
     */
    private String source = "resetPassword";
    private TimeCount timeCount;

    @Override
    public int setLayoutId() {
        return R.layout.forget_password_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        bottom_line.setVisibility(View.GONE);
        mPresenter = new ForgetPasswordPresenterImpl(this);
    }

    @Override
    public String getAccount() {
        return AppUtils.removeSpace(et_user_name.getText().toString());
    }

    @Override
    public String getVerificationCode() {
        return AppUtils.removeSpace(et_auth_code.getText().toString());
    }

    @Override
    public String getPassword() {
        // Unlike the account and code, both password fields are returned exactly as typed, without
        // removeSpace, so spaces in a password are kept.
        return et_user_password.getText().toString();
    }

    @Override
    public String getPasswordAgain() {
        return et_password_confirm.getText().toString();
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void getVerificationCodeSuccess() {
        beginCount();
    }

    @Override
    public void getVerificationCodeError(String error) {
        UIUtils.showToast(error);
    }

    @Override
    public void resetPasswordSuccess() {
        UIUtils.showToast("重置密码成功");
        finish();
    }

    @Override
    public void resetPasswordError(String error) {
        UIUtils.showToast(error);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_auth_code, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_send_auth_code:

                mPresenter.getVerificationCode();
                break;
            case R.id.button_confirm:

                mPresenter.resetPassword();
                break;
        }
    }

    /**
     * 开启定时器
     */
    private void beginCount() {

        // Created on the first successful code request and reused, so repeat successes restart one
        // instance.
        if (timeCount == null)
            timeCount = new TimeCount(60000, 1000, tv_send_auth_code);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Null until a code request has succeeded, hence the check; it runs before
        // super.onDestroy.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }
}
