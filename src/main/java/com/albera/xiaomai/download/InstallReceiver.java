/*
 * Listens for newly added packages, records each one as installed and, if the page is waiting on
 * that package, posts a single success result to its JavaScript callback. The callback entry is
 * removed before it is sent, so each registered callback fires at most once.
 */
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

  InstallReceiver(PackageWatcher owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
    {
      // The data string has the form package:com.example.app; dropping the first eight characters
      // leaves com.example.app.
      String packageName = intent.getDataString().substring(8);
      this.owner.installedPackages.add(packageName);

      Iterator waitingPackages = this.owner.pendingCallbacks.keySet().iterator();
      String waiting;
      // Linear search over the waiting package names; with no match the broadcast ends here after
      // recording the package.
      do
      {
        if (!waitingPackages.hasNext()) {
          return;
        }
        waiting = (String) waitingPackages.next();
      } while (!waiting.equals(packageName));
      String callback = (String) this.owner.pendingCallbacks.remove(waiting);
      JSONObject payload = new JSONObject();
      try
      {
        payload.put("package_name", packageName);
        payload.put("result", true);
      }
      catch (JSONException e)
      {
        // On a JSON failure the payload is sent with whatever fields were added before it.
        Logger.error("JFQService", "in class InstallReceiver and get install object occur error");
      }

      this.owner.activity.runOnUiThread(new InstallNotifier(this, payload, callback));
    }
  }
}
