/*
 * Shows search results as rows in a RecyclerView with a single row layout. The base adapter calls
 * the create and bind callbacks for each row. Binding draws a colored circle picked by position,
 * puts the first character of the name inside it, and fills the name, a reminder description and
 * the creation time. Clicks are passed to the caller's listener with the current adapter position,
 * and only when a listener was supplied.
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
import com.garvoto.masterofnotification.bean.SearchListBean;

import java.util.List;

public class SearchListAdapter extends BaseRecyclerAdapter<SearchListBean.ReturnValue> {

	/**
	 * Six circle backgrounds cycled by position.
	 */
	private int[] round_bgs = new int[]{R.mipmap.icon_round_blue, R.mipmap.icon_round_green, R.mipmap.icon_round_green_blue,
			R.mipmap.icon_round_orange, R.mipmap.icon_round_purple, R.mipmap.icon_round_purple_blue};

	private MyOnItemClickListener listener;

	/**
	 * The same list instance given to the base class, so positions used in binding match the base
	 * adapter's item count.
	 */
	private List<SearchListBean.ReturnValue> dataSource;

	public SearchListAdapter(List<SearchListBean.ReturnValue> dataSource, MyOnItemClickListener listener) {
		super(dataSource);
		this.listener = listener;
		this.dataSource = dataSource;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
		// No head holder is created; this relies on the base adapter never requesting a head view
		// type here.
		return null;
	}

	@Override
	public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false);
		return new ViewHolder(view, listener);
	}

	@Override
	public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// The modulo cycles through the six backgrounds, for example position 7 gives index 1 and
		// position 12 gives index 0.
		viewHolder.ll_first_name.setBackgroundResource(round_bgs[position % round_bgs.length]);
		// substring(0, 1) takes the first character of the name as the initial drawn inside the
		// colored circle.
		viewHolder.tv_list_first_name.setText(dataSource.get(position).getName().substring(0, 1));
		viewHolder.tv_list_name.setText(dataSource.get(position).getName());
		// The description joins name, 的, template name and 提醒, so name N and template T give
		// "N的T提醒".
		viewHolder.tv_list_content.setText(dataSource.get(position).getName() + "的" + dataSource.get(position).getTempletName() + "提醒");
		viewHolder.tv_date_time.setText(dataSource.get(position).getGmtCreate());
	}

	public interface MyOnItemClickListener {
		void onSearchListItemClick(View view, int position);
	}


	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


		@Bind(R.id.ll_first_name)
		LinearLayout ll_first_name;
		@Bind(R.id.tv_list_first_name)
		TextView tv_list_first_name;
		@Bind(R.id.tv_list_name)
		TextView tv_list_name;
		@Bind(R.id.tv_list_content)
		TextView tv_list_content;
		@Bind(R.id.tv_date_time)
		TextView tv_date_time;
		private MyOnItemClickListener listener;

		ViewHolder(View view, MyOnItemClickListener listener) {
			super(view);
			ButterKnife.bind(this, view);
			this.listener = listener;
			// Without a listener no click handler is set, which keeps onClick from dereferencing a
			// null listener.
			if (this.listener != null) {
				view.setOnClickListener(this);
			}
		}


		@Override
		public void onClick(View view) {
			// getAdapterPosition gives the row's position at the time of the click, which may
			// differ from the position it was bound at.
			listener.onSearchListItemClick(view, getAdapterPosition());
		}
	}
}
