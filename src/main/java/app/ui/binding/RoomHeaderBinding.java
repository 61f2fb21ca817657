/*
 * Binds a header ConstraintLayout in one of two disjoint shapes, chosen by constructor. The first
 * shape fills titleText through subtitleText; the second fills imageView1, textView1,
 * appCompatTextView and viewDivider. Whichever group is not chosen is null, so callers must know
 * which constructor built the instance before reading a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
public final class RoomHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Fields from titleText through subtitleText are set only by the ten-argument constructor.
     */
    public final TextView titleText;

    public final FrameLayout headerFrame;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LinearLayout buttonRow;

    public final View headerDivider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView subtitleText;


    /**
     * Fields from here down are set only by the five-argument constructor.
     */
    public final ImageView imageView1;

    public final TextView textView1;

    public final AppCompatTextView appCompatTextView;

    public final View viewDivider;
    /**
     * Ten-argument shape: every field after subtitleText is null. titleText, labelOne, labelTwo
     * and subtitleText are all TextViews, so only their position keeps them apart.
     */
    public RoomHeaderBinding(ConstraintLayout rootView,
                             TextView titleText,
                             FrameLayout headerFrame,
                             ImageView iconLeft,
                             ImageView iconRight,
                             LinearLayout buttonRow,
                             View headerDivider,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerFrame = headerFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.buttonRow = buttonRow;
        this.headerDivider = headerDivider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.subtitleText = subtitleText;
        this.imageView1 = null;
        this.textView1 = null;
        this.appCompatTextView = null;
        this.viewDivider = null;
    }

    /**
     * Five-argument shape: the nine header fields are nulled, leaving only rootView and the four
     * views passed here usable.
     */
    public RoomHeaderBinding(ConstraintLayout rootView, ImageView imageView1, TextView textView1,
        AppCompatTextView appCompatTextView, View viewDivider) {
        this.rootView = rootView;
        this.titleText = null;
        this.headerFrame = null;
        this.iconLeft = null;
        this.iconRight = null;
        this.buttonRow = null;
        this.headerDivider = null;
        this.labelOne = null;
        this.labelTwo = null;
        this.subtitleText = null;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.appCompatTextView = appCompatTextView;
        this.viewDivider = viewDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
