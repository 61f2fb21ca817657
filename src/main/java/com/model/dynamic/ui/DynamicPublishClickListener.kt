package com.model.dynamic.ui

import android.view.View
import android.widget.Toast
import com.cheers.samer.R

class DynamicPublishClickListener(private val activity: DynamicPublishActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(activity) {
                    val content = binding.input.text.toString()
                    val images = selectedImages
                    // Publishing needs at most 2000 trimmed characters, some non-blank text or at
                    // least one image, and at most nine images; any failure shows the same content
                    // toast.
                    if (content.trim().length <= 2000 && (content.isBlank().not() || images.isNotEmpty()) && images.size <= 9) {
                        viewModel.publish(content, images.toList())
                    } else {
                        Toast.makeText(this, R.string.dynamic_content_required, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {

                activity.confirmDiscard()
            }
            else -> {
                activity.pickImagesLauncher.launch(arrayOf("image/*"))
            }
        }
    }
}
