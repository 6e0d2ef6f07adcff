package com.albera.xiaomai.download;

import org.json.JSONException;
import org.json.JSONObject;

final class ScriptPoller
  implements Runnable
{
  final PackageWatcher owner;
  final String callback;
  JSONObject result;
  private String packageName;

  ScriptPoller(PackageWatcher paramPackageWatcher, String paramString1, String paramString2)
  {
    this.owner = paramPackageWatcher;
    this.packageName = paramString1;
    this.callback = paramString2;
    this.result = new JSONObject();
  }

  @Override
  public final void run()
  {
    while (PackageWatcher.running)
    {
      int i = PackageWatcher.getProgress(this.packageName);
      try
      {
        this.result.put("package_name", this.packageName);
        this.result.put("result", i);
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      this.owner.activity.runOnUiThread(new ResultPublisher(this));
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
      // 100 is done and -1 failed: either ends the polling
      if ((i == 100) || (i == -1)) {
        return;
      }
    }
  }
}
