package com.github.iielse.imageviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the image viewer's item listener, written from the app's calls: an item view is
 * dragged (with how far, 0 to 1), let go back in place, tapped to close, or bound for the first time.
 * It is also the viewer's holder callback ({@link ImageViewerAdapterListener}): its drag is the first,
 * and its put-back and close map to the second and third.
 */
public interface ViewerListener extends ImageViewerAdapterListener {
    void onDrag(RecyclerView.ViewHolder vh, View view, float ratio);

    void onRelease(RecyclerView.ViewHolder vh, View view, float ratio);

    void onClick(RecyclerView.ViewHolder vh, View view);

    void onItemReady(RecyclerView.ViewHolder vh, int position);

    @Override
    default void onRestore(RecyclerView.ViewHolder vh, View view, float ratio) {
        onRelease(vh, view, ratio);
    }

    @Override
    default void onRelease(RecyclerView.ViewHolder vh, View view) {
        onClick(vh, view);
    }
}
