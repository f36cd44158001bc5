/*
 * Sets up each screen in a fixed order: registers it on ActivityStack, inflates setLayoutId(),
 * binds views with ButterKnife, wires the default back button, then calls initView() and
 * initData(). Permission requests first check which permissions are missing and then report
 * through onPermissionGranted or onPermissionDenied, either at once or after the system dialog. A
 * SmartRefreshLayout passed to initRefreshLayout is kept so refreshCompleted and loadMoreCompleted
 * can stop its animations. onDestroy unbinds the views and takes the screen off the stack.
 */
package com.garvoto.masterofnotification.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.chinesetoughguybaseproject.utils.ActivityStack;
import com.garvoto.masterofnotification.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base screen: sets the layout from setLayoutId(), binds it, then runs initView() and initData().
 * Also asks for permissions and drives the pull-down refresh of a SmartRefreshLayout.
 */
public abstract class QMBaseActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView {
    protected T mPresenter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with popActivity in onDestroy, so every screen built on this base is on the stack
        // while it lives.
        ActivityStack.getScreenManager().pushActivity(this);
        setContentView(setLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // The title bar's back closes the screen unless the screen handles it itself.
        View back = findViewById(R.id.fl_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Runs after binding and the back wiring, so both hooks see bound fields; initData always
        // follows initView.
        initView();
        initData();
    }

    public abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Does nothing on a layout without tv_title.
     */
    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * May be called from any thread; the answer comes to onPermissionGranted or
     * onPermissionDenied on the main thread.
     */
    public void requestPermission(final int requestCode, final String... permissions) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only permissions not yet granted go to the system dialog; when none are missing,
                // no dialog appears and the full requested list is reported as granted.
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(QMBaseActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    onPermissionGranted(requestCode, Arrays.asList(permissions));
                } else {
                    // The answer comes back to onRequestPermissionsResult under the same
                    // requestCode.
                    ActivityCompat.requestPermissions(QMBaseActivity.this, missing.toArray(new String[0]), requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sorts the answer one permission at a time; any denial sends only the denied list, so in
        // a mixed answer such as camera granted and storage denied, onPermissionDenied gets just
        // storage and the grant goes unreported.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Empty arrays, as the platform gives for an interrupted request, hold no denials, so
        // onPermissionGranted then gets an empty list.
        if (denied.isEmpty()) {
            onPermissionGranted(requestCode, granted);
        } else {
            onPermissionDenied(requestCode, denied);
        }
    }

    public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
    }

    public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
    }

    protected void initRefreshLayout(SmartRefreshLayout layout, boolean refresh, boolean loadMore) {
        refreshLayout = layout;
        layout.setEnableRefresh(refresh);
        layout.setEnableLoadmore(loadMore);
        // Only the pull-down gesture is forwarded, to onPullDownRefresh.
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onPullDownRefresh();
            }
        });
    }

    public void onPullDownRefresh() {
    }

    /**
     * Before initRefreshLayout has run, this and loadMoreCompleted do nothing.
     */
    protected void refreshCompleted() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    protected void loadMoreCompleted() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }
}
