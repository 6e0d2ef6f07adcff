/*
 * Drives the wheel animation one step per message. Each step advances the Scroller, passes the
 * change since the last step to WheelView.doScroll, and clamps the wheel offset to plus or minus
 * the view height, stopping the scroll when it clamps. While the Scroller runs, the same message
 * is posted again. When a run of message 0 ends, any leftover offset above one pixel is scrolled
 * back over 400 ms and message 1 is queued. When a run of message 1 ends, finishScroll ends the
 * scroll state.
 */
package com.melnodex.widget.timeWheel;

import android.os.Handler;
import android.os.Message;

//滚轮滚动器
final class ScrollHandler extends Handler
{
	private WheelScroller scroller;

	ScrollHandler(WheelScroller wheelScroller)
	{
		this.scroller = wheelScroller;
	}

	@Override
	public final void handleMessage(Message message)
	{
		this.scroller.scroller.computeScrollOffset();
		int currY = this.scroller.scroller.getCurrY();
		// Last position minus the current one. For example, moving from 40 to 55 gives -15, which
		// is passed to doScroll.
		int delta = this.scroller.lastScrollY - currY;
		this.scroller.lastScrollY = currY;
		if (delta != 0)
		{
			WheelStateController controller = this.scroller.controller;
			WheelView.doScroll(controller.wheel, delta);
			// 偏移量不超出控件高度
			int height = controller.wheel.getHeight();
			if (controller.wheel.scrollOffset > height)
			{
				controller.wheel.scrollOffset = height;
				controller.wheel.scroller.stopScroll();
			}
			else if (controller.wheel.scrollOffset < -height)
			{
				controller.wheel.scrollOffset = -height;
				controller.wheel.scroller.stopScroll();
			}
		}
		// Forces the Scroller finished as soon as it reaches its final Y, so the finished branches
		// below run on this same message.
		if (Math.abs(currY - this.scroller.scroller.getFinalY()) <= 0)
		{
			this.scroller.scroller.forceFinished(true);
		}
		if (!this.scroller.scroller.isFinished())
			this.scroller.handler.sendEmptyMessage(message.what);
		else if (message.what == 0)
		{
			// 滚回剩余的偏移量
			WheelStateController controller = scroller.controller;
			if(Math.abs(controller.wheel.scrollOffset) > 1)
			{
				WheelScroller wheelScroller = controller.wheel.scroller;
				int offset = controller.wheel.scrollOffset;
				wheelScroller.scroller.forceFinished(true);
				wheelScroller.lastScrollY = 0;
				wheelScroller.scroller.startScroll(0, 0, 0, offset, 400);
				wheelScroller.sendScrollMessage(0);
				if (!wheelScroller.isFlinging)
				{
					wheelScroller.isFlinging = true;
					wheelScroller.controller.beginScroll();
				}
			}
			scroller.sendScrollMessage(1);
		}
		else{
			//系统停止滚轮滚动
			this.scroller.finishScroll();
	    }
	}
}
