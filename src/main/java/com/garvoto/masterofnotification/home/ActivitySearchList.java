/*
 * Lists search results for the keyword that the launching screen passes as the "search_content"
 * extra. initView reads the keyword into title, creates the presenter and sets up the list.
 * initData asks the presenter for results, and the presenter reads the keyword back through
 * getKeyword. On success dataSource, which the adapter shares, is refilled. Tapping a row opens
 * the message list for that row's id and name.
 */
package com.garvoto.masterofnotification.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.adapter.SearchListAdapter;
import com.garvoto.masterofnotification.base.QMBaseActivity;
import com.garvoto.masterofnotification.bean.SearchListBean;
import com.garvoto.masterofnotification.home.presenter.SearchListPresenterImpl;
import com.garvoto.masterofnotification.home.view.SearchListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 搜索列表
 */
public class ActivitySearchList extends QMBaseActivity<SearchListPresenterImpl> implements SearchListView, SearchListAdapter.MyOnItemClickListener {


    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int startRow = 0;
    private int pageSize = 20;
    private SearchListAdapter adapter;
    private String title = "";
    /**
     * The adapter is given this same list object, so changing it and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<SearchListBean.ReturnValue> dataSource = new LinkedList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The keyword becomes title, the header text and the value returned by getKeyword; it is
        // null if the extra is absent.
        title = getIntent().getStringExtra("search_content");
        setTitleText(title);
        // The presenter is created here, so initView must run before initData, which dereferences
        // mPresenter.
        mPresenter = new SearchListPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, false);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();

        // Results arrive through initSearchListSuccess or initSearchListError.
        mPresenter.initSearchList();
    }

    private void initRecyclerView() {
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new SearchListAdapter(dataSource, this);
        recyclerNotificationList.setAdapter(adapter);
    }

    @Override
    public void initSearchListSuccess(SearchListBean searchListBean) {
        // A null response or null list leaves the old items.
        if (searchListBean != null && searchListBean.getReturnValue() != null) {
            // each request returns the full result list, so replace the old items
            dataSource.clear();
            dataSource.addAll(searchListBean.getReturnValue());
            adapter.notifyDataSetChanged();
        }
        // Both indicators are ended on every success, even when the response was null and nothing
        // changed.
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void initSearchListError(String message) {
        UIUtils.showToast(message);
        // On error the old rows stay and only the refresh indicator is ended.
        refreshCompleted();
    }

    @Override
    public String getKeyword() {
        // The search keyword is the screen title, so the request always uses the text the screen
        // was opened with.
        return title;
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // A pull-down refresh repeats the same keyword search and replaces the rows.
        initData();
    }

    @Override
    public void onSearchListItemClick(View view, int position) {
        Intent intent = new Intent(ActivitySearchList.this, ActivityMessageList.class);
        // The id is turned into a string by concatenation, and position must index into dataSource
        // as it is now.
        intent.putExtra("id", dataSource.get(position).getId() + "");
        intent.putExtra("title", dataSource.get(position).getName());
        startActivity(intent);
    }
}
