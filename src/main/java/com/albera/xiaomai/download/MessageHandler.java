package com.albera.xiaomai.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.albera.xiaomai.util.AppConfig2;
import com.albera.xiaomai.util.Logger;

final class MessageHandler extends Handler {
	private PackageWatcher owner;

	MessageHandler(PackageWatcher paramPackageWatcher) {
		this.owner = paramPackageWatcher;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		Log.d("MyHandler", "handleMessage......");
		Bundle localBundle = paramMessage.getData();
		String str1 = localBundle.getString("id");
		String str2 = localBundle.getString("downloadurl");
		String str3 = localBundle.getString("olddownloadurl");
		String callback = localBundle.getString("callback");
		int status = localBundle.getInt("status");

		String saveDir = AppConfig2.apkDir;
		String fileName = PackageWatcher.buildKey(str1, str3);
		DownloadTask task = new DownloadTask(saveDir, fileName,
				str2);
		PackageWatcher.tasks.put(str1, task);

		if (status == 0) {
			task.progress = -1;
		} else if (!task.start2()) {
			task.progress = -1;
		}

		ScriptPoller localScriptPoller = new ScriptPoller(this.owner, str1,
				callback);
		new Thread(localScriptPoller).start();
		Logger.info("JFQService", "reuslt:");
	}
}
