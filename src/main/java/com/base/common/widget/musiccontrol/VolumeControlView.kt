/*
 * A vertical volume slider wrapping the VerticalRangeSeekBar in view_music_volume_control. A drag
 * by the user sends the left thumb's value, as an Int, to onValueChangeListener. setVolumeValue
 * moves the slider from code. The range listener passes on only changes marked isFromUser, so
 * values set from code never reach onValueChangeListener.
 */
package com.base.common.widget.musiccontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cheers.samer.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.VerticalRangeSeekBar
import databinding.ViewMusicVolumeControlBinding
import views.ViewFinder as ViewHelper
class VolumeControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewMusicVolumeControlBinding

    fun setVolumeValue(value: Int) {
        // Skips the seek bar when the value matches the cached one; since volume starts at 0, a
        // first call with 0 leaves the slider untouched.
        if (volume != value) {
            volume = value
            binding.seekBar.setProgress(value.toFloat())
        }
    }

    /**
     * Holds the last value passed to setVolumeValue; user drags do not update it.
     */
    private var volume : Int = 0

    /**
     * 音量变化监听
     */
    var onValueChangeListener: ((value: Int) -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_music_volume_control, this, false)
        addView(root)
        // A missing seekBar id throws a NullPointerException that names the resource.
        val seekBar = ViewHelper.findChildViewById(R.id.seekBar, root) as VerticalRangeSeekBar?
        if (seekBar == null) {
            val resourceName = root.resources.getResourceName(R.id.seekBar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = ViewMusicVolumeControlBinding(2, seekBar, root as ConstraintLayout)
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, min: Float, max: Float, isFromUser: Boolean) {
                // min 是pos0的进度值  max是pos1的进度值. 后续计算都会用 pos0
                if (isFromUser){
                    // The float is truncated toward zero; e.g. 37.8 is reported as 37.
                    onValueChangeListener?.invoke(min.toInt())
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
    }
}
