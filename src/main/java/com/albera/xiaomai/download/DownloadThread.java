package com.albera.xiaomai.download;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class DownloadThread extends Thread
{
  private String url;
  private DownloadTask owner;

  DownloadThread(DownloadTask paramDownloadTask, String paramString)
  {
    this.owner = paramDownloadTask;
    this.url = paramString;
  }

  @Override
  public final void run()
  {
    try
    {
      this.owner.downloadFile(this.url, this.owner.tempFile);
      return;
    }
    catch (ClientProtocolException localClientProtocolException)
    {
      this.owner.progress = -1;
      this.owner.logError("ClientProtocolException" + localClientProtocolException.getMessage());
      return;
    }
    catch (IOException localIOException)
    {
      this.owner.progress = -1;
      this.owner.logError("IOException:" + localIOException.getMessage());
    }
  }
}
