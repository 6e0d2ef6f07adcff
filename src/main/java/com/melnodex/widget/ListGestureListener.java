package com.melnodex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Takes a scroll that is more vertical than horizontal. */
final class ListGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) >= Math.abs(distanceX);
    }
}
