package com.model.me.ui.fragment.resourcePreview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * A picture shown large over the screen that opened it, as that screen's view holds it; a tap
 * closes it. The picture is a plain field, so a recreated preview opens empty.
 */
class ResourcePreviewFragment : DialogFragment() {
    private var drawable: Drawable? = null
    private var scaleType = ImageView.ScaleType.CENTER_CROP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            // A copy, so the opening view keeps its own drawable.
            setImageDrawable(drawable?.constantState?.newDrawable() ?: drawable)
            scaleType = this@ResourcePreviewFragment.scaleType
            setOnClickListener { dismiss() }
        }

    companion object {
        fun newInstance(drawable: Drawable?, scaleType: ImageView.ScaleType) = ResourcePreviewFragment().apply {
            this.drawable = drawable
            this.scaleType = scaleType
        }
    }
}
