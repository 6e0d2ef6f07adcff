package com.albera.bizhuan.widget;

import android.content.Context;
import android.view.View;

/** A tap on one tab: checks it and tells the widget's listener. */
final class TabClickListener implements View.OnClickListener {

    private final TabWidget widget;
    private final int index;

    TabClickListener(TabWidget widget, Context context, int index) {
        this.widget = widget;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        widget.selectTab(index);
        if (widget.listener != null) {
            widget.listener.onTabSelected(index);
        }
    }
}
