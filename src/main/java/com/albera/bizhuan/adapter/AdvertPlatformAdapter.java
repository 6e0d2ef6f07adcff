/*
 * List adapter that shows ad platforms, each row an icon and a name taken from an AdvertPlatform.
 * setPlatforms swaps in the caller's list and refreshes the view. Rows reuse inflated views
 * through an AdvertPlatformViewHolder kept in each view's tag.
 */
package com.albera.bizhuan.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.entity.AdvertPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：提现中可以提现的广告平台adapter
 */
public final class AdvertPlatformAdapter extends BaseAdapter {

	private Context context;
	private LinearLayout.LayoutParams layoutParams;
	private List<AdvertPlatform> platforms = new ArrayList<AdvertPlatform>();

	public AdvertPlatformAdapter(Context context) {
		this.context = context;

		layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
	}
	
	public final void setPlatforms(List<AdvertPlatform> platforms) {
		this.platforms = platforms;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so after setPlatforms(null) no rows are shown and nothing
		// fails here.
		return platforms == null ? 0 : platforms.size();
	}

	@Override
	public final Object getItem(int position) {
		return platforms.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AdvertPlatformViewHolder holder;
	
		// A recycled view already carries its holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
	
			holder = new AdvertPlatformViewHolder();
			convertView = View.inflate(context, R.layout.adapter_advert_platform, null);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (AdvertPlatformViewHolder) convertView.getTag();
		}
	
		AdvertPlatform platform = platforms.get(position);

		// getDrawable() is used as a drawable resource id and resolved through the context's
		// resources.
		holder.icon.setBackgroundDrawable(context.getResources().getDrawable(platform.getDrawable()));
		holder.name.setText(platform.getName());
	
		return convertView;
	}
}
