/*
 * A TextWatcher for the country search field. All three callbacks have empty bodies, so edits to
 * the field change no state and no list.
 */
package com.sahooz.library.countrypicker;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public final class CountryPickerFragment$SearchTextWatcher implements TextWatcher {
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
