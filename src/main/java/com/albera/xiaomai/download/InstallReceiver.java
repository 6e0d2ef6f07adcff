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

      Iterator localIterator = this.owner.pendingCallbacks.values().iterator();
      do
      {
        if (!localIterator.hasNext()) {
          return;
        }
        localIterator.next();
      } while (!((String) null).equals(packageName));
      this.owner.pendingCallbacks.remove(null);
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

      this.owner.activity.runOnUiThread(new InstallNotifier(this, localJSONObject));
    }
  }
}
