package com.albera.xiaomai.download;

import org.json.JSONObject;

final class InstallNotifier
  implements Runnable
{
  private JSONObject payload;
  private InstallReceiver receiver;
  private String callback;

  InstallNotifier(InstallReceiver paramInstallReceiver, JSONObject paramJSONObject, String callback)
  {
    this.receiver = paramInstallReceiver;
    this.payload = paramJSONObject;
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.receiver.owner.callJavaScriptMethod(this.callback, this.payload.toString());
  }
}
