/*
 * Shows one reminder's details and lets the user pay for it through the Alipay SDK. initView sets
 * up the presenter and reads the reminder id from the launching intent, and getId hands that id
 * back through the view interface. initData starts the load, which reports through
 * initMessageDetailsSuccess or initMessageDetailsError. On success the first entry of the returned
 * reminder list fills the screen, and the bean is kept for the pay button. Paying runs the SDK
 * call on a background thread and posts the result map to mHandler on the main thread, which shows
 * a toast and closes the screen on success.
 */
package com.garvoto.masterofnotification.home;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.MessageDetailsBean;
import com.garvoto.masterofnotification.home.presenter.MessageDetailsPresenterImpl;
import com.garvoto.masterofnotification.home.view.MessageDetailsView;
import com.garvoto.masterofnotification.utils.PayResult;

import java.util.Map;

public class ActivityMessageDetails extends QMBaseActivity<MessageDetailsPresenterImpl> implements MessageDetailsView {

    @Bind(R.id.rl_template)
    RelativeLayout rl_template;
    @Bind(R.id.rl_remind_time)
    RelativeLayout rl_remind_time;
    @Bind(R.id.tv_remind_time)
    TextView tv_remind_time;
    @Bind(R.id.tv_other_side)
    TextView tv_other_side;
    @Bind(R.id.tv_my_side)
    TextView tv_my_side;
    @Bind(R.id.tv_multiple_side)
    TextView tv_multiple_side;
    @Bind(R.id.et_my_side)
    EditText et_my_side;
    @Bind(R.id.et_other_side)
    EditText et_other_side;
    @Bind(R.id.rl_edit_other_side)
    RelativeLayout rl_edit_other_side;
    @Bind(R.id.rl_edit_my_side)
    RelativeLayout rl_edit_my_side;
    @Bind(R.id.tv_other_side_font_counter)
    TextView tv_other_side_font_counter;
    @Bind(R.id.tv_my_side_font_counter)
    TextView tv_my_side_font_counter;
    @Bind(R.id.tv_template_name)
    TextView tv_template_name;
    @Bind(R.id.iv_get_mobile)
    ImageView iv_get_mobile;
    @Bind(R.id.et_mobile_name)
    EditText et_mobile_name;
    @Bind(R.id.et_mobile_num)
    EditText et_mobile_num;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_to_name)
    TextView tv_to_name;

    private String title = "";
    /**
     * Null until initView reads the intent extra; it stays null if the launch carried no id.
     */
    private String paramId;
    /**
     * Null until a load succeeds with a non-null return value; the pay branch checks it before
     * reading the order string.
     */
    private MessageDetailsBean dataSource;
    /**
     * Tags messages posted by the payment thread so that mHandler can pick out payment results.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("提醒详情");
        // initData calls into mPresenter, so it has to be assigned here before any load starts.
        mPresenter = new MessageDetailsPresenterImpl(this);
        paramId = getIntent().getStringExtra("id");

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initMessageDetails();
    }

    @Override
    public void initMessageDetailsSuccess(MessageDetailsBean bean) {
        // A null bean or return value leaves both the screen and dataSource unchanged, so the pay
        // button does nothing until a good load arrives.
        if (bean == null || bean.getReturnValue() == null) {
            return;
        }
        dataSource = bean;

        // Only the first reminder in the list is used. The title joins the name and the template
        // name, so name A and template B give A的B提醒.
        setTitleText(bean.getReturnValue().getRemindInfolist().get(0).getName() + "的" + bean.getReturnValue().getRemindInfolist().get(0).getTempletName() + "提醒");

        // The object code picks the layout. Code 1 shows only the other side's editor and code 2
        // only the user's own. Code 3 shows both and prices at 0.4 instead of 0.2. Any other code
        // only highlights the multiple tab.
        switch (bean.getReturnValue().getRemindInfolist().get(0).getObject()) {
            case 1://对方
                tv_other_side.setSelected(true);
                et_other_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent1());
                et_my_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent2());
                rl_edit_other_side.setVisibility(View.VISIBLE);
                rl_edit_my_side.setVisibility(View.GONE);
                // Any pay status other than 1 counts as unpaid; status 1 swaps the label to the
                // paid text and the albumSelectorNormal background.
                if (bean.getReturnValue().getRemindInfolist().get(0).getPayStatus() != 1) {
                    tv_pay.setText("支付0.2元");
                } else {
                    tv_pay.setText("已支付");
                    tv_pay.setBackgroundResource(R.color.albumSelectorNormal);
                }
                break;
            case 2://我方
                tv_my_side.setSelected(true);
                et_other_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent1());
                et_my_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent2());
                rl_edit_other_side.setVisibility(View.GONE);
                rl_edit_my_side.setVisibility(View.VISIBLE);
                if (bean.getReturnValue().getRemindInfolist().get(0).getPayStatus() != 1) {
                    tv_pay.setText("支付0.2元");
                } else {
                    tv_pay.setText("已支付");
                    tv_pay.setBackgroundResource(R.color.albumSelectorNormal);
                }
                break;
            case 3:
                tv_multiple_side.setSelected(true);
                et_other_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent1());
                et_my_side.setText(bean.getReturnValue().getRemindInfolist().get(0).getContent2());
                rl_edit_other_side.setVisibility(View.VISIBLE);
                rl_edit_my_side.setVisibility(View.VISIBLE);
                if (bean.getReturnValue().getRemindInfolist().get(0).getPayStatus() != 1) {
                    tv_pay.setText("支付0.4元");
                } else {
                    tv_pay.setText("已支付");
                    tv_pay.setBackgroundResource(R.color.albumSelectorNormal);
                }
                break;
            default:
                tv_multiple_side.setSelected(true);
        }
        // These fields are filled for every object code, including unknown ones.
        et_mobile_name.setText(bean.getReturnValue().getRemindInfolist().get(0).getName());
        et_mobile_num.setText(bean.getReturnValue().getRemindInfolist().get(0).getMobile());
        tv_remind_time.setText(bean.getReturnValue().getRemindInfolist().get(0).getTimes());
        // Builds the template line as the parent name, a dash, then the template name: A and B
        // give "A - B".
        tv_template_name.setText(bean.getReturnValue().getRemindInfolist().get(0).getParentTempletName() + " - " + bean.getReturnValue().getRemindInfolist().get(0).getTempletName());
        tv_to_name.setText("To " + bean.getReturnValue().getRemindInfolist().get(0).getName());
    }

    @OnTextChanged(value = {R.id.et_other_side}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable editable) {
        // The counter shows the current length against 300, so 12 characters give (12/300).
        int length = editable.length();
        tv_other_side_font_counter.setText("(" + length + "/300" + ")");
    }

    @OnTextChanged(value = {R.id.et_my_side}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChangeMy(Editable editable) {
        int length = editable.length();
        tv_my_side_font_counter.setText("(" + length + "/300" + ")");
    }

    @Override
    public void initMessageDetailsError(String error) {
        UIUtils.showToast(error);
    }

    @Override
    public String getId() {
        return paramId;
    }


    private void initTopButton() {
        tv_other_side.setSelected(false);
        tv_my_side.setSelected(false);
        tv_multiple_side.setSelected(false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.message_details;
    }

    @OnClick({R.id.fl_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        // The back and pay clicks both arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_pay:
                // Pay is ignored until a load has stored a non-empty order string.
                if (dataSource != null && !TextUtils.isEmpty(dataSource.getReturnValue().getAlipayResponse())){
                    final String orderInfo = dataSource.getReturnValue().getAlipayResponse();   // 订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.payV2 blocks until the payment flow ends, so it runs on its
                            // own thread; passing true asks the SDK to show its loading view.
                            PayTask alipay = new PayTask(ActivityMessageDetails.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            // This thread must not touch views, so the result map is wrapped in a
                            // message and handed to mHandler.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
        }
    }

    /**
     * Built while the activity is constructed, this handler takes the main thread's looper, so
     * handleMessage can show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map returned by payV2, and PayResult reads the status and
                    // result out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityMessageDetails.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; on failure it stays open so pay can
                        // be tapped again.
                        finish();
                    } else {
                        Toast.makeText(ActivityMessageDetails.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
