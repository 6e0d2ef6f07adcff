/*
 * Switches the wheel into and out of scrolling. begin sets the flag and notifies the wheel. end
 * notifies only when the flag is set, but always zeroes the offset and redraws.
 */
package com.melnodex.widget.timeWheel;

//滚轮控制器
public final class WheelStateController
{
  final WheelView wheel;

  WheelStateController(WheelView v) {
    this.wheel = v;
  }

  public final void beginScroll() {
    wheel.isScrolling = true;
    wheel.onScrollStarted();
  }

  public final void endScroll() {
    if (wheel.isScrolling) {
    	wheel.onScrollFinished();
    	wheel.isScrolling = false;
    }
    wheel.scrollOffset = 0;
    wheel.invalidate();
  }
}
