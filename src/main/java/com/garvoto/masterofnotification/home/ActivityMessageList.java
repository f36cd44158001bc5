/*
 * Shows a list of entries loaded for the id passed in the intent, with buttons to dial a number,
 * compose a new message or open one entry's details. initView reads the id and title, creates the
 * presenter and sets up the refresh layout and recycler view. initData asks the presenter to load.
 * The success callback refills the dataSource list the adapter was given, stores the phone number
 * and ends the refresh. The error callback shows a toast and also ends the refresh.
 */
package com.garvoto.masterofnotification.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.adapter.MessageListAdapter;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.MessageListBean;
import com.garvoto.masterofnotification.home.presenter.MessageListPresenterImpl;
import com.garvoto.masterofnotification.home.view.MessageListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class ActivityMessageList extends QMBaseActivity<MessageListPresenterImpl> implements MessageListView, MessageListAdapter.MyOnItemClickListener {
    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_phone)
    ImageView iv_phone;
    @Bind(R.id.rl_send_msg)
    RelativeLayout rl_send_msg;
    private MessageListAdapter adapter;
    /**
     * Passed to the adapter at creation; the success callback changes this same instance in place
     * instead of replacing it.
     */
    private List<MessageListBean.ReminSendList> dataSource = new LinkedList<>();
    private String id = "";
    /**
     * Null until a load succeeds; the phone button does nothing while it is null or empty.
     */
    private String mobile;

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setTitleText(getIntent().getStringExtra("title"));
        mPresenter = new MessageListPresenterImpl(this);

        //初始化刷新组件。
        initRefreshLayout(refreshLayout, true, false);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initMessageList();
    }

    private void initRecyclerView() {
        //这里用线性显示。类似于listView
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageListAdapter(dataSource, this);
        recyclerNotificationList.setAdapter(adapter);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_message_list;
    }

    @OnClick({R.id.fl_back, R.id.iv_phone, R.id.rl_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_phone:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user; 123 becomes tel:123.
                if (!TextUtils.isEmpty(mobile)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);   //声明一个打电话的意图
                    intent.setData(Uri.parse("tel:"+mobile)) ;
                    startActivity(intent);
                }
                break;
            case R.id.rl_send_msg:
                startActivity(new Intent(this, ActivityAddMessage.class));
                break;
        }
    }

    @Override
    public void initMessageListSuccess(MessageListBean bean) {
        if (bean == null || bean.getReturnValue() == null) {
            // A null result still ends the refresh, and the list that was already shown is kept.
            refreshCompleted();
            return;
        }
        // Clearing before addAll makes each load replace the list rather than append to it.
        dataSource.clear();
        dataSource.addAll(bean.getReturnValue().getReminSendList());
        mobile = bean.getReturnValue().getMobile();
        // After the notify, the list scrolls to its last item, so 5 items scroll to position 4; an
        // empty list uses 0.
        adapter.notifyDataSetChanged();
        //跳转到最后一个item
        recyclerNotificationList.scrollToPosition(dataSource.size() > 0 ? dataSource.size() - 1 : 0);

        // 关闭刷新/加载更多。
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void initMessageListError(String error) {
        UIUtils.showToast(error);
        refreshCompleted();
    }

    @Override
    public String getId() {
        // An empty or missing id falls back to "0", so getId never returns null or empty.
        if (TextUtils.isEmpty(id)) {
            return "0";
        }
        return id;
    }

    /**
     * 下拉刷新。
     */
    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Reloads through initData, whose callbacks end the refresh.
        this.initData();
    }

    @Override
    public void onMessageListItemClick(View view, int position) {
        // Opens details for the tapped row by its id, then finishes this list so it is not kept
        // under the details screen.
        Intent intent = new Intent(this, ActivityMessageDetails.class);
        intent.putExtra("id", dataSource.get(position).getId());
        startActivity(intent);
        finish();
    }
}
