/*
 * Quantity stepper made of an inflated EditText between minus and plus buttons, kept within
 * minValue and maxValue. onFinishInflate builds the children and registers this view as the click
 * listener for both buttons. onClick parses the current text, steps it by one, and sets each
 * button's clickable state and background to show whether another step is possible. The bounds are
 * strings parsed on every click, and edited records that a click changed the value.
 */
package com.melnodex.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melnodex.R;
import com.melnodex.util.AppUtils;

/**
 * <pre>
 * 数量自增减输入框
 * 
 * 1.可最小值，最大值 限制 
 * </pre>
 */
public class CustomEditText extends LinearLayout implements View.OnClickListener {

    /**
     * 数量编辑框
     */
    EditText numEdit;

    /**
     * 数量添加按钮
     */
    ImageButton plusBtn;

    /**
     * 数量减少按钮
     */
    ImageButton minusBtn;

    /**
     * 默认值
     */
    private String defaultValue = "1";

    /**
     * 最小值，最大值
     */
    private String minValue = "1";

    /**
     * The upper bound defaults to Integer.MAX_VALUE, and stepping stops once the value reaches it,
     * so num++ never runs past it.
     */
    private String maxValue = String.valueOf(Integer.MAX_VALUE);

    /**
     * 已修改标识
     */
    int edited = 0;

    /**
     * 控制输入内的TextWatcher
     */
    private TextWatcher textWatcher = new NumTextWatcher(this);

    /**
     * Only calls super; numEdit and both buttons stay null until onFinishInflate runs.
     */
    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.minus_btn:
                // 防止过快操作
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The text must parse as an int; empty text instead clears the field and leaves
                // only plus clickable.
                if (numEdit.getText().toString() != null && !"".equals(numEdit.getText().toString())) {
                    int num = Integer.valueOf(numEdit.getText().toString());
                    if (num <= Integer.valueOf(minValue)) {
                        numEdit.setText(minValue);
                        minusBtn.setClickable(false);
                    } else {
                        // Example with min 1: text 3 becomes 2 and minus stays enabled; text 2
                        // becomes 1, and the check below greys out and disables minus.
                        edited = 1;
                        num--;
                        plusBtn.setClickable(true);
                        numEdit.setText(Integer.toString(num));
                    }
                    // num already holds the value after the step, so these checks style the
                    // buttons for the new value.
                    if (num > Integer.parseInt(minValue)) {
                        minusBtn.setBackgroundResource(R.drawable.btn_minus);
                        minusBtn.setClickable(true);
                    } else {
                        minusBtn.setBackgroundResource(R.drawable.btn_minus_a);
                        minusBtn.setClickable(false);
                    }
                    // A value typed above maxValue is clamped back to it here; e.g. with max 10,
                    // text 15 steps to 14 and is then reset to 10, and plus gets the greyed
                    // background.
                    if (num >= Integer.parseInt(maxValue)) {
                        numEdit.setText(maxValue);
                        plusBtn.setBackgroundResource(R.drawable.btn_plus_c);
                    } else {
                        plusBtn.setBackgroundResource(R.drawable.btn_plus);
                    }
                } else {
                    plusBtn.setClickable(true);
                    minusBtn.setClickable(false);
                    numEdit.setText(null);
                }
                break;
            case R.id.plus_btn:
                // 防止过快操作
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (numEdit.getText().toString() != null && !"".equals(numEdit.getText().toString())) {
                    int num = Integer.valueOf(numEdit.getText().toString());
                    // At or above maxValue the text is reset to the bound and plus stops
                    // responding; e.g. with max 5, text 5 stays 5.
                    if (num >= Integer.valueOf(maxValue)) {
                        numEdit.setText(maxValue);
                        plusBtn.setClickable(false);
                    } else {
                        edited = 1;
                        num++;
                        minusBtn.setClickable(true);
                        numEdit.setText(Integer.toString(num));
                    }
                    // Here minus only changes its background; its clickable state was already set
                    // above when the step happened.
                    if (num > Integer.parseInt(minValue)) {
                        minusBtn.setBackgroundResource(R.drawable.btn_minus);
                    } else {
                        minusBtn.setBackgroundResource(R.drawable.btn_minus_a);
                    }
                    if (num >= Integer.parseInt(maxValue)) {
                        numEdit.setText(maxValue);
                        plusBtn.setBackgroundResource(R.drawable.btn_plus_c);
                    } else {
                        plusBtn.setBackgroundResource(R.drawable.btn_plus);
                    }
                } else {
                    plusBtn.setClickable(true);
                    minusBtn.setClickable(false);
                    numEdit.setText(null);
                }
                break;
            default:
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the layout's children to this view, so the findViewById calls below can find
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_edittext, this);
        numEdit = (EditText) findViewById(R.id.num_edit);
        plusBtn = (ImageButton) findViewById(R.id.plus_btn);
        minusBtn = (ImageButton) findViewById(R.id.minus_btn);
        // The default is set before the TextWatcher is added, so this first fill never reaches it;
        // edited is then reset to 0.
        numEdit.setText(defaultValue);
        plusBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        numEdit.addTextChangedListener(textWatcher);
        edited = 0;
    }
}
