/*
 * Collects a name, mobile number, verification code and profession, and passes control to a
 * presenter. initView creates the presenter with this activity as its view and calls getProfession
 * on it. The send-code button asks for a code, and the confirm button starts the bind. A
 * successful code request starts TimeCount on the send-code button, and onDestroy cancels it. The
 * profession picker keeps two index-aligned arrays, shifts the wheel index by its offset, and
 * stores the chosen id in the label's tag.
 */
package com.garvoto.masterofnotification.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.garvoto.masterofnotification.bean.ProfessionBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.login.presenter.ThirdLoginBindPresenterImpl;
import com.garvoto.masterofnotification.login.view.ThirdLoginBindView;
import com.garvoto.masterofnotification.utils.TimeCount;
import com.garvoto.masterofnotification.widget.WheelView;

import java.util.Arrays;

public class ActivityThirdLoginBind extends QMBaseActivity<ThirdLoginBindPresenterImpl> implements ThirdLoginBindView {
    @Bind(R.id.et_user_name)
    EditText et_user_name;
    @Bind(R.id.et_auth_code)
    EditText et_auth_code;
    @Bind(R.id.tv_send_auth_code)
    Button tv_send_auth_code;
    @Bind(R.id.tv_profession)
    TextView tv_profession;
    @Bind(R.id.button_confirm)
    Button button_confirm;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.bottom_line)
    View bottom_line;
    @Bind(R.id.et_user_mobile)
    EditText et_user_mobile;
    /**
     * Fixed value handed out by getSource; nothing in this class changes it.
     */
    private String source = "updateUserInfo";
    /**
     * 30 empty entries until the profession list arrives; then sized to that list.
     */
    private String[] names = new String[30];
    private String[] professionNum = new String[30];
    /**
     * These hold the wheel's choice until the positive button copies them into the label's text
     * and tag; dismissing the dialog otherwise leaves the label as it was.
     */
    private String name_selector;//选中的行业名
    private String num_selector;//选中的行业id
    private TimeCount timeCount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_third_login_bind;
    }

    @Override
    protected void initView() {
        super.initView();

        bottom_line.setVisibility(View.GONE);
        mPresenter = new ThirdLoginBindPresenterImpl(this);
        mPresenter.getProfession();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getId() {
        return AppUtils.getId();
    }

    @Override
    public String getName() {
        return AppUtils.removeSpace(et_user_name.getText().toString());
    }

    @Override
    public String getProfession() {
        // An empty label means nothing has been confirmed yet, so "" is returned without reading
        // the tag.
        if (TextUtils.isEmpty(tv_profession.getText().toString())) {

            return "";
        }
        return (String) tv_profession.getTag();
    }

    @Override
    public String getMobile() {
        // Name, mobile and code all go through AppUtils.removeSpace, so the three typed fields are
        // handled the same way.
        return AppUtils.removeSpace(et_user_mobile.getText().toString());
    }

    @Override
    public String getCode() {
        return AppUtils.removeSpace(et_auth_code.getText().toString());
    }

    @Override
    public void getVerificationCodeSuccess() {
        // TimeCount starts only when the code request succeeds, not on the tap itself; a failed
        // request just shows a toast.
        beginCount();
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void thirdLoginBindSuccess(TrueFalseBean bean) {

        UIUtils.showToast(bean.getMsg());
        finish();
    }

    @Override
    public void thirdLoginBindError(String error) {

        UIUtils.showToast(error);
    }

    @Override
    public void getVerificationCodeError(String error) {

        UIUtils.showToast(error);
    }

    @Override
    public void getProfessionSuccess(ProfessionBean bean) {
        // Fills arrays of the list's size by index.
        names = new String[bean.getReturnValue().size()];
        // Names and ids are taken from the same element at each index, which keeps them paired for
        // the picker. An empty list gives length 0 and makes professionPicker return early.
        professionNum = new String[names.length];
        for (int i = 0; i < bean.getReturnValue().size(); i++) {
            names[i] = bean.getReturnValue().get(i).getName();
            professionNum[i] = bean.getReturnValue().get(i).getId();
        }
    }

    @Override
    public void getProfessionError(String error) {

        UIUtils.showToast(error);
    }

    /**
     * 行业选择器
     */
    private void professionPicker() {

        if (names.length == 0) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wv = inflate.findViewById(R.id.wheel_view_wv);
        // The wheel's offset of 2 is undone by the minus 2 in onSelected, so selectedIndex 2 maps
        // to names[0] and 4 to names[2]. Both numbers must change together.
        wv.setOffset(2);
        wv.setItems(Arrays.asList(names));
        wv.setSeletion(0);
        // Matches setSeletion(0), so confirming without scrolling stores the first entry.
        name_selector = names[0];
        num_selector = professionNum[0];
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                name_selector = names[selectedIndex - 2];
                num_selector = professionNum[selectedIndex - 2];
            }
        });

        new AlertDialog.Builder(this)
                .setTitle("选择行业")
                .setView(inflate)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        tv_profession.setText(name_selector);
                        tv_profession.setTag(num_selector);
                    }
                })
                .show();
    }

    /**
     * Four ids share this handler. The send-code case only asks the presenter for a code; the
     * timer waits for getVerificationCodeSuccess.
     */
    @OnClick({R.id.iv_back, R.id.tv_profession, R.id.button_confirm, R.id.tv_send_auth_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_send_auth_code:

                mPresenter.getVerificationCode();
                break;
            case R.id.tv_profession:

                professionPicker();
                break;
            case R.id.button_confirm:

                mPresenter.thirdLoginBind();
                break;
        }
    }

    /**
     * 开启定时器
     */
    private void beginCount() {

        // Created on the first successful code request and then reused, so each later success
        // restarts the same instance with the same arguments and button.
        if (timeCount == null)
            timeCount = new TimeCount(60000, 1000, tv_send_auth_code);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Null until a code request has succeeded, hence the check before cancelling.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }
}
