package com.albera.xiaomai.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.albera.xiaomai.util.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class InstallReceiver extends BroadcastReceiver
{
  final PackageWatcher owner;

  InstallReceiver(PackageWatcher paramPackageWatcher)
  {
    this.owner = paramPackageWatcher;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
    {
      String packageName = paramIntent.getDataString().substring(8);
      this.owner.installedPackages.add(packageName);

      Iterator localIterator = this.owner.pendingCallbacks.keySet().iterator();
      String waiting;
      do
      {
        if (!localIterator.hasNext()) {
          return;
        }
        waiting = (String) localIterator.next();
      } while (!waiting.equals(packageName));
      String callback = (String) this.owner.pendingCallbacks.remove(waiting);
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("package_name", packageName);
        localJSONObject.put("result", true);
      }
      catch (JSONException e)
      {
        Logger.error("JFQService", "in class InstallReceiver and get install object occur error");
      }

      this.owner.activity.runOnUiThread(new InstallNotifier(this, localJSONObject, callback));
    }
  }
}
