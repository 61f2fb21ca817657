/*
 * Shows the outcome of a room PK in a full-height, centered, dimmed dialog: the result icon and
 * texts, a horizontal contributor list, and the charm user's name and avatar. initView copies the
 * routed roomId into the view model, wires the list, close button and avatar click, then calls
 * PkResultViewModel.fetchRoomPkResult with the view model. observeData redraws every view from
 * each value the view model's pkResult emits. onDestroyView releases images, the adapter and its
 * click listener before the base class tears the view down.
 */
package com.model.room.ui.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ImageViewUtils.clearImage as clear
import com.base.common.utils.getStringById
import com.base.common.utils.loadImageWithSize as loadImageWithPlaceholder
import com.base.common.utils.loadPlaceholder as loadResourceImage
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.setDebouncedClick
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.internal.measurement.AvatarPaletteListener
import com.model.room.ui.adapter.PkResultListAdapter
import com.model.room.ui.viewmodel.pk.PkResultViewModel
import databinding.DialogRoomPkResultBinding
import kotlin.math.min

/**
 * The router fills roomId from the caller's extras; it stays null when the caller passes none.
 */
@Route(path = "/model_room/RoomPkResultDialog")
class RoomPkResultDialog : BaseDialogFragment<DialogRoomPkResultBinding>() {

    //房间ID
    @Autowired
    @JvmField var roomId: String? = null

    /**
     * Scoped to this fragment; the observer and the avatar click both read its current pkResult.
     */
    private val viewModel by viewModels<PkResultViewModel>()

    /**
     * Created with the fragment rather than the view, so onDestroyView must detach it and drop its
     * listener to avoid holding the old views.
     */
    val adapter = PkResultListAdapter()
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    /**
     * Writing the attributes back makes the window apply the 0.8 dim; if the dialog or window is
     * null, every step is skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lp = dialog?.window?.attributes
        lp?.dimAmount = 0.8f
        dialog?.window?.attributes = lp;
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    override fun onDestroyView() {
        // 清除图片引用
        mBinding.imgPkResultIcon.clear()
        mBinding.ivStarAvatar.clear()
        
        // 清理列表中的所有ImageView
        for (i in 0 until mBinding.rvPkResultValueList.childCount) {
            // Only children currently attached are reached; views sitting in the recycled pool are
            // released by clearing the pool below.
            mBinding.rvPkResultValueList.getChildAt(i)?.findViewById<android.widget.ImageView>(
                R.id.ivPkResultAvatar
            )?.clear()
        }
        
        // 清除RecyclerView引用
        mBinding.rvPkResultValueList.adapter = null
        // Runs after the adapter is detached, so the views the adapter returns to the pool are
        // dropped too.
        mBinding.rvPkResultValueList.recycledViewPool.clear()
        
        // 清除适配器的点击监听
        adapter.setOnItemClickListener(null)
        
        // Called last because the cleanup above still needs mBinding.
        super.onDestroyView()
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.pkResult.observe(viewLifecycleOwner) { model ->
            mBinding.run {
                // Selected only for a non-null, non-draw result, so a null result is styled like a
                // draw.
                tvPkResuleTop.isSelected = model != null && !model.isDraw()
                imgPkResultBg.isSelected = model != null && !model.isDraw()
                //胜负图标
                when (model?.pkResState) {
                    "RED" -> {
                        imgPkResultIcon.loadResourceImage(R.mipmap.ic_room_icon_voice_room_pk_result_win_red)
                    }

                    "BLUE" -> {
                        imgPkResultIcon.loadResourceImage(R.mipmap.ic_room_icon_voice_room_pk_result_win_blue)
                    }

                    "DRAW" -> {
                        imgPkResultIcon.loadResourceImage(R.mipmap.ic_room_icon_voice_room_pk_result_draw_label)
                    }
                }
                imgPkResultIcon.isSelected = model != null && !model.isDraw()
                //胜负文案
                tvPkResult.text = when {
                    model != null && model.isDraw() -> {
                        getStringById(R.string.voiceroom_text_room_pk_result_draw)
                    }

                    model != null && model.isRed() -> {
                        getStringById(R.string.voiceroom_text_room_pk_result_red_win)
                    }

                    model != null && model.isBlue() -> {
                        getStringById(R.string.voiceroom_text_room_pk_result_blue_win)
                    }

                    else -> getStringById(R.string.voiceroom_text_room_pk_result_draw)
                }

                tvPkResuleTop.text = when {
                    model != null && model.isDraw() -> {
                        getStringById(R.string.voiceroom_text_room_pk_state_draw)
                    }

                    model != null && model.isRed() -> {
                        getStringById(R.string.voiceroom_text_room_pk_state_red)
                    }

                    model != null && model.isBlue() -> {
                        getStringById(R.string.voiceroom_text_room_pk_state_blue)
                    }

                    else -> getStringById(R.string.voiceroom_text_room_pk_state_draw)
                }
                // Passes null when the result is null.
                adapter.setList(model?.devoteRankList)
                //神秘人显示默认昵称
                if (model?.charmUser?.mysticState == "YES") {
                    tvStarNike.text = getStringById(R.string.voiceroom_text_mystery_man)
                } else {
                    tvStarNike.text = model?.charmUser?.name
                }
                model?.charmUser?.let { user ->
                    if (user.avatar.isNullOrEmpty()) {
                        // PK结果弹窗使用ic_room_pk_mic_seat_star作为默认头像
                        mBinding.ivStarAvatar.setImageResource(R.mipmap.ic_room_pk_mic_seat_star)
                    } else {
                        // 计算去除padding后的显示尺寸
                        val imageView = mBinding.ivStarAvatar
                        // Uses the smaller inner side to get a square target, e.g. 300px minus
                        // 10+10 padding gives 280 and 213px minus 10+10 gives 193, so the image
                        // loads at 193x193.
                        val displaySize = min(
                            imageView.resources.getDimensionPixelSize(R.dimen.dp_100) - imageView.paddingLeft - imageView.paddingRight,
                            imageView.resources.getDimensionPixelSize(R.dimen.dp_71) - imageView.paddingTop - imageView.paddingBottom
                        )
                        imageView.loadImageWithPlaceholder(
                            user.avatar.resolveUrl(),
                            displaySize,
                            displaySize
                        )
                    }
                } ?: run { 
                    // PK结果弹窗使用ic_room_pk_mic_seat_star作为默认头像
                    mBinding.ivStarAvatar.setImageResource(R.mipmap.ic_room_pk_mic_seat_star)
                }
            }
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomPkResultBinding {
        return DialogRoomPkResultBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        viewModel.apply {
            // Keeps the view model's existing roomId when none was routed in.
            this.roomId = this@RoomPkResultDialog.roomId ?: this.roomId
        }
        mBinding.rvPkResultValueList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.rvPkResultValueList.adapter = adapter
        mBinding.tvPkResultClose.setOnClickListener {
            //关闭弹窗
            this@RoomPkResultDialog.dismiss()
        }
        // Anonymous contributors and users without an id are ignored.
        adapter.setOnItemClickListener(ItemClickListener(this, 0))
        // Clicks within 500 ms of each other are ignored, and the result is read at click time.
        mBinding.ivStarAvatar.setDebouncedClick(500) {
            // Stays null unless mysticState is exactly "NO", so a "YES" or missing state, a null
            // user, or a null userId opens nothing.
            var uidNo: String? = null
            //非神秘人才可查看
            if ("NO" == viewModel.pkResult.value?.charmUser?.mysticState) {
                //打开用户中心
                uidNo = viewModel.pkResult.value?.charmUser?.userId
            }
            uidNo?.let {
                AvatarPaletteListener.openRoute("/model_main/UserInfoActivity", "userId", it)
            }
        }
        // Runs after the list and listeners are wired; the result reaches the views through the
        // pkResult observer in observeData.
        PkResultViewModel.fetchRoomPkResult(viewModel)
    }
}
