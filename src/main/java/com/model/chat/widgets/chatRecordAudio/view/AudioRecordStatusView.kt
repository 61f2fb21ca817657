/*
 * Shows a recording panel while a voice message is recorded, following the recorder's callbacks:
 * it appears on start and hides on success, failure or cancel. While shown, a self-rescheduling
 * runnable updates an mm:ss timer and a ValueAnimator drives the RecordingWave bars; reset stops
 * both. updateCancelState switches between the recording and release-to-cancel looks. After
 * layout, the hint text's screen bounds go to the listener set by setOnCancelView.
 */
package com.model.chat.widgets.chatRecordAudio.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.cheers.samer.R
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import valretec.RecordStatusBinding
import java.io.File
import java.util.Locale
import kotlin.math.sin
import com.base.common.utils.DensityUtils
import android.widget.ImageView
import android.widget.TextView
import android.os.VibrationEffect
import com.model.chat.widgets.chatRecordAudio.view.RecordUpdateListener as IRecordCancelView

class AudioRecordStatusView : FrameLayout, IAudioRecordCallback {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  private val binding = RecordStatusBinding.inflate(LayoutInflater.from(context), this)
  private val recordingWave by lazy { RecordingWave(resources.displayMetrics.density) }
  private var waveAnimator: ValueAnimator? = null
  private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
  /**
   * These are off/on durations for VibrationEffect.createWaveform. Before Android O only the
   * identity of cancelPattern matters: it selects 300 ms over 100 ms.
   */
  private val recordStartPattern = longArrayOf(20, 20, 20, 20, 20)
  private val cancelPattern = longArrayOf(0, 10, 20, 30, 40, 50, 40, 30, 20, 10)

  /** 录音计时开始 */
  private var recordStartTime: Long? = null

  /**
   * Starts null, so the first updateCancelState call always applies its look; startWaveAnimation
   * runs only when this is exactly false.
   */
  private var cancelState: Boolean? = null
  var maxDuration: Int = 60

  private var cancelView: IRecordCancelView? = null

  fun setOnCancelView(iRecordCancelView: IRecordCancelView) {
    cancelView = iRecordCancelView
  }

  override fun onDetachedFromWindow() {
    reset()
    super.onDetachedFromWindow()
  }

  override fun onRecordReady() {
  }

  /**
   * Removing pending ticks first keeps a single timer chain when recording restarts.
   */
  override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
    removeCallbacks(timerRunnable)
    recordStartTime = SystemClock.elapsedRealtime()

    setRecordStatusViewVisit(true)
    vibratePattern(recordStartPattern)
  }

  override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
    setRecordStatusViewVisit(false)
  }

  override fun onRecordFail() {
    setRecordStatusViewVisit(false)
  }

  override fun onRecordCancel() {
    setRecordStatusViewVisit(false)
  }

  /**
   * Stops the timer and the wave but leaves the panel's visibility as it is.
   */
  override fun onRecordReachedMaxTime(maxTime: Int) {
    reset()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    if (visibility == View.VISIBLE) {
      startWaveAnimation()
    } else {
      waveAnimator?.cancel()
    }
  }

  fun vibratePattern(pattern: LongArray) {
    if (vibrator == null) {
      return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
      if (cancelPattern === pattern) {
        vibrator.vibrate(300)
      } else {
        vibrator.vibrate(100)
      }
    }
  }

  fun reset() {
    // The animator is cancelled but kept for reuse; clearing the start time makes any tick that
    // still runs return early.
    waveAnimator?.cancel()
    recordStartTime = null
    removeCallbacks(timerRunnable)
  }

  fun updateCancelState(cancel: Boolean) {
    // Repeated calls with the same state do nothing, so the cancel vibration fires once per entry
    // into the cancel state.
    if (cancelState == cancel) {
      return
    }
    cancelState = cancel
    if (cancel) {
      waveAnimator?.cancel()
    }
    binding.backgroundView.setBackgroundResource(
      if (cancel) R.drawable.draw_chat_full_record_cancel else R.drawable.draw_chat_full_recording,
    )
    (binding.animationView as ImageView).setImageResource(
      if (cancel) R.drawable.draw_chat_full_record_cancel_arrow else R.drawable.draw_chat_full_record_wave,
    )
    (binding.secondTextView as TextView).setText(
      if (cancel) {
        R.string.text_chat_full_record_release_cancel
      } else {
        R.string.text_chat_full_record_slide_cancel
      },
    )
    binding.secondTextView.setTextColor(
      context.getColor(
        if (cancel) android.R.color.white else R.color.chat_full_record_hint,
      ),
    )
    if (cancel) {
      vibratePattern(cancelPattern)
    } else {
      startWaveAnimation()
    }
  }

  fun startWaveAnimation() {
    if (recordStartTime == null || cancelState != false) {
      return
    }
    if (visibility != View.VISIBLE || !isAttachedToWindow || windowVisibility != View.VISIBLE) {
      return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()) {
      return
    }
    val wave = recordingWave
    // The cancel look replaced the image with an arrow resource, so the wave drawable is put back
    // here.
    if ((binding.animationView as ImageView).drawable !== wave) {
      binding.animationView.setImageDrawable(wave)
    }
    // Created once and reused; phase runs linearly from 0 to 1 every 760 ms.
    val animator = waveAnimator
      ?: ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 760L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
          wave.phase = animation.animatedValue as Float
          wave.invalidateSelf()
        }
      }.also { waveAnimator = it }
    if (!animator.isStarted) {
      animator.start()
    }
  }

  private val timerRunnable =
    object : Runnable {
      override fun run() {
        val startTime = recordStartTime ?: return
        val duration = SystemClock.elapsedRealtime() - startTime
        val second = duration / 1000
        val minute = second / 60
        val remainingSecond = second % 60

        (binding.firstTextView as TextView).text = String.format(Locale.ROOT, "%02d:%02d", minute, remainingSecond)

        if (isAttachedToWindow) {
          // Delays to the next whole second of elapsed time: at 2350 ms the text reads 00:02 and
          // the next tick comes 650 ms later, at 3000 ms.
          postDelayed(this, 1000L - duration % 1000L)
        }
      }
    }

  private fun setRecordStatusViewVisit(visit: Boolean) {
    visibility = if (visit) {
      View.VISIBLE
    } else {
      GONE
    }
    if (visit) {
      // If cancelState was already false this returns early, so the wave is started explicitly on
      // the next line.
      updateCancelState(false)
      startWaveAnimation()
      // Running the tick now shows 00:00 at once and starts the once-per-second rescheduling.
      timerRunnable.run()
      // 在视图布局完成后再获取位置信息
      post {
        // The panel may have been hidden before this posted block runs, so bounds are sent only
        // while it is still visible.
        if (visibility == View.VISIBLE) {
          val view = binding.secondTextView
          val location = IntArray(2)
          view.getLocationOnScreen(location)
          val left = location[0].toFloat()
          val top = location[1].toFloat()
          val right = left + view.width
          val bottom = top + view.height
          cancelView?.onRecordUpdate(left, top, right, bottom)
        }
      }
    } else {
      reset()
    }
  }

  class RecordingWave(density: Float) : Drawable() {
    var phase = 0f
    private val widthPx = DensityUtils.dp(84f)
    private val heightPx = DensityUtils.dp(20f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    override fun draw(canvas: Canvas) {
      val b = bounds
      val barCount = 11
      // Eleven bars span the width: with 84 px bounds, gap is 84 / 10.5 = 8 and barWidth is 2, so
      // the first bar starts at left and the last ends at left + 84.
      val gap = b.width() / (barCount - 0.5f)
      val barWidth = gap / 4f
      val centerY = b.exactCenterY()

      for (i in 0..<barCount) {
        val cx = b.left + barWidth + gap * i
        // The sine term maps to 0..1, is scaled to 0..0.38 and is lifted by 0.12, so shape stays
        // between 0.12 and 0.50; each bar lags the previous one by 0.17 of a cycle.
        val shape = ((sin(2 * Math.PI * (phase - i * 0.17f)).toFloat() + 1f) * 0.5f * 0.38f + 0.12f)
        // Bars at indices 0, 3, 6 and 9 are full size and the others 0.76 of it; height extends
        // both above and below the centre.
        val height = b.height() * shape * if (i % 3 == 0) 1f else 0.76f
        canvas.drawRoundRect(cx - barWidth, centerY - height, cx + barWidth, centerY + height, barWidth, barWidth, paint)
      }
    }

    override fun setAlpha(alpha: Int) {
      paint.alpha = alpha
      invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
      paint.colorFilter = colorFilter
      invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = widthPx

    override fun getIntrinsicHeight(): Int = heightPx
  }
}
