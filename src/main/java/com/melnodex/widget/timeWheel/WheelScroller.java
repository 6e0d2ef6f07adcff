/*
 * Holds the scrolling state of a wheel: a Scroller, the last Y it reported, the ScrollHandler that
 * steps it, and a flag that marks an active scroll. Flings feed the Scroller, handler messages
 * step it, and finishScroll tells the controller once a flagged scroll ends.
 */
package com.melnodex.widget.timeWheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.Scroller;

public final class WheelScroller
{
  
  private GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(this);
  private GestureDetector gestureDetector;
  Scroller scroller;
  int lastScrollY;
  Handler handler = new ScrollHandler(this);
  boolean isFlinging;
  WheelStateController controller;

  public WheelScroller(Context context, WheelStateController controller)
  {
    gestureDetector = new GestureDetector(context, gestureListener);
    gestureDetector.setIsLongpressEnabled(false);
    scroller = new Scroller(context);
    this.controller = controller;
  }

  /**
   * Drops any pending step message of either kind before posting, so only one stepping loop is
   * queued on this handler.
   */
  final void sendScrollMessage(int what)
  {
    handler.removeMessages(0);
    handler.removeMessages(1);
    handler.sendEmptyMessage(what);
  }

  public final void stopScroll()
  {
    scroller.forceFinished(true);
  }

  final void finishScroll()
  {
    // Guarded by the flag, so the controller's endScroll runs once per scroll even if finishScroll
    // is reached again.
    if (isFlinging)
    {
      controller.endScroll();
      isFlinging = false;
    }
  }
}
