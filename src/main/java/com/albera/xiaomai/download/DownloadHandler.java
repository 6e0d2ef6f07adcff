/*
 * Receives the download state codes that DownloadTask posts from its worker thread and applies
 * them to that task on the handler's looper thread. The codes are -1 for failure, 0 for start, 1
 * for a progress tick and 2 for completion, which hands the task to finish for renaming and
 * installing.
 */
package com.albera.xiaomai.download;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler
{
  private DownloadTask task;

  DownloadHandler(DownloadTask task)
  {
    this.task = task;
  }

  @Override
  public final void handleMessage(Message message)
  {
    try
    {
      if (!Thread.currentThread().isInterrupted()) {
        switch (message.what)
        {
        case -1:
          this.task.progress = -1;
          break;
        case 0:
          this.task.logInfo("start download app file");
          // falls through to refresh the progress
        case 1:
          // The 100L factor keeps the arithmetic in long, and totalBytes is already known to be
          // positive here; for example 2,500,000 of 10,000,000 bytes gives 25, and the value
          // reaches 100 once every byte has been counted.
          this.task.progress = ((int)(100L * this.task.downloadedBytes / this.task.totalBytes));
          if (this.task.progress < 0) {
            this.task.logInfo("this occur a misktake");
          }
          break;
        case 2:
          this.task.finish();
          break;
        default:
          break;
        }
      }
      super.handleMessage(message);
    }
    catch (Exception e)
    {
      // Any exception from the task, including one from finish, is only logged and leaves progress
      // unchanged.
      this.task.logError("handler error");
    }
  }
}
