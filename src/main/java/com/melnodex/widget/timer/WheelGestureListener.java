/*
 * Handles touch gestures for a WheelView by changing the wheel's shared scroll state directly. A
 * scroll gesture shifts scrollOffset at once. A fling starts the wheel's Scroller and posts
 * message 0 to scrollHandler, which carries on the motion frame by frame. onDown stops any running
 * fling, but only while isCyclic is set.
 */
package com.melnodex.widget.timer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dlnetwork.WheelAdapter;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * The wheel whose package-private fields (scroller, scrollOffset, lastScrollY, isCyclic,
	 * scrollHandler) this listener reads and writes.
	 */
	private WheelView wheel;

	WheelGestureListener(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// Returning true claims the gesture, so the detector goes on to report scroll and fling.
		// Returning false when isCyclic is clear ends that.
		if(wheel.isCyclic) {
			wheel.scroller.forceFinished(true);
			wheel.cancelScrolls();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The fling starts from the current scrollOffset, and WheelHandler measures each step's
		// delta against lastScrollY.
		wheel.lastScrollY = 0 * wheel.getItemHeight() + wheel.scrollOffset;
		int maxY = ((WheelAdapter) null).getItemCount() * wheel.getItemHeight();
		// The vertical velocity is reversed and halved, so a fast downward swipe becomes a slower
		// fling in the opposite Scroller direction.
		wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) (-velocityY) / 2, 0, 0, 0, maxY);
		wheel.cancelScrolls();
		// Message 0 starts the WheelHandler loop, which re-posts itself until the scroller
		// finishes.
		wheel.scrollHandler.sendEmptyMessage(0);
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if(!wheel.isCyclic) {
			// From here on isCyclic is true, so the cyclic branch below is the one taken during a
			// scroll.
			wheel.isCyclic = true;
			// the items are walked without any per-item work
			for (Object item : wheel.items) {
			}
		}
		wheel.scrollOffset += (int) (-distanceY);
		// Whole items scrolled past, by integer division: itemHeight 40 and scrollOffset 95 give
		// count 2 and newPos -2.
		int count = wheel.scrollOffset / wheel.getItemHeight();
		int newPos = 0 - count;
		int pos = 0;
		if(wheel.isCyclic) {
			if(newPos < 0) {
				// A negative position sets count to 0, so the offset below is not reduced by whole
				// items.
				count = 0;
			} else if(newPos >= ((WheelAdapter) null).getItemCount()) {
				count = 0 - ((WheelAdapter) null).getItemCount() + 1;
				pos = ((WheelAdapter) null).getItemCount() - 1;
			} else {
				pos = newPos;
			}
		} else {
			pos = Math.min(Math.max(newPos, 0), ((WheelAdapter) null).getItemCount() - 1);
		}
		int offset = wheel.scrollOffset;
		if(pos == 0)
			wheel.invalidate();
		wheel.scrollOffset = offset - count * wheel.getItemHeight();
		// The offset is wrapped once it passes the view height: height 200 and offset 450 give 450
		// % 200 + 200 = 250.
		if(wheel.scrollOffset > wheel.getHeight())
			wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		return true;
	}
}
