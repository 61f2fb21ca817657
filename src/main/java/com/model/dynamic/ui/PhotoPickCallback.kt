/*
 * Handles URIs returned by the photo picker for the publish screen. It drops ones already selected
 * and keeps at most nine in total. For each kept URI it takes persistent read permission before
 * adding its string to the activity's list, then redraws the photos.
 */
package com.model.dynamic.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.cheers.samer.R
import kotlin.collections.sanwqsmemer_2

class PhotoPickCallback(private val activity: DynamicPublishActivity) : ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {
    override fun onActivityResult(result: List<@JvmSuppressWildcards Uri>) {
        // With 7 already selected, remaining is 2, so picking 4 new photos shows the limit toast
        // and keeps the first 2.
        val remaining = 9 - activity.selectedImages.size
        val filtered = sanwqsmemer_2.samlpthemer(result).filter { it.toString() !in activity.selectedImages }
        if (filtered.size > remaining) Toast.makeText(activity, R.string.dynamic_photo_limit, Toast.LENGTH_SHORT).show()

        filtered.take(remaining).forEach { uri ->
            try {
                // A URI whose permission fails gets an error toast and is not added, and the loop
                // moves on to the rest.
                activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.selectedImages.add(uri.toString())
            } catch (_: SecurityException) {
                Toast.makeText(activity, R.string.dynamic_photo_error, Toast.LENGTH_SHORT).show()
            }
        }
        activity.renderPhotos()
    }
}
