package com.melnodex.widget.timer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dlnetwork.WheelAdapter;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	private WheelView wheel;

	WheelGestureListener(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public final boolean onDown(MotionEvent motionevent) {
		if(wheel.isCyclic) {
			wheel.scroller.forceFinished(true);
			wheel.cancelScrolls();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		wheel.lastScrollY = 0 * wheel.getItemHeight() + wheel.scrollOffset;
		int i = ((WheelAdapter) null).getItemCount() * wheel.getItemHeight();
		wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) (-f1) / 2, 0, 0, 0, i);
		wheel.cancelScrolls();
		wheel.scrollHandler.sendEmptyMessage(0);
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		if(!wheel.isCyclic) {
			wheel.isCyclic = true;
			// the items are walked without any per-item work
			for (Object item : wheel.items) {
			}
		}
		wheel.scrollOffset += (int) (-f1);
		int j = wheel.scrollOffset / wheel.getItemHeight();
		int k = 0 - j;
		int c = 0;
		if(wheel.isCyclic) {
			if(k < 0) {
				j = 0;
			} else if(k >= ((WheelAdapter) null).getItemCount()) {
				j = 0 - ((WheelAdapter) null).getItemCount() + 1;
				c = ((WheelAdapter) null).getItemCount() - 1;
			} else {
				c = k;
			}
		} else {
			c = Math.min(Math.max(k, 0), ((WheelAdapter) null).getItemCount() - 1);
		}
		int i = wheel.scrollOffset;
		if(c == 0)
			wheel.invalidate();
		wheel.scrollOffset = i - j * wheel.getItemHeight();
		if(wheel.scrollOffset > wheel.getHeight())
			wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		return true;
	}
}
