package com.github.iielse.imageviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the image viewer's holder callback, under the short names the app uses: an item view
 * is dragged (how far, 0 to 1), let go back in place, or let go far enough to close.
 */
public interface safrclvymer_2 {
    void safrclvymer(RecyclerView.ViewHolder vh, View view, float fraction);

    void samswcjwmer(RecyclerView.ViewHolder vh, View view, float fraction);

    void saywvofnmer(RecyclerView.ViewHolder vh, View view);
}
