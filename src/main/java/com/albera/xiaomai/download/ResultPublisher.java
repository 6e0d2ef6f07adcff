package com.albera.xiaomai.download;

final class ResultPublisher
  implements Runnable
{
  private ScriptPoller poller;

  ResultPublisher(ScriptPoller paramScriptPoller)
  {
    this.poller = paramScriptPoller;
  }

  @Override
  public final void run()
  {
    this.poller.owner.callJavaScriptMethod(this.poller.callback, this.poller.result.toString());
  }
}
