/*
 * Moves child views out of a wheel's item LinearLayout into two lists that are created on first
 * use. Views whose running index is below the value returned by the adapter's a() go to
 * cachedViews, and the rest go to scrapViews. clear empties both lists but keeps them allocated.
 */
package com.melnodex.widget.timeWheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 对wheel view中的item进行回收
 */
public final class ViewRecycler
{  
  private List<View> scrapViews;
  private List<View> cachedViews;
  private WheelView wheel;

  public ViewRecycler(WheelView wheel){
	  this.wheel = wheel;
  }

  private static List<View> addToList(View view, List<View> views) {
    if (views == null) {
      views = new LinkedList<View>();
    }
    views.add(view);
    return views;
  }

  public final int recycleItems(LinearLayout layout, int firstItemIndex) {
    int index = 0;
    int i = 0;
    
    // i advances only when a view is kept, because removeViewAt shifts later children down; index
    // counts every child examined.
    while(i < layout.getChildCount()){
      // 可见范围为空，所有子 view 都会被回收
      boolean isVisible = index >= 0 && index < 0;
      if (!isVisible) {
        View view = layout.getChildAt(i);
        int count = WheelView.getAdapter().a();
        boolean isValid =  index >= 0 && index < count;

        if (isValid){
          cachedViews = addToList(view, cachedViews);
        } else {
          scrapViews = addToList(view, scrapViews);
        }
        layout.removeViewAt(i);
        // Each removal at position 0 adds one to firstItemIndex. With the empty visible range,
        // every removal happens at position 0, so three children and a start of 0 return 3.
        if (i == 0) {
          ++firstItemIndex;
        }
      } else {
        ++i;
      }
      ++index;
    }
    return firstItemIndex;
  }

  public final void clear(){
    if (cachedViews != null) {
      cachedViews.clear();
    }
    if (scrapViews != null) {
      scrapViews.clear();
    }
  }
}
