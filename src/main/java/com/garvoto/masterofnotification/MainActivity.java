/*
 * Shows the home screen: a pull-to-refresh list of reminder groups, a side drawer with the user's
 * name and account actions, and buttons leading to search, adding a reminder and the about page.
 * The presenter created in initView loads the list. The MainView callbacks copy results into
 * dataSource, the list shared with MainAdapter, then stop the refresh indicators. Tapping an item
 * opens the message list for that entry's id and name. Each resume triggers the refresh layout,
 * and a pull-down reloads through initData.
 */
package com.garvoto.masterofnotification;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chinesetoughguybaseproject.utils.ActivityStack;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.adapter.MainAdapter;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.BeanMain;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.home.ActivityAboutUs;
import com.garvoto.masterofnotification.home.ActivityAddMessage;
import com.garvoto.masterofnotification.home.ActivityMessageList;
import com.garvoto.masterofnotification.home.ActivityPrivacyPolicy;
import com.garvoto.masterofnotification.home.SearchDemo;
import com.garvoto.masterofnotification.login.ForgetPasswordActivity;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.garvoto.masterofnotification.presenter.MainPresenterImpl;
import com.garvoto.masterofnotification.view.MainView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MainActivity extends QMBaseActivity<MainPresenterImpl> implements MainView, MainAdapter.MyOnItemClickListener {


    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.ll_go_search_bar)
    LinearLayout ll_go_search_bar;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.nav_view)
    NavigationView nav_view;
    @Bind(R.id.iv_add_message)
    ImageView iv_add_message;

    private MainAdapter adapter;
    /**
     * The same list object is handed to MainAdapter and later cleared and refilled in place, never
     * reassigned.
     */
    private List<BeanMain.ReturnValue> dataSource = new LinkedList<>();
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private TextView tv_drawer_name;
    private ImageView headerImageView;
    private TextView tv_navi_first_name;
    /**
     * Six circle backgrounds; one is picked at random for the drawer header.
     */
    private int[] round_bgs = {R.mipmap.icon_round_blue, R.mipmap.icon_round_green, R.mipmap.icon_round_green_blue, R.mipmap.icon_round_orange, R.mipmap.icon_round_purple, R.mipmap.icon_round_purple_blue};
    @Override
    public int setLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before initData calls mPresenter.initMainList.
        mPresenter = new MainPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, false);
        initRecyclerView();
        initNavigationView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initMainList();
    }

    private void initNavigationView() {
        nav_view.setItemIconTintList(null);
        tv_drawer_name = nav_view.getHeaderView(0).findViewById(R.id.tv_drawer_name);
        headerImageView = nav_view.getHeaderView(0).findViewById(R.id.headerImageView);
        tv_navi_first_name = nav_view.getHeaderView(0).findViewById(R.id.tv_navi_first_name);
        // With a name, the header shows it in full and its first character as the avatar letter;
        // otherwise placeholder text is used.
        if (!TextUtils.isEmpty(AppUtils.getName())) {
            tv_drawer_name.setText(AppUtils.getName());
            tv_navi_first_name.setText(AppUtils.getName().substring(0, 1));
        } else {
            tv_drawer_name.setText("姓名");
            tv_navi_first_name.setText("姓");
        }
        // nextInt(6) yields 0 to 5, so every index into round_bgs is valid.
        int index = new Random().nextInt(round_bgs.length); //[0,6) 包括0不包括6
        headerImageView.setImageResource(round_bgs[index]);

        nav_view.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.privacy_policy:
                        startActivity(new Intent(MainActivity.this, ActivityPrivacyPolicy.class));
                        break;
                    case R.id.modify_password://调转至忘记密码页面
                        startActivity(new Intent(MainActivity.this, ForgetPasswordActivity.class));
                        break;
                    case R.id.favorite:
                        // The logout request is started before the local user info is cleared, and
                        // the screen finishes without waiting for its reply.
                        mPresenter.logout();
                        MyApp.clearUserInfo();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        finish();
                        break;
                }
                // Returning true tells NavigationView to show the tapped item as selected, for any
                // id.
                return true;
            }
        });
    }


    private void initRecyclerView() {
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MainAdapter(dataSource, this);
        recyclerNotificationList.setAdapter(adapter);
    }

    @OnClick({R.id.ll_go_search_bar, R.id.fl_back, R.id.iv_add_message, R.id.fl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // fl_back toggles the drawer on the start side rather than leaving the screen.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.ll_go_search_bar:
                SearchDemo.goToActivity(getContext());
                break;
            case R.id.iv_add_message:
                startActivity(new Intent(MainActivity.this, ActivityAddMessage.class));
                break;
            case R.id.fl_about:
                startActivity(new Intent(getContext(), ActivityAboutUs.class));
                break;
        }
    }


    @Override
    public void onMainListItemClick(View view, int postion) {
        Intent intent = new Intent(getContext(), ActivityMessageList.class);
        // postion is used as an index into dataSource, so it must come from rows built over this
        // list.
        intent.putExtra("id", dataSource.get(postion).getId());
        intent.putExtra("title", dataSource.get(postion).getName());
        startActivity(intent);
    }

    @Override
    public void initMainListSuccess(BeanMain e) {
        //刷新
        dataSource.clear();
        dataSource.addAll(e.getReturnValue());
        adapter.notifyDataSetChanged();
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void initMainListError(String msg) {
        UIUtils.showToast(msg);
        // Both indicators are stopped on failure too; otherwise the spinner would keep running.
        refreshCompleted();
        loadMoreCompleted();
    }


    @Override
    public void logoutSuccess(TrueFalseBean e) {
        UIUtils.showToast(e.getMsg());
    }

    @Override
    public void logoutError(String msg) {
        UIUtils.showToast(msg);
    }


    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // A pull-down reruns initData, which asks the presenter for the list again.
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. A press at t shows the hint. A press at t+1500
            // clears the activity stack and kills the process. A press at t+2500 shows the hint
            // again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                UIUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityStack.getScreenManager().clearAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // The back key is always consumed here, so the default finish of the activity never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh layout's automatic refresh on every resume, including after returning
        // from the add, search or detail screens.
        refreshLayout.autoRefresh();
    }
}
