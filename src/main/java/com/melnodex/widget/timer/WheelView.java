/*
 * Draws a scrolling wheel picker: a text layout of blank lines moved by scrollOffset, a highlight
 * drawable over the middle item, and gradient shadows at the top and bottom. WheelGestureListener
 * and WheelHandler change scrollOffset, lastScrollY and isCyclic directly and call invalidate,
 * cancelScrolls and reset. Text layouts and paints are built lazily during measure or draw, and
 * the item height is derived from the line spacing of those layouts.
 */
package com.melnodex.widget.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dlnetwork.WheelAdapter;
import com.melnodex.R;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

	/**
	 * Colours for the top and bottom gradient shadows. Each shadow uses the same array with an
	 * opposite orientation.
	 */
	private static final int[] gradientColors = {
			-15658735, 11184810, 11184810
	};
	private StaticLayout labelLayout;
	private StaticLayout blankLayout;
	private StaticLayout selectedLayout;
	private Drawable valueDrawable;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	Scroller scroller;
	/**
	 * Vertical pixel shift of the wheel contents. The gesture listener and the handler change it,
	 * and onDraw adds it to the layout translation.
	 */
	int scrollOffset;
	/**
	 * The scroller Y recorded at the last fling step. WheelHandler works out each frame's delta
	 * from it.
	 */
	int lastScrollY;
	boolean isCyclic;
	private int textWidth;
	private int labelWidth;
	private int visibleItems;
	/**
	 * Cached item height in pixels. While it is 0, getItemHeight derives the height again on each
	 * call.
	 */
	private int itemHeight;

	private TextPaint textPaint;
	private TextPaint shadowPaint;

	private GestureDetector gestureDetector;
	private GestureDetector.SimpleOnGestureListener gestureListener;
	Handler scrollHandler; 
	List<WheelAdapter> items;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textWidth = 0;
		labelWidth = 0;
		visibleItems = 5;
		itemHeight = 0;
		items = new LinkedList<>();
		// The listener and handler must exist before initView, because initView passes
		// gestureListener to the GestureDetector.
		gestureListener = new WheelGestureListener(this);
		scrollHandler = new WheelHandler(this); 
		initView(context);
	}

	public WheelView(Context context) {
		super(context);
		textWidth = 0;
		labelWidth = 0;
		visibleItems = 5;
		itemHeight = 0;
		items = new LinkedList<>();
		gestureListener = new WheelGestureListener(this);
		scrollHandler = new WheelHandler(this);
		initView(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textWidth = 0;
		labelWidth = 0;
		visibleItems = 5;
		itemHeight = 0;
		items = new LinkedList<>();
		gestureListener = new WheelGestureListener(this);
		scrollHandler = new WheelHandler(this);
		initView(context);
	}

	/**
	 * Builds the paints and drawables on first use, then returns the view width. textWidth is
	 * always reset to 10 and labelWidth to 0. With EXACTLY, or when AT_MOST is smaller than 30 (or
	 * the suggested minimum), the given size is used and textWidth becomes width - 20, so width
	 * 100 gives textWidth 80. Otherwise the width is 30. If textWidth is positive, the layouts are
	 * built or widened to match.
	 */
	private int measureWidth(int measureSpec, int mode) {
		if (textPaint == null) {
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			textPaint.setTextSize(0.0F);
		}
		if (shadowPaint == null) {
			shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			shadowPaint.setTextSize(0.0F);
			shadowPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
		}
		if (valueDrawable == null)
			valueDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		if (topShadow == null)
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
		}
		setBackgroundResource(R.drawable.wheel_bg);

		int width = 0;
		boolean parameter = false;
		textWidth = 0;
		textWidth += 10;
		labelWidth = 0;

		if (mode == View.MeasureSpec.EXACTLY) {
			width = measureSpec;
			parameter = true;
		} else {
			width = textWidth + labelWidth + 20;
			if (labelWidth > 0) {
				width += 8;
			}
			width = Math.max(width, getSuggestedMinimumWidth());
			if ((mode == View.MeasureSpec.AT_MOST) && (measureSpec < width)) {
				width = measureSpec;
				parameter = true;
			}
		}
		if (parameter) {
			int i = width - 8 - 20;
			if (i <= 0) {
				// Both widths are zeroed when the space left after padding is not positive.
				// textWidth = i + 8 below can still be positive: width 25 gives i = -3 and
				// textWidth 5.
				labelWidth = (this.textWidth = 0);
			}
			if (labelWidth > 0) {
				textWidth = ((int) ((double) textWidth * i / (textWidth + labelWidth)));
				labelWidth = (i - textWidth);
			} else {
				textWidth = (i + 8);
			}
		}
		if (textWidth > 0)
			createLayouts(textWidth, labelWidth);
		return width;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	private void initView(Context context) {
		// Long press is turned off, so a hold does not interrupt the scroll gesture.
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	/**
	 * A layout is built again only when it is missing or wider than the requested width. Otherwise
	 * it is widened in place. Text is right-aligned when a label column exists and centred when it
	 * does not. blankLayout is kept only while isCyclic is clear, and labelLayout only when a
	 * label width is positive.
	 */
	private void createLayouts(int wtextWidth, int wlabelWidth) {
		if ((selectedLayout == null) || (selectedLayout.getWidth() > wtextWidth))
			selectedLayout = new StaticLayout(buildSpacer(), textPaint, wtextWidth, wlabelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, 15.0F,
					false);
		else {
			selectedLayout.increaseWidthTo(wtextWidth);
		}
		if ((!isCyclic) && ((blankLayout == null) || (blankLayout.getWidth() > wtextWidth)))
			blankLayout = new StaticLayout("", shadowPaint, wtextWidth, wlabelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, 15.0F,
					false);
		else if (isCyclic)
			blankLayout = null;
		else {
			blankLayout.increaseWidthTo(wtextWidth);
		}
		if (wlabelWidth > 0)
			if ((labelLayout == null) || (labelLayout.getWidth() > wlabelWidth))
				labelLayout = new StaticLayout(null, shadowPaint, wlabelWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 15.0F, false);
			else
				labelLayout.increaseWidthTo(wlabelWidth);
	}

	/**
	 * Returns only newlines, so that selectedLayout has evenly spaced lines to measure. With
	 * visibleItems 5, totalOffset is 3 and i runs from -3 to 3, appending on the six values below
	 * 3. That gives 6 newlines and 7 lines.
	 */
	private String buildSpacer() {
		StringBuilder builder = new StringBuilder();
		int totalOffset = visibleItems / 2 + 1;
		for (int i = 0 - totalOffset; i <= totalOffset; i++) {
			if (i < totalOffset)
				builder.append("\n");
		}
		return builder.toString();
	}

	final int getItemHeight() {
		if (itemHeight != 0)
			return itemHeight;
		if ((selectedLayout != null) && (selectedLayout.getLineCount() > 2)) {
			itemHeight = (selectedLayout.getLineTop(2) - selectedLayout.getLineTop(1));
			return itemHeight;
		}
		return getHeight() / visibleItems;
	}

	/**
	 * Removes both message ids the scroll loop can use, so no pending step runs after a new touch.
	 */
	final void cancelScrolls() {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
	}

	/**
	 * Clears the cyclic flag, drops the text layouts and zeroes the offset. The invalidate makes
	 * onDraw rebuild the layouts from textWidth.
	 */
	final void reset() {
		if (isCyclic) {
			// the items are walked without any per-item work
			for (Object item : items) {
			}
			isCyclic = false;
		}
		selectedLayout = null;
		blankLayout = null;
		scrollOffset = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A reset or a first draw leaves selectedLayout null. It is rebuilt from the current width
		// when no text width is known, and from the stored widths when one is.
		if (selectedLayout == null)
			if (textWidth == 0)
				measureWidth(getWidth(), View.MeasureSpec.EXACTLY);
			else {
				createLayouts(textWidth, labelWidth);
			}

		if (textWidth > 0) {
			canvas.save();
			// The 10 px shift matches half of the 20 px horizontal padding used in measureWidth.
			canvas.translate(10.0F, 0.0F);
			canvas.save();
			canvas.translate(0.0F, -selectedLayout.getLineTop(1) + scrollOffset);
			textPaint.setColor(Color.BLACK);
			textPaint.drawableState = getDrawableState();
			selectedLayout.draw(canvas);
			canvas.restore();
			shadowPaint.setColor(-268435456);
			shadowPaint.drawableState = getDrawableState();
			Rect rect = new Rect();
			// Bounds of the middle line (index 2 for five items). They place the label and the
			// blank layout.
			selectedLayout.getLineBounds(visibleItems / 2, rect);
			if (labelLayout != null) {
				canvas.save();
				// The label sits 8 px to the right of the text column, the same gap measureWidth
				// reserves for a label.
				canvas.translate(selectedLayout.getWidth() + 8, rect.top);
				labelLayout.draw(canvas);
				canvas.restore();
			}
			if (blankLayout != null) {
				canvas.save();
				canvas.translate(0.0F, rect.top + scrollOffset);
				blankLayout.draw(canvas);
				canvas.restore();
			}
			canvas.restore();
		}

		int i = getHeight() / 2;
		int j = getItemHeight() / 2;
		// The highlight drawable is one item tall and centred vertically: view height 200 and item
		// height 40 give bounds from 80 to 120.
		valueDrawable.setBounds(0, i - j, getWidth(), i + j);
		valueDrawable.draw(canvas);

		// Each shadow covers one item-sized band, height / visibleItems, at its edge.
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);

		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		// determine the width
		int width = measureWidth(widthSize, widthMode);
		// determine the height
		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = getDesiredHeight();

			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		// Use the width and height calculated
		setMeasuredDimension(width, height);
	}

	/**
	 * Returns 0 until selectedLayout exists. After that it returns visible items times item height
	 * less 15, so 40 * 5 - 15 = 185, raised to the suggested minimum if smaller.
	 */
	private int getDesiredHeight() {
		if (selectedLayout == null) {
			return 0;
		}
		int desired = getItemHeight() * visibleItems - 15;
		return Math.max(desired, getSuggestedMinimumHeight());
	}

}
