package com.albera.xiaomai.download;

import org.json.JSONObject;

final class InstallNotifier
  implements Runnable
{
  private JSONObject payload;
  private InstallReceiver receiver;

  InstallNotifier(InstallReceiver paramInstallReceiver, JSONObject paramJSONObject)
  {
    this.receiver = paramInstallReceiver;
    this.payload = paramJSONObject;
  }

  @Override
  public final void run()
  {
    this.receiver.owner.callJavaScriptMethod(null, this.payload.toString());
  }
}
