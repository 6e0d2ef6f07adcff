/*
 * Reports the progress of one download to a JavaScript callback once a second, on the UI thread,
 * until the download finishes, fails or the watcher stops. Each report reuses one JSON object
 * holding the id and the progress value.
 */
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

  ScriptPoller(PackageWatcher owner, String packageName, String callback)
  {
    this.owner = owner;
    this.packageName = packageName;
    this.callback = callback;
    this.result = new JSONObject();
  }

  @Override
  public final void run()
  {
    while (PackageWatcher.running)
    {
      // An id missing from the task map also reads as -1, so polling stops after one failure
      // report.
      int progress = PackageWatcher.getProgress(this.packageName);
      try
      {
        this.result.put("package_name", this.packageName);
        this.result.put("result", progress);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      this.owner.activity.runOnUiThread(new ResultPublisher(this));
      try
      {
        // An interrupt is only printed and the loop keeps polling; only running or a final value
        // ends it.
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      // 100 is done and -1 failed: either ends the polling
      if ((progress == 100) || (progress == -1)) {
        return;
      }
    }
  }
}
