/*
 * Turns this view into a press-and-hold audio record button. A press starts an AAC recording on
 * the NetEase AudioRecorder once RECORD_AUDIO is granted, and a release or cancelled gesture
 * completes it, discarding it when the finger ends inside touchBounds. The recorder reports back
 * through RecordCallback, which updates the activated flag and then forwards each event to
 * statusView and, on success, to recordSuccessCallBack. The activity window is kept on from press
 * to release.
 */
package com.model.chat.widgets.chatRecordAudio.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.subscribeResult
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import permissions.PermissionRequest
import permissions.PermissionUtils
import java.io.File

/**
 * 语音录制 按钮
 *
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    val TAG = "AudioRecordView"
    //默认最大录制时间
    val maxRecordTime = 60
    private val recordCallback = RecordCallback()
    /**
     * Built on first use, by the first ACTION_DOWN or the first move reaching dispatchTouchEvent,
     * with maxRecordTime as its limit and recordCallback receiving every recorder event.
     */
    private val mAudioRecorder: AudioRecorder by lazy {
        AudioRecorder(context, RecordType.AAC, maxRecordTime, recordCallback)
    }
    /**
     * Screen coordinates, compared against rawX/rawY; with the -1 defaults each range is -1f..-1f,
     * so practically no touch counts as cancel until a caller fills them in.
     */
    val touchBounds = floatArrayOf(-1f, -1f, -1f, -1f)//left,top,right,bottom //触摸区域边距

    /**
     * Invoked only from RecordCallback.onRecordSuccess, before statusView hears of the success.
     */
    interface RecordSuccessCallBack {
        fun onRecordSuccess(audioFile: File, duration: Long, recordType: RecordType)
    }

    var statusView: AudioRecordStatusView? = null
    var recordSuccessCallBack: RecordSuccessCallBack? = null //录制完成的回调
    var onRecordingStateChanged: ((Boolean) -> Unit)? = null //录制状态改变的回调

    /**
     * Each start or end event updates the recording state first, so onRecordingStateChanged fires
     * before statusView reacts.
     */
    private inner class RecordCallback : IAudioRecordCallback {

        override fun onRecordCancel() {
            setRecording(false)
            statusView?.onRecordCancel()
        }

        override fun onRecordFail() {
            setRecording(false)
            statusView?.onRecordFail()
        }

        /**
         * On reaching the limit the recorder is told to end via handleEndRecord, then statusView
         * is notified with the reported duration.
         */
        override fun onRecordReachedMaxTime(duration: Int) {
            setRecording(false)
            endRecord(duration)
            statusView?.onRecordReachedMaxTime(duration)
        }

        override fun onRecordReady() {}

        override fun onRecordStart(audioFile: File, recordType: RecordType) {
            setRecording(true)
            statusView?.onRecordStart(audioFile, recordType)
        }

        override fun onRecordSuccess(audioFile: File, duration: Long, recordType: RecordType) {
            setRecording(false)
            recordSuccessCallBack?.onRecordSuccess(audioFile, duration, recordType)
            statusView?.onRecordSuccess(audioFile, duration, recordType)
        }
    }

    //更新录制状态 状态变化时通知回调
    private fun setRecording(recording: Boolean) {
        // The guard keeps repeated events, such as two ending callbacks in a row, from firing
        // onRecordingStateChanged twice; isActivated doubles as the visible recording state.
        if (isActivated != recording) {
            isActivated = recording
            onRecordingStateChanged?.invoke(recording)
        }
    }

    //达到最大录制时间时结束录制
    private fun endRecord(duration: Int) {
        mAudioRecorder.handleEndRecord(true, duration)
    }

    init {
        // The view itself is passed as both recordView and v.
        this.setOnTouchListener { v, event -> handleTouch(this, v, event) }
    }

    companion object {
        /**
         * with(recordView) makes members resolve on the view; the returned Boolean tells the touch
         * system whether this gesture is consumed.
         */
        fun handleTouch(recordView: AudioRecordView, view: View, event: MotionEvent): Boolean = with(recordView) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //检查权限 当未授权时进行申请
                    if (!PermissionUtils.hasPermission(this.context, Manifest.permission.RECORD_AUDIO)) {
                        val activity = this.context as FragmentActivity
                        subscribeResult(
                            PermissionRequest(activity).request(Manifest.permission.RECORD_AUDIO)
                        ) { }
                        // The down is left unconsumed and nothing is recorded on this press; the
                        // user presses again after granting.
                        false
                    } else {
                        //屏幕常亮
                        if (this.context is Activity) {
                            (this.context as Activity).window.setFlags(
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            )
                        }
                        // Returning true consumes the gesture, so the later MOVE and UP/CANCEL
                        // events reach this listener.
                        mAudioRecorder.startRecord()
                        true
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Whether to discard is decided by the finger's final position only.
                    val cancel = this.isInCancelArea(event = event) //最新的判断是否cancel状态
                    LogUtils.d(TAG, "endAudioRecord -->> cancel:$cancel")

                    //取消屏幕常亮
                    if (this.context is Activity) {
                        (this.context as Activity).window.setFlags(
                            0,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                    }
                    // The recorder answers through RecordCallback, with onRecordSuccess or
                    // onRecordCancel.
                    this.mAudioRecorder.completeRecord(cancel)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Rechecked on every move so statusView can show whether a release here would
                    // cancel.
                    val cancel = this.isInCancelArea(event = event)
                    LogUtils.d(
                        TAG,
                        "willCancelAudioRecord -->> cancel:$cancel"
                    )
                    LogUtils.d(
                        TAG,
                        "willCancelAudioRecord -->> cancel:$cancel"
                    )

                    //是否更新View中的取消状态
                    this.statusView?.updateCancelState(cancel)
                    true
                }
                else -> {
                    true
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Moves are dropped while the recorder is not recording, for example after the time
            // limit ended it, so the cancel hint stops updating.
            MotionEvent.ACTION_MOVE -> if (!mAudioRecorder.isRecording) {  //再此判断
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //判断位置是否处于取消状态
    /**
     * touchBounds[left,top,right,bottom] //触摸区域
     */
    fun isInCancelArea(event: MotionEvent): Boolean {
        // Both coordinates must lie in the inclusive ranges: bounds [0,0,100,200] with rawX 50,
        // rawY 250 gives false.
        return event.rawX in this.touchBounds[0]..this.touchBounds[2] && event.rawY in this.touchBounds[1]..this.touchBounds[3] //left,top,right,bottom
    }

}
