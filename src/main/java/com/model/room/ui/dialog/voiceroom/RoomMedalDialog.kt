/*
 * Shows a user's medal wall in a dialog 307dp wide that asks for centre gravity. initView reads
 * the userId argument, requests that user's medals, and fills a header with avatar, name and total
 * above a two-column grid. createViewBinding inflates the layout, confirms each required child and
 * returns a ProfileHeaderBinding, which initView casts back to. The nested VoiceRoomMedalsAdapter
 * builds a MarqueeRowBinding per cell the same way and binds each medal's thumbnail and name. Its
 * list is set only in the network callback, and an empty view is registered on it beforehand.
 */
package com.model.room.ui.dialog.voiceroom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.GradientTextView
import com.base.common.widget.MarqueeTextView
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import app.binding.ItemCpBinding as NoDataBinding
import app.ui.binding.MarqueeRowBinding
import app.ui.binding.ProfileHeaderBinding
import drarotia.UserMedalHonorWallBean

@Route(path = "/model_room/RoomMedalDialog")
class RoomMedalDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * Created on first use in initView and kept for the dialog's lifetime; the request callback
     * replaces its items.
     */
    private val voiceRoomMedalsAdapter by lazy { VoiceRoomMedalsAdapter() }

    /**
     * Sizes the window once it exists: the width is fixed at 307dp converted to pixels and the
     * height wraps the content. A null dialog or window leaves the size alone.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val windowWidth = ScreenUtils.dp2px(307f)
        val windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(windowWidth, windowHeight)
    }

    companion object {
        private const val EXTRA_USER_ID = "userId"
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        // Only an empty string dismisses at once. When the key is absent, userId is null, the
        // check passes, and the request below sends an empty id.
        val userId = arguments?.getString(EXTRA_USER_ID)
        if (userId != null && userId.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        binding.apply {
            // The cast holds because createViewBinding returns nothing but ProfileHeaderBinding.
            val profileHeaderBinding = binding as ProfileHeaderBinding
            profileHeaderBinding.let { binging ->

                binging.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                binging.recyclerView.adapter = voiceRoomMedalsAdapter

                // 为 recyclerView 设置空视图
                val noDataBinding = NoDataBinding.inflateNoData(
                    layoutInflater,
                    binging.recyclerView
                )
                val colorWhite = resources.getColor(R.color.color_white)
                noDataBinding.descText.setTextColor(colorWhite)
                voiceRoomMedalsAdapter.setEmptyView(noDataBinding.root)


                // The request is asynchronous, so the header and grid stay blank until onSuccess
                // runs. A null response or data changes nothing, and setList replaces whatever the
                // adapter held.
                NetworkManager.getApiService().getUserMedalList(userId ?: "")
                    .request(onSuccess = { response ->
                        response?.data?.let { data ->
                            voiceRoomMedalsAdapter.setList(data.list)
                            // The avatar is loaded at 68dp square, converted to pixels for the
                            // target size.
                            ImageViewUtils.loadImage(
                                binging.image,
                                data.avatar,
                                DensityUtils2.dp2px(68f),
                                DensityUtils2.dp2px(68f)
                            )
                            binging.nameText.text = data.name
                            // The total is substituted into a localised format string from
                            // resources.
                            binging.titleText.text =
                                String.format(
                                    getStringById(R.string.text_total_format),
                                    data.total
                                )
                        }
                    })
                // Tapping the binding's avatar view closes the dialog; throttleClick with 500
                // damps repeated taps.
                binging.avatar.throttleClick(500) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * missingId is set before each lookup, so the exception names the first absent child. clRoot
     * and tvMedalsTip are only checked, and the root view itself is cast to ConstraintLayout for
     * the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {

        val view = inflater.inflate(R.layout.dialog_room_medal, container, false)
        // Every required child must be present; otherwise the missing id is reported.
        var missingId = R.id.clRoot
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clRoot) != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
            if (close != null) {
                missingId = R.id.ivMedalsAvatar
                val avatar = ViewBindings.findChildViewById<ImageView>(view, R.id.ivMedalsAvatar)
                if (avatar != null) {
                    missingId = R.id.medalsHeader
                    val medalsHeader = ViewBindings.findChildViewById<View>(view, R.id.medalsHeader)
                    if (medalsHeader != null) {
                        missingId = R.id.rvVoiceRoomMedalsList
                        val recyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvVoiceRoomMedalsList)
                        if (recyclerView != null) {
                            missingId = R.id.tvMedalsNike
                            val nameText =
                                ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvMedalsNike)
                            if (nameText != null) {
                                missingId = R.id.tvMedalsNumber
                                val numberText =
                                    ViewBindings.findChildViewById<GradientTextView>(view, R.id.tvMedalsNumber)
                                if (numberText != null) {
                                    missingId = R.id.tvMedalsTip
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvMedalsTip) != null) {
                                        return ProfileHeaderBinding(
                                            view as ConstraintLayout,
                                            close,
                                            avatar,
                                            medalsHeader,
                                            recyclerView,
                                            nameText,
                                            numberText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the missing id goes into the message so the absent view can be
        // identified.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }



    /**
     * Items are typed Any, but convert casts each to UserMedalHonorWallBean.Item. The list set on
     * it must therefore hold only that type or nulls; any other type throws ClassCastException.
     */
    class VoiceRoomMedalsAdapter : BaseBindingAdapter<Any, ViewBinding>() {

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            inflater: LayoutInflater
        ): ViewBinding {
            val view = inflater.inflate(R.layout.item_room_medals, parent, false)
            // Children are checked in the order image, card frame, name; the first one absent sets
            // the id reported in the exception. The root must be a ConstraintLayout.
            var missingId = R.id.ivVoiceRoomItemMedals
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.ivVoiceRoomItemMedals)
            if (image != null) {
                missingId = R.id.medalCardFrame
                val cardFrame = ViewBindings.findChildViewById<View>(view, R.id.medalCardFrame)
                if (cardFrame != null) {
                    missingId = R.id.tvVoiceRoomItemMedalsName
                    val marqueeText =
                        ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvVoiceRoomItemMedalsName)
                    if (marqueeText != null) {
                        return MarqueeRowBinding(view as ConstraintLayout, image, cardFrame, marqueeText)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            // Assumes the holder wraps the binding returned by createBinding, so it can be cast to
            // MarqueeRowBinding.
            val holder = helper as ViewBindingHolder
            // A null item is tolerated: a null URL is passed to the loader, and the name text is
            // set to null, which leaves it empty.
            val data = item as UserMedalHonorWallBean.Item?
            val binding = holder.binding as MarqueeRowBinding

            // The thumbnail is requested at 81dp square, converted to pixels.
            ImageViewUtils.loadImageWithPlaceholder(
                binding.image,
                data?.thumbnailUrl,
                DensityUtils2.dp2px(81f),
                DensityUtils2.dp2px(81f),
                0
            )
            binding.marqueeText.text = data?.displayName
        }
    }
}
