/*
 * Downloads one APK to a .tmp file on a background thread, publishes a 0 to 100 progress value,
 * and on completion renames the file to .apk and opens the system installer. start checks the name
 * and creates the directory before launching DownloadThread, which calls downloadFile.
 * downloadFile posts state codes through DownloadHandler, which updates progress and calls finish.
 * progress is read from other threads by PackageWatcher.getProgress, with -1 meaning failure and
 * 100 meaning done.
 */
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
  /**
   * A handler built without a looper argument is bound to the looper of the thread that constructs
   * this task, so the handler messages run there and not on the download thread.
   */
  private Handler handler = new DownloadHandler(this);
  File tempFile;
  private String downloadUrl;
  private String saveDir;
  private String fileName;

  public DownloadTask(String saveDir, String fileName, String downloadUrl)
  {
    this.downloadUrl = downloadUrl;
    this.saveDir = saveDir;
    this.fileName = fileName;
  }

  private void sendState(int what)
  {
    Message message = new Message();
    message.what = what;
    this.handler.sendMessage(message);
  }

  void downloadFile(String url, File file)
    throws IOException
  {
    URL link = new URL(url);
    logInfo("in down_file,url:" + url + ",apkfile:" + file);
    HttpURLConnection connection = (HttpURLConnection)link.openConnection();
    connection.setConnectTimeout(5000);
    connection.setRequestMethod("GET");
    connection.setRequestProperty("Accept-Language", "zh-CN");
    connection.setRequestProperty("Referer", link.toString());
    connection.setRequestProperty("Charset", "UTF-8");
    connection.setRequestProperty("Connection", "Keep-Alive");
    connection.connect();
    this.totalBytes = connection.getContentLength();
    InputStream input = connection.getInputStream();
    // A missing or zero Content-Length makes progress impossible to compute, so the download is
    // abandoned as failed before any file is created.
    if (this.totalBytes <= 0L)
    {
      logError("无法获取文件大小");
      this.progress = -1;
      input.close();
      return;
    }
    if (input == null)
    {
      logError("输入流为空");
      this.progress = -1;
      return;
    }
    FileOutputStream fileOutput = new FileOutputStream(file);
    BufferedInputStream bufferedInput = new BufferedInputStream(input);
    BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutput);
    byte[] buffer = new byte[16348];
    this.downloadedBytes = 0L;
    // Code 0 is sent only after totalBytes is known to be positive, which the handler's division
    // depends on.
    sendState(0);
    int count;
    while (true)
    {
      count = bufferedInput.read(buffer);
      // abandon the download once the watcher has been stopped
      if (!PackageWatcher.running) {
        return;
      }
      if (count == -1) {
        break;
      }
      bufferedOutput.write(buffer, 0, count);
      this.downloadedBytes += count;
      // One message is posted per buffer read, so the handler recomputes progress after every
      // chunk.
      sendState(1);
    }
    // Code 2 is queued before the streams are closed; finish renames the temporary file only when
    // it exists.
    sendState(2);
    input.close();
    bufferedInput.close();
    bufferedOutput.close();
    fileOutput.close();
  }

  void logInfo(String message)
  {
    Logger.info(getClass().getSimpleName(), message);
  }

  final void logError(String message)
  {
    Logger.error(getClass().getSimpleName(), message);
  }

  public final boolean start()
  {
    // Rejecting separators keeps the temporary file directly inside saveDir.
    if ((this.fileName.indexOf('/') >= 0) || (this.fileName.indexOf(File.separatorChar) >= 0))
    {
      logError("invalid file name " + this.fileName);
      return false;
    }
    // The path is joined without inserting a separator, so saveDir must already end with one.
    String tempPath = this.saveDir + this.fileName + ".tmp";
    this.tempFile = new File(tempPath);
    File dir = new File(this.saveDir);
    if (!dir.exists())
    {
      logInfo("the path " + this.saveDir + " is not exists,so we mkdirs it");
      if (!dir.mkdirs())
      {
        logInfo("mkdirs " + this.saveDir + " occur error!");
        return false;
      }
      logInfo("mkdirs " + this.saveDir + " success!");
    }
    new DownloadThread(this, this.downloadUrl).start();
    return true;
  }

  public final void finish()
  {
    this.progress = 100;
    String tempPath = this.tempFile.getAbsolutePath();
    String apkPath = tempPath;
    if (tempPath.endsWith(".tmp")) {
      // Swaps only the suffix, for example /sdcard/apk/12_ab34.tmp becoming
      // /sdcard/apk/12_ab34.apk.
      apkPath = tempPath.substring(0, tempPath.length() - 4) + ".apk";
    }
    File apkFile = new File(apkPath);
    boolean renamed = false;
    if (this.tempFile.exists()) {
      renamed = this.tempFile.renameTo(apkFile);
    }
    if (renamed) {
      logInfo("修改文件" + this.fileName + ".tmp成功");
      Intent install = new Intent(Intent.ACTION_VIEW);
      install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // FLAG_ACTIVITY_NEW_TASK lets the installer be started from the static context, which this
      // code does not require to be an activity.
      PackageWatcher.context.startActivity(install);
      return;
    }
    else {
      logError("修改文件" + this.fileName + ".tmp失败");
      // A failed rename overwrites the 100 set above, so the poller reports -1 instead of
      // completion.
      this.progress = -1;
    }
  }
}
