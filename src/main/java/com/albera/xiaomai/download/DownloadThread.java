/*
 * Runs DownloadTask.downloadFile on its own thread and turns any I/O failure into progress -1,
 * which the poller reports as a failure.
 */
package com.albera.xiaomai.download;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class DownloadThread extends Thread
{
  private String url;
  private DownloadTask owner;

  DownloadThread(DownloadTask owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void run()
  {
    try
    {
      this.owner.downloadFile(this.url, this.owner.tempFile);
      return;
    }
    catch (ClientProtocolException e)
    {
      this.owner.progress = -1;
      this.owner.logError("ClientProtocolException" + e.getMessage());
      return;
    }
    catch (IOException e)
    {
      this.owner.progress = -1;
      this.owner.logError("IOException:" + e.getMessage());
    }
  }
}
