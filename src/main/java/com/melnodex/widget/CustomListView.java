/*
 * ListView that takes over a touch stream only when it would intercept anyway and its gesture
 * detector also consumes the event.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 拦截触摸事件时结合手势检测的ListView
 */
public class CustomListView extends ListView {

    private GestureDetector gestureDetector;

    public CustomListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor builds the detector and removes the fading edge.
        gestureDetector = new GestureDetector(new ListGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // && short-circuits, so the detector is fed only the events the list itself would
        // intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
