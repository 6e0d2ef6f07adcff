/*
 * Adapter that binds ExchangaSimpleDetails items to rows showing time, title and value text.
 * setDetails swaps in a new list and notifies the view. getView inflates a row once, keeps its
 * views in a DetailViewHolder tag, and refreshes the texts on every call.
 */
package com.albera.bizhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.entity.ExchangaSimpleDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户——交易详细页面——交易列表Adapter
 */
public final class ExchangeSimpleDetailsAdapter extends BaseAdapter {

	private Context context;
	private List<ExchangaSimpleDetails> details = new ArrayList<ExchangaSimpleDetails>();

	public ExchangeSimpleDetailsAdapter(Context context) {
		this.context = context;
	}
	
	public final void setDetails(List<ExchangaSimpleDetails> details) {
		this.details = details;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// There is no null guard here, so the list passed to setDetails must not be null.
		return details.size();
	}

	@Override
	public final Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new DetailViewHolder();
			convertView = View.inflate(context, R.layout.adapter_exchange_simple_details, null);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.value = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DetailViewHolder) convertView.getTag();
		}

		ExchangaSimpleDetails detail = details.get(position);
		if (detail != null) {
			viewHolder.title.setText(detail.getTitle());
			viewHolder.time.setText(detail.getTime());
			// Appending an empty string converts the value to its text form, so a value of 12
			// shows as 12.
			viewHolder.value.setText(detail.getValue() + "");
		}

		return convertView;
	}
	
	
}
