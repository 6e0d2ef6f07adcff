package com.albera.bizhuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.albera.bizhuan.activity.AdDatouniaoActivity;
import com.albera.bizhuan.activity.AdLimeiWallActivity;
import com.albera.bizhuan.activity.AdYijifenActivity;
import com.albera.bizhuan.activity.AdYinggaoActivity;
import com.albera.bizhuan.activity.AdYoumiActivity;
import com.albera.bizhuan.entity.AdvertPlatform;

/** A tap on the earn grid opens that platform's offer wall. */
final class PlatformItemClickListener implements AdapterView.OnItemClickListener {

	private EarnFragment fragment;

	PlatformItemClickListener(EarnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AdvertPlatform platform = (AdvertPlatform) parent.getItemAtPosition(position);
		Class<?> screen = null;
		switch (platform.getId()) {
		case 0:
			com.dlnetwork.a.a(fragment.getActivity());
			return;
		case 1:
			screen = AdLimeiWallActivity.class;
			break;
		case 2:
			screen = AdYoumiActivity.class;
			break;
		case 3:
			screen = AdYinggaoActivity.class;
			break;
		case 6:
			screen = AdYijifenActivity.class;
			break;
		case 7:
			screen = AdDatouniaoActivity.class;
			break;
		default:
			return;
		}
		fragment.startActivity(new Intent(fragment.getActivity(), screen));
	}
}
