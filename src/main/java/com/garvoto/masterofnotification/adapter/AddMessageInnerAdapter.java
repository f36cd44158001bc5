/*
 * Lists AddMessageBean.Next entries as one-line text rows, sharing the item_add_message_type
 * layout with AddMessageAdapter. Binding copies each entry's name into the row and marks the row
 * selected from isCheckedNext. Row taps reach onAddMessageInnerItemClick with the tapped adapter
 * position. Header holders are not created.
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

public class AddMessageInnerAdapter extends BaseRecyclerAdapter<AddMessageBean.Next> {
    /**
     * Holds the same list object passed to super, so rows are read from whatever the caller puts
     * in that list.
     */
    private List<AddMessageBean.Next> dataSource;

    private MyOnItemClickListener listener;

    public interface MyOnItemClickListener {
        void onAddMessageInnerItemClick(View view, int position);
    }

    public AddMessageInnerAdapter(List<AddMessageBean.Next> dataSource, MyOnItemClickListener listener) {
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
        // The selected flag is taken fresh from the entry at each bind, so after changing it the
        // caller must notify the adapter before the row redraws.
        vh.tv_item.setSelected(dataSource.get(position).isCheckedNext());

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
            // A click handler is only installed when a listener exists, so onClick never
            // dereferences a null listener.
            if (this.listener != null)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position passed on can be RecyclerView.NO_POSITION (-1) if the tap lands
            // while the row is being removed.
            listener.onAddMessageInnerItemClick(view, getAdapterPosition());
        }
    }
}
