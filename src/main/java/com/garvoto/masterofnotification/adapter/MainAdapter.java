/*
 * Renders BeanMain.ReturnValue reminders as rows built from the item_main_list layout. Each row
 * shows a round badge holding the name's first character, the full name, a summary line built from
 * the name and the template name, and the creation time. Badge backgrounds cycle through a fixed
 * palette by row position, so neighbouring rows differ in colour. Taps go to the listener with the
 * row's adapter position. The list is shared with the base adapter, and header holders are not
 * built.
 */
package com.garvoto.masterofnotification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.BaseRecyclerAdapter;
import com.garvoto.masterofnotification.bean.BeanMain;

import java.util.List;

public class MainAdapter extends BaseRecyclerAdapter<BeanMain.ReturnValue> {
    /**
     * Same list object as the base class's, read directly during binding.
     */
    private List<BeanMain.ReturnValue> dataSource;

    private MyOnItemClickListener listener;

    public interface MyOnItemClickListener {
        void onMainListItemClick(View view, int position);
    }

    public MainAdapter(List<BeanMain.ReturnValue> dataSource, MyOnItemClickListener listener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false);
        return new ViewHolder(view, listener);
    }

    /**
     * Badge backgrounds chosen by position modulo the array length. Adding or removing entries
     * changes which colour each row gets.
     */
    private int round_bgs[] = {R.mipmap.icon_round_blue, R.mipmap.icon_round_green, R.mipmap.icon_round_green_blue,
            R.mipmap.icon_round_orange, R.mipmap.icon_round_purple, R.mipmap.icon_round_purple_blue};

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Cycles the six backgrounds. For example, position 7 gives 7 % 6 = 1, the second entry.
        vh.ll_first_name.setBackgroundResource(round_bgs[position % round_bgs.length]);
        // substring(0, 1) needs a non-empty name. An empty name throws
        // StringIndexOutOfBoundsException while binding.
        vh.tv_list_first_name.setText(dataSource.get(position).getName().substring(0, 1));
        vh.tv_list_name.setText(dataSource.get(position).getName());
        // Builds the summary from two fields. For example, name "A" and template "B" produce
        // "A的B提醒".
        vh.tv_list_content.setText(dataSource.get(position).getName() + "的" + dataSource.get(position).getTempletName() + "提醒");
        //创建时间
        vh.tv_date_time.setText(dataSource.get(position).getGmtCreate());
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyOnItemClickListener listener;

        @Bind(R.id.tv_list_first_name)
        TextView tv_list_first_name;
        @Bind(R.id.ll_first_name)
        LinearLayout ll_first_name;
        @Bind(R.id.tv_list_name)
        TextView tv_list_name;
        @Bind(R.id.tv_list_content)
        TextView tv_list_content;
        @Bind(R.id.tv_date_time)
        TextView tv_date_time;

        ViewHolder(View itemView, MyOnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            if (this.listener != null)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position is passed on unchanged and can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            listener.onMainListItemClick(view, getAdapterPosition());
        }
    }
}
