package com.melnodex.widget.indicator.lineIndicator;

import android.support.v4.view.ViewPager;

/** An indicator that follows a ViewPager's pages. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);
}
