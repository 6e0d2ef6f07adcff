/*
 * Posted to the UI thread by ScriptPoller to send the poller's current result JSON to its
 * JavaScript callback.
 */
package com.albera.xiaomai.download;

final class ResultPublisher
  implements Runnable
{
  private ScriptPoller poller;

  ResultPublisher(ScriptPoller poller)
  {
    this.poller = poller;
  }

  @Override
  public final void run()
  {
    this.poller.owner.callJavaScriptMethod(this.poller.callback, this.poller.result.toString());
  }
}
