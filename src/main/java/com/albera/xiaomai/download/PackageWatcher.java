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
import java.util.concurrent.Executors;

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

  public PackageWatcher(Context paramContext, WebContainer paramWebContainer)
  {
    this.messageHandler = new MessageHandler(this);
    Executors.newScheduledThreadPool(1);
    context = paramContext;
    this.activity = ((Activity)context);
    this.webHost = paramWebContainer;

    pageLoaded = false;
    this.pendingCallbacks = new HashMap();
    tasks = Collections.synchronizedMap(new HashMap());
    this.installedPackages = listInstalledPackages();

    this.installReceiver = new InstallReceiver(this);
    IntentFilter localIntentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
    localIntentFilter.addDataScheme("package");
    context.registerReceiver(this.installReceiver, localIntentFilter);
    Logger.info("JFQService", "注册安装package监听");

    running = true;
  }

  public static int getProgress(String paramString)
  {
    DownloadTask localDownloadTask = (DownloadTask)tasks.get(paramString);
    if (localDownloadTask == null) {
      return -1;
    }
    int i = localDownloadTask.progress;
    if ((i == 100) || (i == -1)) {
      tasks.remove(paramString);
    }
    return i;
  }

  boolean callJavaScriptMethod(String paramString1, String paramString2)
  {
    String str = "javascript:" + paramString1 + "(\"" + paramString2.replace("\\", "\\\\").replaceAll("\"", "\\\\\"") + "\")";
    WebView localWebView = this.webHost.getContentWebView();
    if (localWebView != null)
    {
      localWebView.loadUrl(str);
      return true;
    }
    Logger.error("JFQService", "in callJavaScriptMethod method occur error because mWebView is null");

    return false;
  }

  static String buildKey(String paramString1, String paramString2)
  {
    String str = "";
    try
    {
      str = HashUtils.md5Hex(paramString2);
      return paramString1 + "_" + str;
    }
    catch (Exception localException)
    {
      Logger.error("JFQService", "occur error in get MD5 name");
      localException.printStackTrace();
    }

    return paramString1 + "_" + str;
  }

  private static List listInstalledPackages()
  {
    ArrayList localArrayList = new ArrayList();
    List localList = context.getPackageManager().getInstalledPackages(0);
    int i = localList.size();
    for (int j = 0; ; j++)
    {
      if (j >= i)
      {
        Logger.info("JFQService", "at first select all package and package's size is:" + i);

        return localArrayList;
      }
      localArrayList.add(((PackageInfo)localList.get(j)).packageName);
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
    running = false;
    ServiceManager.scheduleSend(0);
  }
}
