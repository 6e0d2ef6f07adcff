/*
 * Keeps the remaining-characters label of ShareEditActivity in step with its input box by showing
 * 140 minus the current length on each change. For example, 25 characters show 115. The other two
 * callbacks do nothing.
 */
package com.melnodex.widget.shareWidget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入文字监听器
 */
final class ShareEditTextWatcher implements TextWatcher {
	
	private ShareEditActivity activity;
	
	ShareEditTextWatcher(ShareEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.lastTextView.setText(String.valueOf(140 - activity.contentEdit.length()));
	}

}
