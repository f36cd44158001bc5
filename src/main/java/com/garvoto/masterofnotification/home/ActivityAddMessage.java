/*
 * Builds a paid reminder from a form and starts payment for it. The user loads template categories
 * into a horizontal list, picks a category to fill a second list, and picks an item to fill two
 * message boxes with placeholders replaced. The user also chooses who is reminded (the other side,
 * themselves or both), a time from a date dialog and a contact from the phone's contacts. The
 * presenter is created with this activity as its view and is given the form through the
 * AddMessageView getters. When it reports a successful reminder with an order string, a background
 * thread runs the payment SDK and passes the result back to mHandler, which closes the screen on
 * success. sendMode ties together the selected button, the price label, getPrice and which message
 * boxes are visible.
 */
package com.garvoto.masterofnotification.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.adapter.AddMessageAdapter;
import com.garvoto.masterofnotification.adapter.AddMessageInnerAdapter;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.AddMessageBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.home.presenter.AddMessagePresenterImpl;
import com.garvoto.masterofnotification.home.view.AddMessageView;
import com.garvoto.masterofnotification.utils.PayResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 生成提醒页
 */
public class ActivityAddMessage extends QMBaseActivity<AddMessagePresenterImpl> implements AddMessageView, AddMessageAdapter.MyOnItemClickListener, AddMessageInnerAdapter.MyOnItemClickListener, OnSureLisener {
    @Bind(R.id.type_recycler)
    RecyclerView type_recycler;//模板
    /**
     * Holds the items of the selected category; stays empty until a category is clicked.
     */
    @Bind(R.id.type_recycler_inner)
    RecyclerView type_recycler_inner;
    @Bind(R.id.rl_template)
    RelativeLayout rl_template;
    @Bind(R.id.rl_remind_time)
    RelativeLayout rl_remind_time;//提醒时间
    @Bind(R.id.tv_remind_time)
    TextView tv_remind_time;//提醒时间-提示
    @Bind(R.id.tv_other_side)
    TextView tv_other_side;//对方
    @Bind(R.id.tv_my_side)
    TextView tv_my_side;//自己
    @Bind(R.id.tv_multiple_side)
    TextView tv_multiple_side;//双方
    /**
     * Its text is returned by getContent2, and a template item's content2 fills it.
     */
    @Bind(R.id.et_my_side)
    EditText et_my_side;//2号输入
    /**
     * Its text is returned by getContent1, and a template item's content1 fills it.
     */
    @Bind(R.id.et_other_side)
    EditText et_other_side;//1号输入
    @Bind(R.id.rl_edit_other_side)
    RelativeLayout rl_edit_other_side;//输入1号
    @Bind(R.id.rl_edit_my_side)
    RelativeLayout rl_edit_my_side;//输入2号
    @Bind(R.id.tv_other_side_font_counter)
    TextView tv_other_side_font_counter; //文字计数
    @Bind(R.id.tv_my_side_font_counter)//文字计数
            TextView tv_my_side_font_counter;
    @Bind(R.id.tv_template_name)
    TextView tv_template_name;//模板名字
    @Bind(R.id.iv_get_mobile)
    ImageView iv_get_mobile;//获取手机
    @Bind(R.id.et_mobile_name)
    EditText et_mobile_name;
    @Bind(R.id.et_mobile_num)
    EditText et_mobile_num;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_to_name)
    TextView tv_to_name;

    private AddMessageAdapter adapter;
    private AddMessageInnerAdapter adapterInnter;
    /**
     * Index into dataSource, used only to build the template label; it stays 0 until a category is
     * clicked.
     */
    private int positionTopSelected;//顶部选中的位置
    private String title = "";
    /**
     * Besides getObject, this code sets the price: "3" gives 0.4 in getPrice and the pay label,
     * while "1" and "2" give 0.2.
     */
    private String sendMode = "3";//提醒对象(1:给对方 2:给自己 3:给双方) 默认值 3
    /**
     * Not reassigned in this class, so getPayType returns "1" every time.
     */
    private String payType = "1";

    /**
     * Created in initDialog; onViewClicked rebuilds it with the same settings if it is null.
     */
    DatePickDialog dialog;
    /**
     * Last template response; null until initTemplateSuccess, and onAddMessageItemClick reads its
     * list.
     */
    private AddMessageBean msgBean;

    /**
     * Lists are filled in place with clear and addAll and then notified, rather than replaced.
     */
    private List<AddMessageBean.ReturnValue> dataSource = new LinkedList<>();
    private List<AddMessageBean.Next> dataSourceInner = new LinkedList<>();
    /**
     * Null until an item is picked, so getTemplet returns null before that.
     */
    private String templateId;

    /**
     * Message code that ties the pay thread's message to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityAddMessage.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; on failure the form stays filled.
                        finish();
                    } else {
                        Toast.makeText(ActivityAddMessage.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_message;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新建提醒");
        // Matches the default sendMode "3", whose getPrice is "0.4".
        tv_pay.setText("支付" + "0.4" + "元");//默认是0.4

        // The presenter has to exist before any click reaches mPresenter.
        mPresenter = new AddMessagePresenterImpl(this);

        // Both lists get their adapters before any template data can arrive, so later
        // notifyDataSetChanged calls have an adapter to refresh.
        initRecyclerView();
        initRecyclerViewInner();
        initDialog();

        // Marks "both" as selected to match the default sendMode "3".
        tv_multiple_side.setSelected(true);
        et_mobile_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Preview of the recipient from the raw text, e.g. "Li" gives "To Li" and an empty
                // box gives "To XXX".
                tv_to_name.setText(TextUtils.isEmpty(et_mobile_name.getText().toString()) ? "To XXX" : "To " + et_mobile_name.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Nothing is fetched here; templates are requested only when rl_template is clicked.
        super.initData();
    }

    private void initDialog() {
        dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");

        dialog.setType(DateType.TYPE_ALL);
        // This pattern is only for the dialog's display; onSure writes the label with slashes.
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        // Confirming a date calls onSure, which fills tv_remind_time.
        dialog.setOnSureLisener(this);
    }

    /**
     * 模板
     */
    private void initRecyclerView() {
        type_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AddMessageAdapter(dataSource, this);
        type_recycler.setAdapter(adapter);
    }

    private void initRecyclerViewInner() {
        type_recycler_inner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterInnter = new AddMessageInnerAdapter(dataSourceInner, this);
        type_recycler_inner.setAdapter(adapterInnter);
    }

    /**
     * 模板获取
     */
    @Override
    public void initTemplateSuccess(AddMessageBean msgBean) {
        // A null response or list is ignored, which keeps the lists already shown.
        if (msgBean == null || msgBean.getReturnValue() == null) {
            return;
        }
        this.msgBean = msgBean;
        // Only the category list is replaced; the item list and the current selection are left as
        // they were.
        dataSource.clear();
        dataSource.addAll(msgBean.getReturnValue());
        adapter.notifyDataSetChanged();
        adapterInnter.notifyDataSetChanged();
    }

    @Override
    public void initTemplateError(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * 添加提醒
     */
    @Override
    public void addRemindSuccess(TrueFalseBean returnValue) {
        // Both the toast and the payment depend on a non-empty message; if the message is empty,
        // nothing happens even if an order string is present.
        if (!TextUtils.isEmpty(returnValue.getMsg())) {
            UIUtils.showToast(returnValue.getMsg());
            if (!TextUtils.isEmpty(returnValue.getReturnValue())) {
                // The return value is used as the order string for the payment SDK.
                final String orderInfo = returnValue.getReturnValue();   // 订单信息
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until payment finishes, which is why it runs on this new
                        // thread and not on the UI thread.
                        PayTask alipay = new PayTask(ActivityAddMessage.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Passes the result back to the UI thread through mHandler.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void addRemindError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public String getObject() {
        return sendMode;
    }

    @Override
    public String getName() {
        // Name, mobile and both contents are returned after passing through AppUtils.removeSpace.
        return AppUtils.removeSpace(et_mobile_name.getText().toString());
    }

    @Override
    public String getMobile() {
        return AppUtils.removeSpace(et_mobile_num.getText().toString());
    }

    @Override
    public String getTimes() {
        // Returns the label text, so before a date is picked it is whatever the layout shows.
        return tv_remind_time.getText().toString();
    }

    @Override
    public String getTemplet() {
        return templateId;
    }

    @Override
    public String getContent1() {
        return AppUtils.removeSpace(et_other_side.getText().toString());
    }

    @Override
    public String getContent2() {
        return AppUtils.removeSpace(et_my_side.getText().toString());
    }

    @Override
    public String getPrice() {
        // Only "3" costs 0.4; "1", "2" or any other code gives 0.2, which has to agree with the
        // pay label set in onViewClicked.
        return sendMode.equals("3") ? "0.4" : "0.2";
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @OnClick({R.id.fl_back, R.id.rl_template, R.id.rl_remind_time, R.id.tv_other_side, R.id.tv_my_side, R.id.tv_multiple_side, R.id.tv_pay, R.id.iv_get_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_remind_time://选择时间
                // initView already built the dialog, so the else branch runs only if it was
                // cleared.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new DatePickDialog(this);
                    dialog.setYearLimt(5);//设置年份
                    dialog.setTitle("选择时间");
                    dialog.setType(DateType.TYPE_ALL);//设置类型
                    dialog.setMessageFormat("yyyy-MM-dd HH:mm");//设置格式
                    dialog.setOnChangeLisener(null);//设置选择回调
                    dialog.setOnSureLisener(this);//设置点击确定按钮回调
                    dialog.show();
                }
                break;
            case R.id.rl_template://更改模板
                // Results arrive in initTemplateSuccess or initTemplateError.
                mPresenter.initTemplate();
                break;
            case R.id.tv_other_side://给对方
                // Clears all three buttons first so that exactly one ends up selected.
                initTopButton();
                tv_other_side.setSelected(true);
                // Boxes are shown only after a category has filled the item list; otherwise
                // onAddMessageInnerItemClick applies the same mapping later.
                if (dataSourceInner.size() != 0) {
                    rl_edit_my_side.setVisibility(View.GONE);
                    rl_edit_other_side.setVisibility(View.VISIBLE);
                }
                sendMode = "1";
                tv_pay.setText("支付" + "0.2" + "元");
                break;
            case R.id.tv_my_side://给自己
                initTopButton();
                tv_my_side.setSelected(true);
                if (dataSourceInner.size() != 0) {
                    rl_edit_my_side.setVisibility(View.VISIBLE);
                    rl_edit_other_side.setVisibility(View.GONE);
                }
                sendMode = "2";
                tv_pay.setText("支付" + "0.2" + "元");
                break;
            case R.id.tv_multiple_side://两个都发
                initTopButton();
                tv_multiple_side.setSelected(true);
                if (dataSourceInner.size() != 0) {
                    rl_edit_my_side.setVisibility(View.VISIBLE);
                    rl_edit_other_side.setVisibility(View.VISIBLE);
                }
                sendMode = "3";
                tv_pay.setText("支付" + "0.4" + "元");
                break;
            case R.id.tv_pay://点击支付
                // The presenter is handed the form through the getters above.
                mPresenter.addRemind();
                break;
            case R.id.iv_get_mobile://得到手机号
                // Request code 100; once the permission is granted, onPermissionGranted opens the
                // contact picker.
                requestPermission(100, Manifest.permission.READ_CONTACTS);
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> mPerms) {
        super.onPermissionGranted(requestCode, mPerms);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 is the code onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> mPerms) {
        // Denial only defers to the base class, so the contact fields stay empty.
        super.onPermissionDenied(requestCode, mPerms);
    }

    /**
     * 监听字数
     *
     * @param text
     */
    @OnTextChanged(value = R.id.et_other_side, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable text) {
        int count = text.length();
        // For example, 12 characters show "(12/300)"; 300 is only displayed, and no limit is
        // enforced here.
        tv_other_side_font_counter.setText("(" + count + "/300)");
    }

    /**
     * 监听字数
     *
     * @param text
     */
    @OnTextChanged(value = R.id.et_my_side, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChangeMy(Editable text) {
        int count = text.length();
        tv_my_side_font_counter.setText("(" + count + "/300)");
    }

    /**
     * 切换顶部选择状态
     * 初始化顶部背景
     */
    private void initTopButton() {
        tv_other_side.setSelected(false);
        tv_my_side.setSelected(false);
        tv_multiple_side.setSelected(false);
    }

    /**
     * 模板回调点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onAddMessageItemClick(View view, int position) {
        // Requires msgBean to be set; position indexes both msgBean's list and dataSource, which
        // match because dataSource was copied from it.
        dataSourceInner.clear();
        dataSourceInner.addAll(msgBean.getReturnValue().get(position).getNext());
        adapterInnter.notifyDataSetChanged();
        positionTopSelected = position;//保存顶部选中的position

        // Clearing every flag before setting the clicked one leaves a single checked category.
        for (int i = 0; i < dataSource.size(); i++) {
            dataSource.get(i).setCheckedReturnValue(false);
        }
        dataSource.get(position).setCheckedReturnValue(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddMessageInnerItemClick(View view, int index) {
        // Same single-selection rule for the items.
        for (int i = 0; i < dataSourceInner.size(); i++) {
            dataSourceInner.get(i).setCheckedNext(false);
        }
        dataSourceInner.get(index).setCheckedNext(true);
        adapterInnter.notifyDataSetChanged();

        //设置替换后的模板
        et_other_side.setText(strReplace(dataSourceInner.get(index).getContent1()));
        // Both boxes are filled whatever the mode, so a hidden box still holds text that
        // getContent1 or getContent2 return.
        et_my_side.setText(strReplace(dataSourceInner.get(index).getContent2()));
        // Any code other than "1" or "2" shows both boxes, the same as "3".
        switch (sendMode) {
            case "1":
                rl_edit_other_side.setVisibility(View.VISIBLE);
                rl_edit_my_side.setVisibility(View.GONE);
                break;
            case "2":
                rl_edit_other_side.setVisibility(View.GONE);
                rl_edit_my_side.setVisibility(View.VISIBLE);
                break;
            case "3":
                rl_edit_other_side.setVisibility(View.VISIBLE);
                rl_edit_my_side.setVisibility(View.VISIBLE);
                break;
            default:
                rl_edit_other_side.setVisibility(View.VISIBLE);
                rl_edit_my_side.setVisibility(View.VISIBLE);
                break;
        }
        // For example, category "A" and item "B" give the label "A - B".
        tv_template_name.setText(dataSource.get(positionTopSelected).getName() + " - " + dataSourceInner.get(index).getName());
        // Appending "" turns the id into text, e.g. 12 becomes "12".
        templateId = dataSourceInner.get(index).getId() + "";
    }

    /**
     * 替换变量
     */
    public String strReplace(String str) {
//        $customername-被提醒人的姓名
//        $customerphone-被提醒人的电话
//        $myname-登录用户的姓名
//        $myphone-登录用户的电话
        return str.replace("$customername", AppUtils.removeSpace(et_mobile_name.getText().toString()))
                .replace("$customerphone", AppUtils.removeSpace(et_mobile_num.getText().toString()))
                .replace("$myname", AppUtils.getName())
                .replace("$myphone", AppUtils.getUserMobile());
    }


    @Override
    public void onSure(Date date) {
        // Slash pattern with a two-digit month and day and a 24-hour clock; getTimes sends this
        // text.
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String today = s.format(date);
        tv_remind_time.setText(today);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the contact pick (code 1) with an OK result goes on.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }
        Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
        // An empty result leaves the name and number unchanged.
        if (cursor.moveToFirst()) {
            // 取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 取得联系人姓名
            String name = cursor.getString(cursor
                    .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            // 实例化ContentResolver
            ContentResolver cr = getContentResolver();
            // 设定约束条件
            String where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?";
            // 通过ContentResolver获得游标
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where, new String[]{contactId}, null);
            // 取第一条记录
            if (phone.moveToFirst()) {
                // 获得联系电话
                String mobile = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Only the first phone row is used if the contact has several.
                et_mobile_name.setText(name);
                et_mobile_num.setText(mobile);

            } else {
                // With no number, only the name is filled and the user is told.
                et_mobile_name.setText(name);
                UIUtils.showToast("此联系人暂未输入电话号码");
            }
            // The phone cursor is closed in both branches.
            phone.close();
        }
        // 判断Android版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On newer versions this managed cursor is left to the activity.
            cursor.close();
        }
    }
}
