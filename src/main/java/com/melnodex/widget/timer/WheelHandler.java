/*
 * Drives a WheelView fling one step per message. Each step reads the Scroller's current Y, turns
 * the change into scrollOffset, and re-posts the same message until the scroller finishes.
 */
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
		// The delta is the previous Y minus the current Y, which cancels the sign flip applied to
		// the velocity in onFling.
		int delta = wheel.lastScrollY - currY;
		wheel.lastScrollY = currY;
		if (delta != 0) {
			wheel.scrollOffset += delta;
			// The same whole-item arithmetic as in onScroll, applied to each animation step.
			int count = wheel.scrollOffset / wheel.getItemHeight();
			int newPos = 0 - count;
			int pos = 0;
			if (wheel.isCyclic) {
				if (newPos < 0) {
					count = 0;
				} else if (newPos >= ((WheelAdapter) null).getItemCount()) {
					count = 0 - ((WheelAdapter) null).getItemCount() + 1;
					pos = ((WheelAdapter) null).getItemCount() - 1;
				} else {
					pos = newPos;
				}
			} else {
				pos = Math.min(Math.max(newPos, 0), ((WheelAdapter) null).getItemCount() - 1);
			}
			int offset = wheel.scrollOffset;
			if (pos == 0)
				wheel.invalidate();
			wheel.scrollOffset = offset - count * wheel.getItemHeight();
			if (wheel.scrollOffset > wheel.getHeight())
				wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		}

		// Once the current Y has reached the final Y, the scroller is forced to finish so that the
		// loop stops.
		if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
			wheel.scroller.forceFinished(true);
		}
		// Re-posting msg.what keeps the loop's message id, so cancelScrolls can remove it. When
		// the loop ends, only a nonzero id calls reset.
		if (!wheel.scroller.isFinished())
			wheel.scrollHandler.sendEmptyMessage(msg.what);
		else if (msg.what != 0)
			wheel.reset();
	}
}
