/*
 * Adapter for the exchange record list, where each row shows a user name, a creation time and an
 * amount line worded by record type. setRecords replaces the list and refreshes the view, and
 * getView reuses row views through an ExchangeRecordViewHolder kept in the tag.
 */
package com.albera.bizhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.entity.ExchangeRecord;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeRecordAdapter extends BaseAdapter {

	private Context context;
	private List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();

	public ExchangeRecordAdapter(Context context) {
		this.context = context;
	}
	
	public final void setRecords(List<ExchangeRecord> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ExchangeRecordViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ExchangeRecordViewHolder();
			convertView = View.inflate(context, R.layout.adapter_record, null);
			viewHolder.userName = (TextView) convertView.findViewById(R.id.nickName);
			// The creation time is shown in the view with id title, and the amount in the view
			// with id value.
			viewHolder.createTime = (TextView) convertView.findViewById(R.id.title);
			viewHolder.amount = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExchangeRecordViewHolder) convertView.getTag();
		}
		
		ExchangeRecord record = records.get(position);

		// A null entry leaves a recycled row showing whatever it held before.
		if (record != null) {
			viewHolder.userName.setText(record.getUserName());
			viewHolder.createTime.setText(record.getCreateTime());
			// Type "1" reads as a cash withdrawal in yuan, and any other type, including null, as
			// coins gained; with an amount of 5 the row shows 提现5元 or 获得5金币.
			if ("1".equals(record.getType())) {
				viewHolder.amount.setText("提现"+record.getAmount()+"元");
			} else {
				viewHolder.amount.setText("获得"+record.getAmount()+"金币");
			}
		}

		return convertView;
	}
	
	

}
