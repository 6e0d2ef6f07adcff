/*
 * Click listener that forwards every click, whichever view fired it, to
 * ShareEditActivity.sendPost.
 */
package com.melnodex.widget.shareWidget;

import android.view.View;

/**
 * 点击事件监听器
 */
final class ShareEditClickListener implements View.OnClickListener {
	
	private ShareEditActivity activity;
	
	ShareEditClickListener(ShareEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendPost();
	}

}
