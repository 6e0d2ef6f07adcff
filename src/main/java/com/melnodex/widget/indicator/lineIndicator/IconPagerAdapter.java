package com.melnodex.widget.indicator.lineIndicator;

/** A pager adapter that names an icon for each page. */
public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
