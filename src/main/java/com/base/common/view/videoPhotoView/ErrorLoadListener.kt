/*
 * Reports ExoPlayer load failures inside a video item: on a load error it hides the item's loading
 * view and writes the exception message into the item's error placeholder text.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import android.widget.TextView
import com.cheers.samer.R
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import gallelin.VideoViewHolder
import java.io.IOException

internal class ErrorLoadListener(
    private val videoPhotoView: VideoPhotoView,
    private val holder: VideoViewHolder
) : AnalyticsListener {

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        holder.itemView.findViewById<View>(R.id.loadingView)?.visibility = View.GONE
        // If the item layout has no error placeholder it returns quietly; the loading view has
        // already been hidden by then.
        val errorTv = holder.itemView.findViewById<TextView>(R.id.errorPlaceHolder) ?: return
        errorTv.text = error.message
    }
}
