/*
 * Turns a fling on the wheel into a vertical Scroller fling that starts at zero. The velocity is
 * negated and the range is nearly the whole int range. It then starts the ScrollHandler loop with
 * message 0. Scroll gestures are consumed without moving anything.
 */
package com.melnodex.widget.timeWheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

//手势监听器
final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private WheelScroller scroller;

	ScrollGestureListener(WheelScroller wheelScroller)
	{
		this.scroller = wheelScroller;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
		float velocityX, float velocityY)
	{
		scroller.lastScrollY = 0;
		scroller.scroller.fling(0, scroller.lastScrollY, 0, (int)-velocityY, 0, 0, -2147483647, 2147483647);
		scroller.sendScrollMessage(0);
		return true;
	}
	
	@Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
    		float distanceX, float distanceY)
    {
    	return true;
    }
}
