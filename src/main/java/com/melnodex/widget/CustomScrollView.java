/*
 * ScrollView that hands mostly horizontal gestures to its children and never scrolls by itself to
 * reveal a child.
 */
package com.melnodex.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 */
public class CustomScrollView extends ScrollView {

    private float lastX;
    private float lastY;

    private float horizontalDistance;
    private float verticalDistance;

    public CustomScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(final Rect rect) {
        // Returning 0 keeps the view from scrolling to bring a focused or requested child
        // rectangle on screen.
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts both totals and the reference point.
                horizontalDistance = verticalDistance = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = event.getX();// 获取当前横坐标
                float nowY = event.getY();// 获取当前纵坐标
                horizontalDistance += Math.abs(nowX - lastX);// 两点横坐标的距离差，即横向距离
                verticalDistance += Math.abs(nowY - lastY);
                lastX = nowX;// 将当前横纵坐标作为下一次的旧坐标
                lastY = nowY;
                // Distances add up over the whole gesture; e.g. moves of (8,2) then (4,3) give 12
                // horizontal against 5 vertical, so false is returned and the children keep the
                // events.
                if (horizontalDistance > verticalDistance) {
                    // 判断竖向距离是否较大，若横向距离较大，则为横向滚动
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
