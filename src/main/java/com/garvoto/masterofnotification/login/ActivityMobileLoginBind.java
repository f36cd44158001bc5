/*
 * Lets a user enter a name and pick a profession, then hands the bind request to a presenter.
 * initView hides the bottom line, creates the presenter with this activity as its view and calls
 * getProfession on it; onViewClicked uses that presenter, so initView must run first.
 * getProfessionSuccess turns the list into two index-aligned arrays of names and ids. The picker
 * dialog puts the chosen name in the label's text and its id in the label's tag, and getProfession
 * reads that tag back. The success and error callbacks show toasts, and bind success also closes
 * the screen.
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
import com.garvoto.masterofnotification.login.presenter.MobileLoginBindPresenterImpl;
import com.garvoto.masterofnotification.login.view.MobileLoginBindView;
import com.garvoto.masterofnotification.widget.WheelView;

import java.util.Arrays;

public class ActivityMobileLoginBind extends QMBaseActivity<MobileLoginBindPresenterImpl> implements MobileLoginBindView {

    @Bind(R.id.et_user_name)
    EditText et_user_name;
    @Bind(R.id.tv_profession)
    TextView tv_profession;
    @Bind(R.id.button_confirm)
    Button button_confirm;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.bottom_line)
    View bottom_line;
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
     * These hold the wheel's current choice between scrolling and confirming. They reach the label
     * only when the positive button is pressed, so closing the dialog any other way keeps the
     * previous choice.
     */
    private String name_selector;//选中的行业名
    private String num_selector;//选中的行业id

    @Override
    public int setLayoutId() {
        return R.layout.activity_mobile_login_bind;
    }

    @Override
    protected void initView() {
        super.initView();

        bottom_line.setVisibility(View.GONE);
        mPresenter = new MobileLoginBindPresenterImpl(this);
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
        // Checks the visible text rather than the tag: until a profession is confirmed the text is
        // empty, and the empty string is returned without reading the tag.
        if (TextUtils.isEmpty(tv_profession.getText().toString())) {

            return "";
        }
        // The id confirmed together with the name shown in the label.
        return (String) tv_profession.getTag();
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void mobileLoginBindSuccess(TrueFalseBean bean) {

        UIUtils.showToast(bean.getMsg());
        finish();
    }

    @Override
    public void mobileLoginBindError(String error) {

        UIUtils.showToast(error);
    }

    @Override
    public void getProfessionSuccess(ProfessionBean bean) {
        // Copies entries by position into arrays of the list's size.
        names = new String[bean.getReturnValue().size()];
        // Both arrays are filled from the same element at each index, which the picker relies on
        // to pair a name with its id. An empty list leaves both arrays with length 0, so the
        // picker then returns without opening.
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
        // The offset of 2 and the minus 2 in onSelected go together, since the listener's index is
        // shifted back by 2 to reach the array position. For example, selectedIndex 2 picks
        // names[0] and 5 picks names[3]; changing one needs the other changed too.
        wv.setOffset(2);
        wv.setItems(Arrays.asList(names));
        wv.setSeletion(0);
        // Preset to entry 0 to match setSeletion(0), so confirming without scrolling stores the
        // first profession.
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

                        // Only the name is shown here; getProfession returns the id kept with it.
                        tv_profession.setText(name_selector);
                        tv_profession.setTag(num_selector);
                    }
                })
                .show();
    }

    /**
     * A single handler for all three ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_profession, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_profession:

                professionPicker();
                break;
            case R.id.button_confirm:

                // Starts the bind on the presenter created in initView.
                mPresenter.mobileLoginBind();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
