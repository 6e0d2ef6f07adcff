/*
 * Runnable that, when run on the UI thread, calls the page's JavaScript callback with the install
 * payload as a JSON string, because the web view is used from that thread.
 */
package com.albera.xiaomai.download;

import org.json.JSONObject;

final class InstallNotifier
  implements Runnable
{
  private JSONObject payload;
  private InstallReceiver receiver;
  private String callback;

  InstallNotifier(InstallReceiver receiver, JSONObject payload, String callback)
  {
    this.receiver = receiver;
    this.payload = payload;
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.receiver.owner.callJavaScriptMethod(this.callback, this.payload.toString());
  }
}
