/*
 * Strips every space character from text being typed or pasted, keeping all other characters,
 * including tabs and newlines, in order.
 */
package com.base.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpaceInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source,
                                     int sourceStart,
                                     int sourceEnd,
                                     Spanned dest,
                                     int dstart,
                                     int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = sourceStart; i < sourceEnd; ++i) {
            char ch = source.charAt(i);
            if (kotlin.text.StringsKt.indexOf(" ", ch, 0, true) < 0) {
                sb.append(ch);
            }
        }
        // A String is always returned, so spans on the source are dropped, and input made only of
        // spaces becomes an empty insertion.
        return sb.toString();
    }
}
