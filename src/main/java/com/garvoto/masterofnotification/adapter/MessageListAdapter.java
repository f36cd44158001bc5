/*
 * Shows a list of reminder-send records as rows in a RecyclerView, using two row layouts that the
 * base adapter chooses between through its normal and second-normal holder callbacks. Both bind
 * methods read the same list the base class was given and fill a date header, content, time and a
 * paid or unpaid label. A date header is hidden when it repeats the one above it. Row clicks reach
 * the caller's listener with the holder's current adapter position, and only when a listener was
 * supplied.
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
import com.garvoto.masterofnotification.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapterType<MessageListBean.ReminSendList> {

	private MyOnItemClickListener listener;

	/**
	 * The same list reference passed to the base class is held here, so bind methods index the
	 * rows the base adapter counts.
	 */
	private List<MessageListBean.ReminSendList> dataSource;

	public MessageListAdapter(List<MessageListBean.ReminSendList> dataSource, MyOnItemClickListener listener) {
		super(dataSource);
		this.listener = listener;
		this.dataSource = dataSource;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
		// No head holder is built here; returning null relies on the base adapter never asking for
		// a head view type with this data.
		return null;
	}

	@Override
	public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
		// Inflating with attachToRoot false lets RecyclerView add the row itself while still
		// applying the parent's layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
		return new ViewHolder(view, listener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateNormalTwoHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gray_message_list, parent, false);
		return new ViewHolderTwo(view, listener);
	}

	@Override
	public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.tv_date_time.setText(dataSource.get(position).getGmtCreate());
		viewHolder.tv_content.setText(dataSource.get(position).getContent());
		viewHolder.tv_date.setText(dataSource.get(position).getTime());
		// A pay status of exactly "0" shows the unpaid label 未支付; any other value shows the paid
		// label 已支付.
		viewHolder.tv_pay_status.setText(dataSource.get(position).getPayStatus().equals("0") ? "未支付" : "已支付");
		// Hide the date header when it repeats the previous item's date
		if (position > 0 && dataSource.get(position).getGmtCreate().equals(dataSource.get(position - 1).getGmtCreate())) {
			// For example, rows whose gmtCreate values are A, A, B show the header at positions 0
			// and 2 and hide it at 1.
			viewHolder.tv_date_time.setVisibility(View.GONE);
		} else {
			// Visibility is set explicitly in both branches because a recycled holder may still be
			// GONE from an earlier position.
			viewHolder.tv_date_time.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBindNormalTwoHolder(RecyclerView.ViewHolder holder, int position) {
		// The gray layout is bound with the same fields and the same header-hiding rule as the
		// normal row.
		ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
		viewHolder.tv_date_time.setText(dataSource.get(position).getGmtCreate());
		viewHolder.tv_content.setText(dataSource.get(position).getContent());
		viewHolder.tv_date.setText(dataSource.get(position).getTime());
		viewHolder.tv_pay_status.setText(dataSource.get(position).getPayStatus().equals("0") ? "未支付" : "已支付");

		if (position > 0 && dataSource.get(position).getGmtCreate().equals(dataSource.get(position - 1).getGmtCreate())) {
			viewHolder.tv_date_time.setVisibility(View.GONE);
		} else {
			viewHolder.tv_date_time.setVisibility(View.VISIBLE);
		}
	}

	public interface MyOnItemClickListener {
		/**
		 * Receives the clicked row view and its adapter position.
		 */
		void onMessageListItemClick(View view, int position);
	}


	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Bind(R.id.tv_date_time)
		TextView tv_date_time;
		@Bind(R.id.tv_content)
		TextView tv_content;
		@Bind(R.id.tv_date)
		TextView tv_date;
		@Bind(R.id.tv_pay_status)
		TextView tv_pay_status;
		private MyOnItemClickListener listener;

		ViewHolder(View view, MyOnItemClickListener listener) {
			super(view);
			ButterKnife.bind(this, view);
			this.listener = listener;
			// The click handler is attached only when a listener exists, so onClick never runs
			// with a null listener.
			if (this.listener != null) {
				view.setOnClickListener(this);
			}
		}


		@Override
		public void onClick(View view) {
			// getAdapterPosition reports the row's position at click time rather than the position
			// it had when it was bound.
			listener.onMessageListItemClick(view, getAdapterPosition());
		}
	}

	static class ViewHolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Bind(R.id.tv_date_time)
		TextView tv_date_time;
		@Bind(R.id.tv_content)
		TextView tv_content;
		@Bind(R.id.tv_date)
		TextView tv_date;
		@Bind(R.id.tv_pay_status)
		TextView tv_pay_status;
		private MyOnItemClickListener listener;

		/**
		 * Same wiring as ViewHolder: fields are bound first, then the click handler is attached
		 * only if a listener was given.
		 */
		ViewHolderTwo(View view, MyOnItemClickListener listener) {
			super(view);
			ButterKnife.bind(this, view);
			this.listener = listener;
			if (this.listener != null) {
				view.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View view) {
			listener.onMessageListItemClick(view, getAdapterPosition());
		}
	}
}
