package com.melnodex.widget.timer;

import android.os.Handler;
import android.os.Message;

import com.dlnetwork.WheelAdapter;

final class WheelHandler extends Handler {

	private WheelView wheel;

	WheelHandler(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public final void handleMessage(Message msg) {
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		int delta = wheel.lastScrollY - currY;
		wheel.lastScrollY = currY;
		if (delta != 0) {
			wheel.scrollOffset += delta;
			int j = wheel.scrollOffset / wheel.getItemHeight();
			int k = 0 - j;
			int c = 0;
			if (wheel.isCyclic) {
				if (k < 0) {
					j = 0;
				} else if (k >= ((WheelAdapter) null).getItemCount()) {
					j = 0 - ((WheelAdapter) null).getItemCount() + 1;
					c = ((WheelAdapter) null).getItemCount() - 1;
				} else {
					c = k;
				}
			} else {
				c = Math.min(Math.max(k, 0), ((WheelAdapter) null).getItemCount() - 1);
			}
			int i = wheel.scrollOffset;
			if (c == 0)
				wheel.invalidate();
			wheel.scrollOffset = i - j * wheel.getItemHeight();
			if (wheel.scrollOffset > wheel.getHeight())
				wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		}

		if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
			wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished())
			wheel.scrollHandler.sendEmptyMessage(msg.what);
		else if (msg.what != 0)
			wheel.reset();
	}
}
