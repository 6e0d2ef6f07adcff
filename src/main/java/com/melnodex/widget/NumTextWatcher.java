package com.melnodex.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** Marks the number as edited once the user types in it. */
final class NumTextWatcher implements TextWatcher {

    private final CustomEditText editText;

    NumTextWatcher(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.edited = 1;
    }
}
