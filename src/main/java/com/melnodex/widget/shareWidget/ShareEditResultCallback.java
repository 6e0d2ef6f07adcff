/*
 * Receives the reply to a share post and shows a success toast only when the reply is a non-null
 * ModelResult that reports success. Otherwise it shows a failure toast. The activity is finished
 * in both cases, so the edit screen closes whatever the outcome.
 */
package com.melnodex.widget.shareWidget;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * 发送回调
 */
final class ShareEditResultCallback implements HttpCallback {
	
	private ShareEditActivity activity;
	
	ShareEditResultCallback(ShareEditActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object object) {
		
		ModelResult response = (ModelResult) object;
		if(response != null && response.isSuccess())
		{
			Toast.makeText(activity, "分享成功!", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		else
		{
			Toast.makeText(activity, "分享失败!", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

}
