package com.albera.xiaomai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albera.xiaomai.manager.HashUtils;

public final class LoadingDialog extends Dialog {
	Activity activity;
	Callback callback;

	/** Told when the user backs out of the loading page. */
	public interface Callback {
		void onCancel();
	}

	public LoadingDialog(Context context, Callback callback1) {
        super(context);
        this.activity = ((Activity)context);
        this.callback = callback1;
        requestWindowFeature(1);
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setMinimumHeight(30);
        layout1.setGravity(17);
        layout1.setOrientation(0);
        layout1.setBackgroundColor(-1);
        int resolution[] = HashUtils.getScreenSize(context);
        System.out.println("resolution:" + resolution[0] + "*" + resolution[1]);
        int i1 = HashUtils.scale(context, 420);
        int j1;
        if(context == null)
            j1 = 150;
        else
            j1 = HashUtils.getScreenSize(context)[1] * 150 / 1280;
        LinearLayout.LayoutParams linearlayout$layoutparams = new LinearLayout.LayoutParams(i1, j1);
        ProgressBar progressbar = new ProgressBar(context);
        TextView textview = new TextView(context);
        textview.setText("\u8BF7\u7B49\u5F85");
        textview.setTextSize(HashUtils.scale(context, 19));
        textview.setTextColor(-16777216);
        layout1.addView(progressbar);
        layout1.addView(textview);
        layout1.setVisibility(0);
        addContentView(layout1, linearlayout$layoutparams);
        setOnKeyListener(new BackKeyListener(this));
    }
}
