/*
 * Builds styled text by appending strings with spans over exactly the appended range, and can then
 * colour occurrences of a search string already in the text. highlightMatches hands each match to
 * a FinitePool used only as a carrier for this builder and the colour. applyToView gives the text
 * to a TextView and then empties and drops the buffer, so it must be the last call on an instance.
 */
package com.base.common.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpannableTextBuilder {

    public SpannableStringBuilder text;

    public SpannableTextBuilder() {
        this.text = new SpannableStringBuilder("");
    }

    /** The text being built, under the name callers read it by. */
    public SpannableStringBuilder getContent() {
        return text;
    }

    public SpannableStringBuilder getBuilder() {
        return text;
    }

    public final void append(String str, CharacterStyle style, ClickableSpan span) {
        int start = text.length();
        text.append(str);
        int end = text.length();
        // After an append the range always lies inside the text, so the spans are always set. The
        // clickable span is optional and the style is always applied; both are exclusive, so later
        // appends do not extend them.
        if (start >= 0 && end >= 0 && start <= text.length() && end <= text.length() && start <= end) {
            if (span != null) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setSpan(style, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void appendColored(int color, String str) {
        append(str, new ForegroundColorSpan(color), null);
    }

    public final void highlightLast(int color, String str) {
        highlightMatches(str, color, true, SpanUtils.Which.LAST);
    }

    public static int indexOfIgnoreCase(int fromIndex, String source, String str) {
        int thisLen = source.length();
        int subCount = str.length();
        // An empty search string matches at fromIndex itself when that is not past the end.
        // Otherwise a negative fromIndex is treated as 0 and each position up to length minus
        // pattern length is compared case-insensitively, so fromIndex 0, "Hello" and "LL" give 2.
        if (subCount == 0) {
            return (fromIndex <= thisLen) ? fromIndex : -1;
        }

        int start = Math.max(0, fromIndex);
        int limit = thisLen - subCount;

        for (int i = start; i <= limit; i++) {
            boolean match = source.regionMatches(true, i, str, 0, subCount);
            if (match) {
                return i;
            }
        }
        return -1;
    }

    public final void highlightMatches(String str,
                                       int color,
                                       boolean ignoreCase,
                                       SpanUtils.Which which) {
        FinitePool args = new FinitePool(0);
        args.pool = this;
        args.size = color;
        if (str == null || str.length() == 0) return;
        String target = text.toString();
        if (target == null || target.length() == 0) return;
        int index;
        // Ordinal 0 colours the first match, 1 the last and 2 every match; an empty search string
        // or empty text colours nothing.
        switch (which.ordinal()) {
            case 0:
                index = ignoreCase ? indexOfIgnoreCase(0, target, str) : target.indexOf(str);
                if (index != -1) {
                    args.applyColorSpan(index, index + str.length());
                }
                break;
            case 1:
                int lastIndex = -1;
                if (ignoreCase) {
                    int targetLen = target.length();
                    int patternLen = str.length();
                    if (patternLen != 0) {
                        // Scans backwards from the last position where the pattern fits, so the
                        // first hit is the last match.
                        for (int i = targetLen - patternLen; i >= 0; --i) {
                            if (target.regionMatches(true, i, str, 0, patternLen)) {
                                lastIndex = i;
                                break;
                            }
                        }
                    }
                } else {
                    lastIndex = target.lastIndexOf(str);
                }
                if (lastIndex != -1) {
                    args.applyColorSpan(lastIndex, lastIndex + str.length());
                }
                break;
            case 2:
                int currentPos = 0;
                while (true) {
                    if (ignoreCase) {
                        index = indexOfIgnoreCase(currentPos, target, str);
                    } else {
                        index = target.indexOf(str, currentPos);
                    }
                    if (index == -1) {
                        break;
                    } else {
                        args.applyColorSpan(index, index + str.length());
                        // Advancing by at least the match length keeps matches from overlapping,
                        // so "aa" in "aaa" is coloured once, at 0.
                        currentPos = index + Math.max(1, str.length());
                    }
                }
                break;
        }
    }

    public final void applyToView(TextView view) {
        view.setText(text);
        text.clearSpans();  // remove spans
        text.clear();       // clear buffer
        text = null;
    }
}
