/*
 * Turns a download request message into a DownloadTask and a ScriptPoller thread. The request
 * bundle carries an id, the new and old download URLs, a JavaScript callback name and a status.
 * The task is stored under the id before anything starts, so that the first poll finds it.
 */
package com.albera.xiaomai.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.albera.xiaomai.util.PathConfig;
import com.albera.xiaomai.util.Logger;

final class MessageHandler extends Handler {
	private PackageWatcher owner;

	MessageHandler(PackageWatcher owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		Log.d("MyHandler", "handleMessage......");
		Bundle data = message.getData();
		String id = data.getString("id");
		String downloadUrl = data.getString("downloadurl");
		String oldDownloadUrl = data.getString("olddownloadurl");
		String callback = data.getString("callback");
		int status = data.getInt("status");

		String saveDir = PathConfig.apkDir;
		// The file name is the id joined to the MD5 hex of the old URL, not the URL actually
		// downloaded.
		String fileName = PackageWatcher.buildKey(id, oldDownloadUrl);
		DownloadTask task = new DownloadTask(saveDir, fileName,
				downloadUrl);
		PackageWatcher.tasks.put(id, task);

		// Status 0 skips the download and marks the task failed, as does a start that rejects the
		// name or cannot create the directory; in both cases the poller's first report is -1.
		if (status == 0) {
			task.progress = -1;
		} else if (!task.start()) {
			task.progress = -1;
		}

		// The id is passed as the poller's package name and is reported back under package_name.
		ScriptPoller poller = new ScriptPoller(this.owner, id,
				callback);
		new Thread(poller).start();
		Logger.info("JFQService", "reuslt:");
	}
}
