/*
 * Lays out an optional header at adapter position 0 followed by one row for each item in
 * dataSource; subclasses create and bind both kinds of holder. The header exists exactly when
 * headerView is non-null, and that one check shifts row positions by one in getItemViewType,
 * getItemCount and onBindViewHolder alike.
 */
package com.garvoto.masterofnotification.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one kind of row and an optional header above them.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int Type_Header = 1;
    private static final int Type_Normal = 2;
    protected List<T> dataSource = new ArrayList<>();
    private View headerView;

    public BaseRecyclerAdapter(List<T> datas) {
        this.dataSource = datas;
    }

    /**
     * Setting or clearing the header changes the count and every row's position, and this setter
     * calls no notify method itself.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? Type_Header : Type_Normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == Type_Header ? onCreateHeadHolder(parent, viewType) : onCreateNormalHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Type_Header) {
            onBindHeadHolder(holder, position);
        } else {
            // Rows are bound with their data index, past the header.
            onBindNormalHolder(holder, headerView == null ? position : position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // With a header and 3 items the count is 4: position 0 is the header and positions 1 to 3
        // bind data indexes 0 to 2.
        return headerView == null ? dataSource.size() : dataSource.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeadHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindNormalHolder(RecyclerView.ViewHolder holder, int position);
}
