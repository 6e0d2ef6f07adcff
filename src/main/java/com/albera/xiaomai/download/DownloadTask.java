package com.albera.xiaomai.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.albera.xiaomai.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadTask
{
  public int progress = 0;
  long downloadedBytes;
  long totalBytes;
  private Handler handler = new DownloadHandler(this);
  File tempFile;
  private String downloadUrl;
  private String saveDir;
  private String fileName;

  public DownloadTask(String paramString1, String paramString2, String paramString3)
  {
    this.downloadUrl = paramString3;
    this.saveDir = paramString1;
    this.fileName = paramString2;
  }

  private void sendState(int paramInt)
  {
    Message localMessage = new Message();
    localMessage.what = paramInt;
    this.handler.sendMessage(localMessage);
  }

  void downloadFile(String paramString, File paramFile)
    throws IOException
  {
    URL localURL = new URL(paramString);
    logInfo("in down_file,url:" + paramString + ",apkfile:" + paramFile);
    HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
    localHttpURLConnection.setConnectTimeout(5000);
    localHttpURLConnection.setRequestMethod("GET");
    localHttpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
    localHttpURLConnection.setRequestProperty("Referer", localURL.toString());
    localHttpURLConnection.setRequestProperty("Charset", "UTF-8");
    localHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
    localHttpURLConnection.connect();
    this.totalBytes = localHttpURLConnection.getContentLength();
    InputStream localInputStream = localHttpURLConnection.getInputStream();
    if (this.totalBytes <= 0L)
    {
      logError("无法获取文件大小");
      this.progress = -1;
      localInputStream.close();
      return;
    }
    if (localInputStream == null)
    {
      logError("输入流为空");
      this.progress = -1;
      return;
    }
    FileOutputStream localFileOutputStream = new FileOutputStream(paramFile);
    BufferedInputStream localBufferedInputStream = new BufferedInputStream(localInputStream);
    BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream);
    byte[] arrayOfByte = new byte[16348];
    this.downloadedBytes = 0L;
    sendState(0);
    int i;
    while (true)
    {
      i = localBufferedInputStream.read(arrayOfByte);
      // abandon the download once the watcher has been stopped
      if (!PackageWatcher.running) {
        return;
      }
      if (i == -1) {
        break;
      }
      localBufferedOutputStream.write(arrayOfByte, 0, i);
      this.downloadedBytes += i;
      sendState(1);
    }
    sendState(2);
    localInputStream.close();
    localBufferedInputStream.close();
    localBufferedOutputStream.close();
    localFileOutputStream.close();
  }

  void logInfo(String paramString)
  {
    Logger.info(getClass().getSimpleName(), paramString);
  }

  final void logError(String paramString)
  {
    Logger.error(getClass().getSimpleName(), paramString);
  }

  public final boolean start2()
  {
    if ((this.fileName.indexOf('/') >= 0) || (this.fileName.indexOf(File.separatorChar) >= 0))
    {
      logError("invalid file name " + this.fileName);
      return false;
    }
    String str1 = this.downloadUrl;
    String str2 = this.saveDir + this.fileName + ".tmp";
    this.tempFile = new File(str2);
    File localFile = new File(this.saveDir);
    if (!localFile.exists())
    {
      logInfo("the path " + this.saveDir + " is not exists,so we mkdirs it");
      if (!localFile.mkdirs())
      {
        logInfo("mkdirs " + this.saveDir + " occur error!");
        return false;
      }
      logInfo("mkdirs " + this.saveDir + " success!");
    }
    new DownloadThread(this, str1).start();
    return true;
  }

  public final void finish()
  {
    this.progress = 100;
    String str1 = this.tempFile.getAbsolutePath();
    String str2 = str1;
    if (str1.endsWith(".tmp")) {
      str2 = str1.substring(0, str1.length() - 4) + ".apk";
    }
    File localFile = new File(str2);
    boolean renamed = false;
    if (this.tempFile.exists()) {
      renamed = this.tempFile.renameTo(localFile);
    }
    if (renamed) {
      logInfo("修改文件" + this.fileName + ".tmp成功");
      Intent install = new Intent(Intent.ACTION_VIEW);
      install.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
      install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      PackageWatcher.context.startActivity(install);
      return;
    }
    else {
      logError("修改文件" + this.fileName + ".tmp失败");
      this.progress = -1;
    }
  }
}
