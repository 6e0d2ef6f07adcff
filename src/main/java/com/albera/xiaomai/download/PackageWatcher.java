/*
 * Connects downloads and installs to the hosted web page: it registers InstallReceiver for
 * package-added broadcasts, keeps the list of installed package names, and owns the task map that
 * pollers read. Static fields are shared across threads: running is cleared by stop and ends both
 * the download loops and the pollers, and tasks is a synchronized map because worker threads read
 * it while the handler thread writes it. JavaScript calls go through callJavaScriptMethod, and the
 * poller and the install receiver post these calls to the activity's UI thread.
 */
package com.albera.xiaomai.download;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.albera.xiaomai.WebContainer;
import com.albera.xiaomai.manager.HashUtils;
import com.albera.xiaomai.manager.ServiceManager;
import com.albera.xiaomai.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackageWatcher
{
  public static boolean running;
  public static boolean pageLoaded;

  static Context context;
  public Map pendingCallbacks;
  static Map tasks;
  private InstallReceiver installReceiver;
  List installedPackages;
  Activity activity;
  WebContainer webHost;
  MessageHandler messageHandler;

  public PackageWatcher(Context context, WebContainer webContainer)
  {
    this.messageHandler = new MessageHandler(this);
    PackageWatcher.context = context;
    // The context must be an Activity, because results are posted through its runOnUiThread.
    this.activity = ((Activity)context);
    this.webHost = webContainer;

    pageLoaded = false;
    this.pendingCallbacks = new HashMap();
    tasks = Collections.synchronizedMap(new HashMap());
    // Must run after the static context is set, because listInstalledPackages reads it.
    this.installedPackages = listInstalledPackages();

    this.installReceiver = new InstallReceiver(this);
    IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
    filter.addDataScheme("package");
    context.registerReceiver(this.installReceiver, filter);
    Logger.info("JFQService", "注册安装package监听");

    running = true;
  }

  public static int getProgress(String id)
  {
    DownloadTask task = (DownloadTask)tasks.get(id);
    if (task == null) {
      return -1;
    }
    int progress = task.progress;
    // A final value is returned once and then dropped, so the next call for the same id gets -1;
    // for example 100, then -1.
    if ((progress == 100) || (progress == -1)) {
      tasks.remove(id);
    }
    return progress;
  }

  boolean callJavaScriptMethod(String method, String argument)
  {
    // Backslashes are doubled first and quotes escaped second, so the backslashes added before
    // quotes are not doubled again; the text {"a":1} becomes "{\"a\":1}" inside the call.
    String script = "javascript:" + method + "(\"" + argument.replace("\\", "\\\\").replaceAll("\"", "\\\\\"") + "\")";
    WebView webView = this.webHost.getContentWebView();
    if (webView != null)
    {
      webView.loadUrl(script);
      return true;
    }
    Logger.error("JFQService", "in callJavaScriptMethod method occur error because mWebView is null");

    return false;
  }

  static String buildKey(String id, String url)
  {
    String digest = "";
    try
    {
      digest = HashUtils.md5Hex(url);
      return id + "_" + digest;
    }
    catch (Exception e)
    {
      Logger.error("JFQService", "occur error in get MD5 name");
      e.printStackTrace();
    }

    // If hashing throws, the key falls back to the id followed by an underscore with nothing after
    // it.
    return id + "_" + digest;
  }

  private static List listInstalledPackages()
  {
    ArrayList packageNames = new ArrayList();
    List packages = context.getPackageManager().getInstalledPackages(0);
    int count = packages.size();
    for (int index = 0; ; index++)
    {
      if (index >= count)
      {
        Logger.info("JFQService", "at first select all package and package's size is:" + count);

        return packageNames;
      }
      packageNames.add(((PackageInfo)packages.get(index)).packageName);
    }
  }

  public final void onPageLoaded()
  {
    this.webHost.dismissLoading();
    pageLoaded = true;
    Logger.info("JFQService", "load HTML success,canel wait dialog,and try ending listen thread ");
  }

  public final void stop()
  {
    context.unregisterReceiver(this.installReceiver);
    Logger.info("JFQService", "取消安装package监听");
    // Clearing running makes every download loop return at its next read and every poller leave
    // its loop.
    running = false;
    ServiceManager.scheduleSend(0);
  }
}
