/*
 * Shows a voice message as a chat bubble and keeps its icon and time text in step with the shared
 * audio player. initView inflates the body and builds audioBinding, which is lateinit, so it must
 * run before bind or updateProgress. bind sizes the bubble by duration and lays out the icon and
 * time by sender and direction. It then attaches or detaches playListener on the
 * AudioPlayerManager instance, depending on whether this message is the one playing. Player
 * callbacks reach updateProgress through playListener; it rewrites the remaining time and cycles
 * animFrame through 1 to 3.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.base.common.base.app.App
import com.base.common.ui.adapter.giftDialog.ActionClickListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

import views.ViewFinder as ViewUtils
import audio.AudioPlayable
import audio.AudioPlayerBase
import audio.AudioPlayerManager
import audio.Playable
import databinding.ChatAudioBinding
import valretec.ChatMessageBinding

import kotlin.math.min

//语音消息
class ChatAudioMsgViewHolder(parent:ChatMessageBinding, type:Int):BaseChatViewHolder(parent,type) {

    override fun initView() {
        binding.bodyLayout!!.apply{
            val bodyView = LayoutInflater.from(itemView.context).inflate(R.layout.item_chat_audio_msg, this, false)
            addView(bodyView)
            val rootLayout = bodyView as ConstraintLayout
            //找不到时报告缺少的控件
            var missingId = R.id.imgPlayStatus
            // missingId is moved on before each lookup, so when a lookup returns null the
            // exception below names the view that was not found.
            val imgPlayStatus = ViewUtils.findChildViewById(R.id.imgPlayStatus, bodyView) as ImageView?
            if (imgPlayStatus != null) {
                missingId = R.id.tvTime
                val tvTime = ViewUtils.findChildViewById(R.id.tvTime, bodyView) as TextView?
                if (tvTime != null) {
                    audioBinding = ChatAudioBinding(rootLayout, rootLayout, imgPlayStatus, tvTime, 0)
                    // Returning here skips the throw, so the code below runs only when one of the
                    // two views is missing.
                    return
                }
            }
            val resourceName = bodyView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Assigned only on the success path of initView.
     */
    lateinit var audioBinding:ChatAudioBinding
    private val TAG = "ChatAudioMsgViewHolder"
    /**
     * The listener slot on this controller serves every holder, so bind clears it only while it
     * still holds this holder's playListener.
     */
    val audioController = AudioPlayerManager.getInstance()


    /**
     * Returns false when nothing is playing; otherwise it compares the playing imMessage with this
     * message's imMessage through isTheSame.
     */
    fun isSameMessage(detail: ChatMsgBean?): Boolean {
        val curAudio = audioController.playingInfo() ?: return false
        return curAudio.imMessage.isTheSame(detail?.message?.imMessage)
    }

    /**
     * Taken from the audio attachment in bind and reused when a rebind restores progress. Until
     * the first bind with an audio attachment, it stays at 100.
     */
    private var duration:Long = 100

    fun setDurationText(duration: Long) {
        // Integer division turns milliseconds into whole seconds with a minimum of 1, so 450 ms
        // shows 1 and 2500 ms shows 2. A negative remaining time also shows 1.
        val time = if(duration/1000<=0) 1 else duration/1000
        audioBinding.pagerView.text = if (isSelf) "${time}″" else "${time}“"
    }
    /**
     * Frame index kept in 1..3; the step (animFrame % 3) + 1 maps 3→1, 1→2 and 2→3. Frame 3 is the
     * resting image.
     */
    private var animFrame = 3
    override fun bind(data: ChatMsgBean, prev: ChatMsgBean?) {
        super.bind(data, prev)
        //绑定监听
        audioBinding.pagerView.tag = data.message.imMessage.uuid
                // If the attachment is not an AudioAttachment, this block is skipped and duration
                // keeps its value from an earlier bind.
                val audioAttachment = data.message.imMessage.attachment as? AudioAttachment
        audioAttachment?.also {
            setDurationText(it.duration)
            duration = it.duration
            //需要获取 ImMessage
            if(isSameMessage(data)){
                //如果当前的就是再播放的
                audioController.listener = playListener
                // When playback is active, the player's own PlayListener is also pointed here, so
                // progress callbacks reach the view now showing this message.
                if(audioController.isPlaying()){
                    (audioController.player.onPlayListener as AudioPlayerBase.PlayListener?)?.listener = playListener
                }
            }else{
                // A recycled holder may still be registered for a different message. Detaching it
                // keeps that playback from animating this bubble.
                audioController.listener?.also {listener->
                    if(listener == playListener){
                        audioController.listener = null
                        if(audioController.isPlaying()){
                            (audioController.player.onPlayListener as AudioPlayerBase.PlayListener?)?.listener = null
                        }
                    }
                }
                setDurationText(it.duration)
            }
        }


        (data.message.imMessage.attachment as? AudioAttachment)?.also {
            //获取长度

            val mSecondInt = it.duration / 1000
            //根据消息时间来设置宽度
            binding.bodyLayout!!.layoutParams = (binding.bodyLayout!!.layoutParams as LinearLayout.LayoutParams).apply {
                // Width is 88dp for up to 2 s, plus 8dp per extra second, capped at 200dp. For
                // example, 10 s gives 88 + 64 = 152dp, and the cap is reached at 16 s.
                if (mSecondInt <= 2) {
                    width = SizeUtils.dp2px(88f)
                } else {
                    width = min(SizeUtils.dp2px(200f), SizeUtils.dp2px((88 + (mSecondInt - 2) * 8).toFloat()))
                }
            }
            // Clones the layout's current constraints, edits them, and applies them back so icon
            // and time positions match this message.
            val backgroundViewConstraintSet = ConstraintSet()
            backgroundViewConstraintSet.clone(audioBinding.backgroundView)
            // Own-style bubbles use one wave drawable tinted by direction. Frames are shown by
            // alpha in updateProgress rather than by swapping images.
            if(isSelf){
                val iconColor = if(data.message.imMessage.direct == MsgDirectionEnum.In){
                    //自己采用白色，别人采用黑色
                    Color.rgb(0x1E, 0x00, 0x37)
                }else{
                    Color.WHITE
                }

                //调整下样式
                audioBinding.playStatusIcon.setImageResource(R.drawable.draw_chat_full_voice_bubble_wave)
                audioBinding.playStatusIcon.setColorFilter(iconColor)
                //模拟动画
                audioBinding.playStatusIcon.alpha = 1f
                audioBinding.pagerView.setTextColor(iconColor)
                //新样式
                backgroundViewConstraintSet.clear(R.id.imgPlayStatus, ConstraintSet.END)
                backgroundViewConstraintSet.clear(R.id.tvTime, ConstraintSet.END)
                //放text前面
                backgroundViewConstraintSet.connect(R.id.imgPlayStatus, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                    SizeUtils.dp2px(10f)
                )
                //time的Start挨着放音乐的End
                backgroundViewConstraintSet.connect(R.id.tvTime, ConstraintSet.START, R.id.imgPlayStatus, ConstraintSet.END,
                    SizeUtils.dp2px(4f)
                )
                backgroundViewConstraintSet.applyTo(audioBinding.backgroundView)
            }else{
                // Incoming messages anchor the icon to the parent start with the time after it.
                // Others anchor the icon to the parent end with the time before it.
                when(data.message.imMessage.direct){
                    MsgDirectionEnum.In->{
                        audioBinding.playStatusIcon.setImageResource(R.mipmap.ic_chat_audio_play_in_3)
                        val colorTextTime = Color.parseColor("#C3C1C1")
                        audioBinding.pagerView.setTextColor(colorTextTime)
                        //调整位置
                        backgroundViewConstraintSet.clear(R.id.imgPlayStatus, ConstraintSet.END)
                        backgroundViewConstraintSet.connect(R.id.imgPlayStatus, ConstraintSet.START,  ConstraintSet.PARENT_ID, ConstraintSet.START)
                        //Time
                        backgroundViewConstraintSet.connect(R.id.tvTime, ConstraintSet.START,  R.id.imgPlayStatus, ConstraintSet.END)
                    }
                    else->{
                        audioBinding.playStatusIcon.setImageResource(R.mipmap.ic_chat_audio_play_out_3)
                        val colorTextTime = Color.parseColor("#333333")
                        audioBinding.pagerView.setTextColor(colorTextTime)
                        //原始样式
                        backgroundViewConstraintSet.clear(R.id.imgPlayStatus, ConstraintSet.START)
                        backgroundViewConstraintSet.connect(R.id.imgPlayStatus, ConstraintSet.END,  ConstraintSet.PARENT_ID, ConstraintSet.END)

                        //Time
                        backgroundViewConstraintSet.connect(R.id.tvTime, ConstraintSet.END,  R.id.imgPlayStatus, ConstraintSet.START)
                    }
                }
                backgroundViewConstraintSet.applyTo(audioBinding.backgroundView)
            }
        }
        // The long-click listener is set only in the isSelf style.
        if(isSelf) {
            audioBinding.backgroundView.setOnLongClickListener(MsgHolderLongClickListener(this, 0))
        }
        audioBinding.backgroundView.setOnClickListener(
            ActionClickListener(
                7,
                this,
                data
            )
        )

        //先判断是不是当前的消息再判断
        if(audioController.isPlaying() && isSameMessage(data)){
            //同样的消息的话
            updateProgress(duration.toInt(),false,audioController.player?.currentPosition ?: 0)
        }
        // Re-attaches the listener when this message is the one playing, so animation resumes
        // after a rebind.
        updateAudioAnim()
    }

    /**
     * The text shows the remaining time, duration minus position; duration 5000 at position 1800
     * shows "3". Position 0 resets to frame 3. A callback with updateFrame advances one frame.
     */
    fun updateProgress(duration:Int,updateFrame:Boolean,position:Long){
        setDurationText( duration-position)
        if(isSelf){
            if(position == 0L ){
                animFrame = 3
            }else if(updateFrame){
                //更新需要更新帧的
                animFrame = (animFrame % 3) + 1
            }
            // Alpha is 0.8, 0.9 or 1.0 for frames 1, 2 and 3.
            audioBinding.playStatusIcon.alpha = 0.7f + animFrame * 0.1f
        }else{
            // Position 0 marks the start or end of playback, so the static frame 3 image for the
            // message direction is restored.
            if(position.toInt() == 0){
                //播放完成的首帧
                animFrame = 3
                // Requires a bound message, because the !! throws when data is null.
                val resId = if(data!!.message.imMessage.direct == MsgDirectionEnum.In){
                    R.mipmap.ic_chat_audio_play_in_3
                } else{
                    R.mipmap.ic_chat_audio_play_out_3
                }
                audioBinding.playStatusIcon.setImageResource(resId)
            }else if(updateFrame){
                animFrame = (animFrame % 3) + 1
                //更新播放帧
                val resId = if(data!!.message.imMessage.direct == MsgDirectionEnum.In){
                    // The resource name is built from direction and frame; incoming frame 2 looks
                    // up "chat_aduio_play_in_2" in mipmap.
                    App.instance.resources.getIdentifier(
                        "chat_aduio_play_in_$animFrame",
                        "mipmap",
                        App.instance.packageName
                    )
                }else{
                    App.instance.resources.getIdentifier(
                        "chat_aduio_play_out_$animFrame",
                        "mipmap",
                        App.instance.packageName
                    )
                }
                audioBinding.playStatusIcon.setImageResource(resId)
            }
        }
    }

    /**
     * The ready and stop callbacks act only when the bound message's uuid is non-empty and equals
     * the tag set in bind. This ties them to the view currently showing that message.
     */
    val playListener = object : AudioPlayerBase.Listener() {

        override fun onAudioControllerReady(playable: AudioPlayable) {
            val uuid = data?.message?.imMessage?.uuid?:""
            if (!TextUtils.isEmpty(uuid) && uuid == audioBinding.pagerView.tag.toString()) {
                updateProgress(playable.duration().toInt(),false,0)
                LogUtils.d(TAG, "onAudioControllerReady ,duration = ${playable.duration()}")
            }
        }

        // Progress callbacks pass updateFrame = true, so each tick advances the icon one frame.
        override fun onPlayingProgress(playable: Playable, position: Long) {
            (playable as AudioPlayable).also {
                LogUtils.d(TAG, " updatePlayingProgress ,duration = ${it.duration()}", "progress  =  $position")
                updateProgress(it.duration().toInt(),true,position)
            }
        }

        // On stop, the text returns to the full duration and the icon returns to frame 3 by
        // passing position 0.
        override fun onAudioStop(playable: AudioPlayable) {
            val uuid = data?.message?.imMessage?.uuid?:""
            if (!TextUtils.isEmpty(uuid) && uuid == audioBinding.pagerView.tag.toString()) {
                setDurationText(playable.duration())
                updateProgress(playable.duration().toInt(),false,0)
            }
        }
    }

    /**
     * The "refreshAudioAnim" payload re-attaches the listener without rebinding the whole bubble.
     */
    override fun bindPayloads(data: ChatMsgBean, position: Int, payloads: List<Any?>) {
        super.bindPayloads(data, position, payloads)
        //带payloads运行
        if(payloads.contains("refreshAudioAnim")){
            updateAudioAnim()
        }
    }

    //正在播放当前消息时重新绑定播放监听
    fun updateAudioAnim() {
        if (data != null) {
            // Attaches playListener only while the playing info equals this holder's message and
            // the player is still playing.
            if (audioController.playingInfo() == data?.message && audioController.isPlaying()) {
                (audioController.player.onPlayListener as? AudioPlayerBase.PlayListener)?.listener = playListener
            }
        }
    }


    companion object{
        const val DEFAULT_VALUE = 0
    }

}
