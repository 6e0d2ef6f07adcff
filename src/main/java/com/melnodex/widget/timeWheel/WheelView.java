/*
 * Custom wheel view that sizes an internal vertical LinearLayout of item views and draws shadows
 * at the top and bottom. It keeps a pixel scroll offset that WheelScroller and ScrollHandler
 * advance through doScroll. Construction wires a WheelStateController and then a WheelScroller.
 * onMeasure creates or recycles the item container and builds the drawables, which onDraw depends
 * on. resetItems responds to data changes through the recycler.
 */
package com.melnodex.widget.timeWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnodex.R;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {
  /**
   * Pixel offset within the current row. ScrollHandler clamps it to plus or minus the view height,
   * and endScroll sets it back to 0.
   */
  int scrollOffset;
  WheelScroller scroller;
  private LinearLayout itemContainer;
  /**
   * Row count used for the fallback item height and for the desired measured height.
   */
  private int visibleItems = 5;
  /**
   * Cached row height, where 0 means not yet known, so getItemHeight derives it.
   */
  private int itemHeight = 0;
  boolean isScrolling;
  private ViewRecycler recycler = new ViewRecycler(this);

  // Shadows drawables
  private GradientDrawable topShadow;
  private GradientDrawable bottomShadow;

  // View Drawables
  private Drawable valueDrawable;

  private static final int[] GRADIENT_COLORS = { 0xffffff, 0xffffff, 0xffffff };
  private List<com.dlnetwork.b> items = new LinkedList<com.dlnetwork.b>();

  private WheelStateController controller;

  public WheelView(Context context, AttributeSet attr) {
    super(context, attr);
    // The controller must exist first, because the WheelScroller captures it in its constructor.
    initScrollStateController();
    initScroller();
  }

  public WheelView(Context context, AttributeSet attr, int style) {
    super(context, attr, style);
    initScrollStateController();
    initScroller();
  }

  private void initScrollStateController() {
    controller = new WheelStateController(this);
    new WheelDataObserver(this);
  }

  private void initScroller() {
    scroller = new WheelScroller(getContext(), controller);
  }
  
  public static com.dlnetwork.b getAdapter() {
    return null;
  }

  /**
   * 按滚动距离更新偏移量，并把偏移量折算到整行以内
   */
  static void doScroll(WheelView view, int delta) {
    int pos = 0;
    // Worked case with rowHeight 40 and an offset of 0: a delta of 90 gives count 2 and newPos -2,
    // so count becomes 0 and the offset stays 90.
    view.scrollOffset += delta;
    int rowHeight = view.getItemHeight();
    int count = view.scrollOffset / rowHeight;
    int newPos = 0 - count;
    int itemsCount = getAdapter().a();
    // The remainder keeps the sign of the offset. A remainder of up to half a row counts as zero,
    // so only a larger remainder moves pos and count by one row.
    int fixPos = view.scrollOffset % rowHeight;
    if (Math.abs(fixPos) <= rowHeight / 2) {
      fixPos = 0;
    }
    if (newPos < 0) {
      count = 0;
    } else if (newPos >= itemsCount) {
      count = 0 - itemsCount + 1;
      pos = itemsCount - 1;
    } else if (newPos > 0 && fixPos > 0) {
      pos = newPos - 1;
      count++;
    } else if (newPos < itemsCount - 1 && fixPos < 0) {
      pos = newPos + 1;
      count--;
    } else {
      pos = newPos;
    }
    int offset = view.scrollOffset;
    if (pos == 0) {
      view.invalidate();
    }
    // Removes the whole rows counted and leaves the remainder within the row, so the -90 case ends
    // at -90 + 80 = -10.
    view.scrollOffset = offset - count * rowHeight;
    // An offset still above the view height is wrapped, so a height of 200 and an offset of 450
    // give 50 + 200 = 250.
    if (view.scrollOffset > view.getHeight()) {
      view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
    }
  }

  public static boolean isCyclic() {
    return false;
  }

  /**
   * Tries the cached height first, then the first child's laid-out height (cached once it is
   * non-zero). Otherwise it returns height divided by visibleItems without caching, so 250 / 5
   * gives 50.
   */
  final int getItemHeight() {
    if (itemHeight != 0) {
      return itemHeight;
    }

    if (itemContainer != null && itemContainer.getChildAt(0) != null) {
    	itemHeight = itemContainer.getChildAt(0).getHeight();
      return itemHeight;
    }

    return getHeight() / visibleItems;
  }

  /**
   * invalidateAll clears the recycler, removes every child and zeroes the offset; otherwise the
   * current children move into the recycler. Both paths request a redraw.
   */
  public final void resetItems(boolean invalidateAll) {
    if (invalidateAll) {
      recycler.clear();
      if (itemContainer != null) {
        itemContainer.removeAllViews();
      }
      scrollOffset = 0;
    } else if (itemContainer != null) {
      new WheelMarker();
      recycler.recycleItems(itemContainer, 0);
    }

    invalidate();
  }

  /**
   * Iterates items with an empty body, so starting a scroll has no per-item effect.
   */
  protected final void onScrollStarted() {
    for (Object obj : items) {}
  }

  protected final void onScrollFinished()
  {
    for (Object obj : items) {}
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
	// Shadow depth is one and a half rows, truncated by the int cast, so a 40-pixel row gives 60.
	// Both shadows must already have been built by onMeasure.
	int height = (int) (getItemHeight() * 1.5);
    super.onDraw(canvas);
    topShadow.setBounds(0, 0, getWidth(), height);
    topShadow.draw(canvas);
    bottomShadow.setBounds(0, getHeight() - height, getWidth(),
        getHeight());
    bottomShadow.draw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
	  // The container is 20 pixels narrower than the view, which matches the 20 added and taken
	  // off in onMeasure.
	  itemContainer.layout(0, 0, r - l - 20, b - t);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    // The first measure creates the container; later measures move its children into the recycler.
    if (itemContainer != null) {
      new WheelMarker();
      recycler.recycleItems(itemContainer, 0);
    } else {
      itemContainer = new LinearLayout(getContext());
      itemContainer.setOrientation(LinearLayout.VERTICAL);
    }

    if (valueDrawable == null) {
    	valueDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
    }
    valueDrawable.setAlpha(100);

    if (topShadow == null) {
    	topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
    }
    topShadow.setAlpha(100);

    if (bottomShadow == null) {
    	bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);
    }
    bottomShadow.setAlpha(100);
    setBackgroundResource(R.drawable.wheel_bg);
    itemContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // First pass measures the container without constraints to find its natural width.
    itemContainer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED), 
    			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    				int w = itemContainer.getMeasuredWidth();

    				// Unless the width is exact, the wanted width is the container width plus 20,
    				// raised to the suggested minimum. Under AT_MOST it is used only if it fits,
    				// so a limit of 100 against a wanted 120 keeps 100.
    				if (widthMode != View.MeasureSpec.EXACTLY) {
    					int wt = w + 20;
    					int maxWidth = Math.max(wt, getSuggestedMinimumWidth());
    					if (widthMode != View.MeasureSpec.AT_MOST || width >= maxWidth) {
    						width = maxWidth;
    					}
    				}

    				// Second pass fixes the container at the final width minus the 20-pixel
    				// margin.
    				itemContainer.measure(View.MeasureSpec.makeMeasureSpec(width - 20, View.MeasureSpec.EXACTLY), 
    						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    				if (heightMode != View.MeasureSpec.EXACTLY) {
    					int h = 0;

    					if (itemContainer != null && itemContainer.getChildAt(0) != null) {
    						itemHeight = itemContainer.getChildAt(0).getMeasuredHeight();
    					}
    					
    					// Wants visibleItems rows less a fifth of one row, so 40-pixel rows give
    					// 200 - 8 = 192. This is raised to the suggested minimum and, under
    					// AT_MOST, capped by the given size.
    					int mh = Math.max(itemHeight * visibleItems - itemHeight * 10 / 50, getSuggestedMinimumHeight());
    					h = mh;
    					if (heightMode == View.MeasureSpec.AT_MOST) {
    						h = Math.min(h, height);
    					}
    					height = h;
    				}

    				setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
	// Both branches return true, so the view consumes every touch event whether it is enabled or
	// not.
	if (!isEnabled()) {
		return true;
	}
	return true;
  }
}
