/*
 * Shows AddMessageBean.ReturnValue items as one-line text rows, reusing the item_add_message_type
 * layout. Each bind sets the row's text to the item's name and its selected state to the item's
 * checked flag. The ViewHolder forwards taps to the listener together with the row's adapter
 * position. Header holders are not built here.
 */
package com.garvoto.masterofnotification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.BaseRecyclerAdapter;
import com.garvoto.masterofnotification.bean.AddMessageBean;

import java.util.List;

public class AddMessageAdapter extends BaseRecyclerAdapter<AddMessageBean.ReturnValue> {
    /**
     * Same list instance given to the base class. It is kept here so binding indexes the caller's
     * list directly.
     */
    private List<AddMessageBean.ReturnValue> dataSource;

    private MyOnItemClickListener listener;

    public interface MyOnItemClickListener {
        void onAddMessageItemClick(View view, int position);
    }

    public AddMessageAdapter(List<AddMessageBean.ReturnValue> dataSource, MyOnItemClickListener listener) {
        super(dataSource);
        this.listener = listener;
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_message_type, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_item.setText(dataSource.get(position).getName());
        // The selected state is read from the bean on every bind, so a toggled flag only shows
        // after the adapter is notified of the change.
        vh.tv_item.setSelected(dataSource.get(position).isCheckedReturnValue());
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyOnItemClickListener listener;

        @Bind(R.id.tv_item)
        TextView tv_item;

        ViewHolder(View itemView, MyOnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // With a null listener no click handler is attached, which also keeps onClick from
            // running against a null listener.
            if (this.listener != null)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place and can be RecyclerView.NO_POSITION
            // (-1) while the row is being removed. The listener receives that value unchanged.
            listener.onAddMessageItemClick(view, getAdapterPosition());
        }
    }
}
