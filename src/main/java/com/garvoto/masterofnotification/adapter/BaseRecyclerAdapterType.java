/*
 * Abstract RecyclerView adapter that adds an optional header and footer around a data list. It
 * splits data rows into two holder types by whether the item's mobile equals the current user's
 * mobile. Every data item is cast to MessageListBean.ReminSendList, so the list must hold that
 * type whatever T is declared as. getItemCount adds one slot for each extra view that is present.
 * getItemViewType decides each slot's role, and onBindViewHolder dispatches to the matching
 * subclass hook. Data rows are bound with an index corrected for the header, and a grid layout
 * gives the header the full row width.
 */
package com.garvoto.masterofnotification.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.bean.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapterType<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list. The no-argument constructor keeps this empty list.
     */
    protected List<T> dataSource = new ArrayList<>();

    private View headerView;
    private View footerView;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int Type_Header = 1;
    private static final int Type_Normal = 2;
    private static final int Type_Footer = 3;
    private static final int Type_Normal_Two = 4;

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }


    public BaseRecyclerAdapterType(List<T> datas) {
        this.dataSource = datas;
    }

    public BaseRecyclerAdapterType() {

    }

    /**
     * delayEnterAnimation staggers start times in startEnterAnimation, and animationsLocked
     * becomes true once any enter animation ends.
     */
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = false;
    private int lastAnimatedPosition = -1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type is checked first. Any other unmatched code, including Type_Normal, gets
        // a normal holder.
        if (viewType == Type_Header) {
            return onCreateHeadHolder(parent, viewType);
        }
        switch (viewType) {
            case Type_Footer:
                return onCreateFootHolder(parent, viewType);
            case Type_Normal_Two:
                return onCreateNormalTwoHolder(parent, viewType);
            default:
                return onCreateNormalHolder(parent, viewType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans every column of the grid, while all other rows, footer
                    // included, take one cell. For example, with a span count of 3 the header
                    // takes 3 cells.
                    return getItemViewType(position) == Type_Header ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        //HeaderView为空，FooterView为空的时候
        if (headerView == null && footerView == null) {
            // With no header or footer, the position is the data index itself. The item's mobile
            // must be non-null, because equals is called on it.
            if (((MessageListBean.ReminSendList)dataSource.get(position)).getMobile().equals(AppUtils.getUserMobile())) {
                return Type_Normal;
            } else {
                return Type_Normal_Two;
            }
        }
        //第一项:有HeaderView时为头部
        if (position == 0) {
            if (headerView != null) {
                return Type_Header;
            }
        }

        //最后一项:有FooterView时为尾部
        if (position == getItemCount() - 1) {
            if (footerView != null) {
                return Type_Footer;
            }
        }
        // With a header, the data index is position - 1.
        if (((MessageListBean.ReminSendList)dataSource.get(headerView == null ? position : position - 1)).getMobile().equals(AppUtils.getUserMobile())) {
            return Type_Normal;
        } else {
            return Type_Normal_Two;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is recomputed for each comparison. Data rows are bound with
        // getRealPosition rather than the raw position.
        if (Type_Normal == getItemViewType(position)) {
            onBindNormalHolder(holder, getRealPosition(holder));
        } else if (Type_Header == getItemViewType(position)) {
            onBindHeadHolder(holder, position);
        } else if (Type_Footer == getItemViewType(position)) {
            onBindFootHolder(holder, position);
        } else if (Type_Normal_Two == getItemViewType(position)) {
            onBindNormalTwoHolder(holder, getRealPosition(holder));
        }
    }

    /**
     * Uses the holder's layout position and subtracts one when a header is present. For example,
     * with a header, layout position 3 binds data item 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // Count is the data size plus one for each extra view. For example, 5 items with both
        // header and footer give 7, and with only one of them give 6.
        if (headerView == null && footerView == null) {
            return dataSource.size();

        } else if (headerView == null && footerView != null) {
            return dataSource.size() + 1;
        } else if (headerView != null && footerView != null) {
            return dataSource.size() + 1 + 1;
        } else {
            return dataSource.size() + 1;
        }
    }

    public RecyclerView.ViewHolder onCreateFootHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateNormalTwoHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeadHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindNormalHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindNormalTwoHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindFootHolder(RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Fades the view from transparent to opaque over 300 ms. With delayEnterAnimation set,
     * position 4 starts after 20 × 4 = 80 ms.
     */
    protected void startEnterAnimation(View view, int position) {
        view.setAlpha(0);
        view.animate()
                .alpha(1)
                .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                .setInterpolator(new DecelerateInterpolator(0.5f))
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationsLocked = true;
                    }
                })
                .start();
    }
}
