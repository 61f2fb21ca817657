package com.github.iielse.imageviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the image viewer's holder callback, written from the app's calls: an item view is
 * dragged (how far, 0 to 1), let go back in place, or let go far enough to close.
 */
public interface ImageViewerAdapterListener {
    void onDrag(RecyclerView.ViewHolder vh, View view, float fraction);

    void onRestore(RecyclerView.ViewHolder vh, View view, float fraction);

    void onRelease(RecyclerView.ViewHolder vh, View view);
}
