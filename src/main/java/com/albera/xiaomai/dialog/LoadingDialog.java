/*
 * Builds a title-less dialog in code: a white horizontal row holding a spinner and a short label.
 * Sizes come from the screen through HashUtils, so the box keeps its proportions across devices. A
 * BackKeyListener is attached, so a Back press reports to the Callback and closes the activity.
 * The context must be an Activity, because the constructor casts it.
 */
package com.albera.xiaomai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albera.xiaomai.manager.HashUtils;

public final class LoadingDialog extends Dialog {
	/**
	 * Package-private so BackKeyListener can finish this activity when Back is pressed.
	 */
	Activity activity;
	Callback callback;

	/** Told when the user backs out of the loading page. */
	public interface Callback {
		void onCancel();
	}

	public LoadingDialog(Context context, Callback callback) {
        super(context);
        this.activity = (Activity) context;
        this.callback = callback;
        // Must run before any content is added, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setMinimumHeight(30);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        int resolution[] = HashUtils.getScreenSize(context);
        System.out.println("resolution:" + resolution[0] + "*" + resolution[1]);
        // Width is scaled against a 720-pixel-wide reference screen, e.g. 420 becomes 630 on a
        // 1080-wide screen.
        int width = HashUtils.scale(context, 420);
        int height;
        if(context == null)
            height = 150;
        else
            height = HashUtils.getScreenSize(context)[1] * 150 / 1280;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);
        textView.setText("\u8BF7\u7B49\u5F85");
        // The font size uses the same width scaling, so 19 becomes 28 on a 1080-wide screen
        // (integer division).
        textView.setTextSize(HashUtils.scale(context, 19));
        textView.setTextColor(Color.BLACK);
        layout.addView(progressBar);
        layout.addView(textView);
        layout.setVisibility(View.VISIBLE);
        addContentView(layout, params);
        setOnKeyListener(new BackKeyListener(this));
    }
}
