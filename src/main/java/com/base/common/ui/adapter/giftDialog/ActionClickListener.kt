/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picks a
 * branch, and target and extra carry the objects that branch needs, cast to the types it expects.
 * Most branches forward the click to a callback held by a view holder or adapter, often after a
 * click animation on one of the holder's views. Others build a popup from a RadioGroup, submit a
 * chat report, play or download a voice message, open a chat or share dialog through the router,
 * or return a picked country to the calling activity. Nothing is kept between clicks beyond the
 * three fields, so each instance must be built with an action, target and extra that match one
 * branch's casts, or the click throws on the cast.
 */
package com.base.common.ui.adapter.giftDialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import audio.AudioDownloadCallback

import chatbinding.NotifyViewBinding
import databinding.ActivityChatReportBinding as ReportViews

import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.ui.adapter.giftDialog.CommonBackpackGiftViewHolder as RoomInfoGiftViewHolder
import com.base.common.ui.adapter.giftDialog.CommonGiftViewHolder as RankGiftViewHolder
import com.base.common.ui.adapter.giftDialog.LuckGiftViewHolder as SimpleGiftViewHolder
import com.base.common.utils.AppUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ViewUtils
import com.base.common.widget.PeriodOptionClickListener
import com.base.common.widget.PopupDismissListener
import com.base.common.widget.RankPeriodSelector
import com.base.network.bean.RoomGiftBean
import com.base.network.bean.RoomInfoBean
import com.base.network.utils.RoomNetUtils
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.activity.ChatReportActivity
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatAudioMsgViewHolder as AudioMessageViewHolder
import com.model.chat.ui.dialog.MsgNotifyView
import com.model.chat.ui.viewmodel.ChatReportViewModel as ReportViewModel
import com.model.me.ui.adapter.ShopResourceAdapter as CountryListAdapter
import com.model.me.ui.adapter.PhoneCountryAdapter
import com.model.me.ui.adapter.userBackpack.UserBagPalaceAdapter
import com.model.room.bean.RoomFilterRecordBean as FilterBean
import com.model.room.ui.adapter.RoomCountryAdapter
import com.model.room.ui.adapter.RoomFilterAdapter
import com.model.room.ui.adapter.RoomRegionAdapter
import com.model.room.ui.adapter.micseat.RoomBaiShunMicSeatAdapter
import com.model.room.ui.adapter.micseat.RoomBalootMicSeatAdapter
import com.model.room.ui.adapter.micseat.RoomSudMicSeatAdapter
import com.model.room.ui.adapter.voiceRoomInfoV2.BaseRoomInfoViewHolder
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoOneViewHolder
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoTwoViewHolder
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory
import com.model.room.ui.adapter.voiceroomGift.BackpackGiftViewHolder
import com.model.room.ui.adapter.voiceroomGift.PlainGiftViewHolder
import com.model.room.ui.adapter.voiceroomGift.RoomGiftViewHolder
import com.model.room.ui.adapter.voiceroomGift.SvgaGiftViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.sahooz.library.countrypicker.PickActivity
import com.youth.banner.adapter.BannerAdapter


import com.base.common.base.dialog.ConfirmDialog.SimpleCallback as ConfirmCallback

import country.Country as CountryItem

import com.base.common.base.dialog.ConfirmDialog

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import drarotia.UserRegionBean as RegionItem


import router.Router

/**
 * action selects the branch in onClick. target is usually the holder, adapter, activity, dialog or
 * binding that owns the callback, and extra is the data item or helper view. Which types each must
 * be is fixed only by the casts of the chosen branch.
 */
class ActionClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * target and extra are cast afresh on each click, so holder positions and adapter data read
     * inside a branch are the values at click time, not at construction time.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> { // RoomInfoGiftViewHolder
                val holder = target as RoomInfoGiftViewHolder
                ViewUtils.animateClick(holder.binding.badgeView)
                // Hands the bound gift and the holder's layoutPosition at click time to the
                // holder's lambda; when clickListener is null only the animation runs.
                holder.clickListener?.invoke(
                    extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO,
                    holder.layoutPosition
                )
            }

            1 -> { // RankGiftViewHolder
                val holder = target as RankGiftViewHolder
                ViewUtils.animateClick(holder.binding.badgeImage)
                holder.clickListener?.invoke(
                    extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO,
                    holder.layoutPosition
                )
            }

            2 -> { // CustomGiftViewHolder
                val holder = target as CustomGiftViewHolder
                val binding = holder.binding
                // Both the badge and the effect view get the click animation before the callback,
                // unlike the single-view branches above.
                ViewUtils.animateClick(binding.badgeImage)
                ViewUtils.animateClick(binding.effectView)
                holder.clickListener?.invoke(
                    extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO,
                    holder.layoutPosition
                )
            }

            3 -> { // SimpleGiftViewHolder
                val holder = target as SimpleGiftViewHolder
                // Same callback contract as branches 0 to 2, but with no click animation.
                holder.clickListener?.invoke(
                    extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO,
                    holder.layoutPosition
                )
            }

            4 -> { // Password Visibility Toggle Setup
                val editText = extra as EditText
                val ivVisible = target as ImageView
                // The icon's selected state drives the field: selected shows plain text with no
                // transformation, unselected masks it. Example: a first click on a masked field
                // sets isSelected to true and clears the transformation.
                ivVisible.isSelected = !ivVisible.isSelected
                editText.transformationMethod =
                    if (ivVisible.isSelected) null else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the field is redrawn with the
                // new transformation.
                editText.setSelection(editText.text.length)
            }

            5 -> { // RankPeriodSelector Click
                val selector = target as RankPeriodSelector
                val radioGroup = extra as RadioGroup

                // Keeps a second popup from being stacked while one is already showing; the open
                // popup is found through the reference stored on the selector.
                if (selector.popupWindow != null && selector.popupWindow!!.isShowing) return

                val context = selector.context
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    background = GradientDrawable().apply {
                        setColor(0xF035164E.toInt())
                        cornerRadius = DensityUtils2.dp(8f).toFloat()
                    }
                }

                val minWidth = DensityUtils2.dp(118)
                // The popup is at least 118 dp wide and otherwise as wide as the selector. For
                // example, a 90 dp selector gets a 118 dp popup, while a 150 dp selector keeps 150
                // dp.
                val currentWidth = if (selector.width < minWidth) minWidth else selector.width

                // The last argument makes the popup focusable, so it takes touch and key input
                // while it is shown.
                val popup = PopupWindow(
                    container,
                    currentWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                selector.popupWindow = popup

                // Builds one 48 dp row per RadioButton, in child order, and skips other child
                // views. The checked button's row gets the highlight color and all others white;
                // each row's listener receives the group, its button, the popup and the selector.
                for (i in 0 until radioGroup.childCount) {
                    val child = radioGroup.getChildAt(i)
                    if (child is RadioButton) {
                        val itemView = TextView(context).apply {
                            text = child.text
                            textSize = 14f
                            gravity = Gravity.CENTER
                            setTextColor(if (child.isChecked) 0xFFFFDC76.toInt() else 0xFFFFFFFF.toInt())
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtils2.dp(48)
                            )
                            setOnClickListener(PeriodOptionClickListener(radioGroup, child, popup, selector))
                        }
                        container.addView(itemView)
                    }
                }

                // A transparent background lets the container's rounded drawable show through, and
                // the popup can be dismissed by touches outside it.
                popup.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                popup.isOutsideTouchable = true
                popup.elevation = DensityUtils2.dp(8f).toFloat()
                popup.setOnDismissListener(PopupDismissListener(selector, 0))
                popup.showAsDropDown(selector)
            }

            6 -> { // ChatReportActivity Submit
                val activity = target as ChatReportActivity
                val views = extra as ReportViews
                val vm = activity.viewModel
                // Calling toString on the nullable id gives the string "null" when there is no
                // user info.
                val chatAccount = activity.userInfo?.id.toString()
                val description = views.edtReason.text.toString()
                val selectedItems = activity.imageAdapter.data
                val placeholder = activity.placeholder

                vm.submitReport(
                    chatAccount,
                    ArrayList(selectedItems.filter { it != placeholder }.mapNotNull { it.pic?.path }),
                    description
                )
            }

            7 -> { // AudioMessageViewHolder Click
                val holder = target as AudioMessageViewHolder
                val message = extra as ChatMsgBean
                val audioControl = holder.audioController
                // Earpiece mode is reset on every tap, before the stream checks below.
                audioControl.earpieceMode = false
                // Stream types: 0 is the voice call stream, 3 the music stream
                if (audioControl.isPlayingAudio() && 3 != audioControl.currentStreamType) {
                    if (audioControl.audioPlayer.isPlaying) {
                        audioControl.seekPosition = audioControl.audioPlayer.currentPosition
                        audioControl.needSeek = true
                        audioControl.currentStreamType = 3
                        audioControl.audioPlayer.start(3)
                    } else {
                        audioControl.currentStreamType = audioControl.originalStreamType
                    }
                }
                // earpieceMode was set to false above, so this picks 3 unless the player calls in
                // between changed it.
                val streamType = if (audioControl.earpieceMode) 0 else 3
                val wrapper = message.message
                // A message without an audio attachment makes the tap do nothing beyond the stream
                // handling above.
                val attachment = wrapper.imMessage.attachment as AudioAttachment?
                if (attachment != null) {
                    // If no file exists at the attachment's save path, the attachment is
                    // downloaded first. The download callback gets the controller, message,
                    // listener and stream type it needs to start playback. Otherwise playback
                    // starts at once with the same stream type.
                    val exists = File(attachment.pathForSave).exists()
                    val playListener = holder.playListener
                    if (!exists) {
                        NIMClient.getService(MsgService::class.java).downloadAttachment(wrapper.imMessage, false)
                            .setCallback(AudioDownloadCallback(audioControl, wrapper, playListener, streamType))
                    } else {
                        audioControl.startPlay(wrapper, playListener, streamType, true, 500L)
                    }
                }
            }

            8 -> { // MsgNotifyView Notification Click
                val binding = target as NotifyViewBinding
                val imMessage = extra as IMMessage

                // Removes every runnable and message posted with this binding as its token, so a
                // pending delayed action for this notification does not run after the click has
                // hidden it.
                MsgNotifyView.handlerLazy.value.removeCallbacksAndMessages(binding)
                binding.root.visibility = View.GONE

                // Opens the chat with the message's sender, passing fromAccount as chat_account.
                Router.getInstance()
                    .build("/model_chat/ChatActivity")
                    .withString("chat_account", imMessage.fromAccount)
                    .navigation()
            }

            9 -> { // Phone Country Item Select
                val adapter = target as PhoneCountryAdapter
                val country = extra as CountryItem
                // With no listener the click does nothing.
                adapter.listener?.onCountryChanged(country)
            }

            10 -> { // Country Item Select
                val holder = target as ViewBindingHolder
                val adapter = extra as CountryListAdapter
                // bindingAdapterPosition is NO_POSITION when the holder no longer maps to an
                // adapter position; such clicks are ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClick(pos)
                }
            }

            11 -> { // UserBagPalaceAdapter Item Select
                val holder = target as UserBagPalaceAdapter.BagViewHolder
                val adapter = extra as UserBagPalaceAdapter
                val pos = holder.bindingAdapterPosition
                val onSelect = adapter.onSelect

                // Position 0 is a leading entry that selects null, and every other position is
                // shifted down by one into items. Example: position 3 selects items[2]. An
                // out-of-range index selects nothing, and NO_POSITION (-1) becomes index -2, which
                // getOrNull also turns into nothing.
                if (pos == 0) {
                    onSelect(null)
                } else {
                    adapter.items.getOrNull(pos - 1)?.let { item ->
                        onSelect(item)
                    }
                }
            }

            12 -> { // RoomCountryAdapter Item Click
                // Branches 12 to 14 only forward the clicked item to the adapter's nullable
                // lambda, so with no lambda set the click does nothing.
                val adapter = target as RoomCountryAdapter
                val country = extra as RegionItem.Country
                adapter.itemClickListener?.invoke(country)
            }

            13 -> { // RoomFilterAdapter Item Select
                val adapter = target as RoomFilterAdapter
                val filter = extra as FilterBean
                adapter.itemSelectListener?.invoke(filter)
            }

            14 -> { // RoomRegionAdapter Item Select
                val adapter = target as RoomRegionAdapter
                val item = extra as RegionItem
                adapter.onRegionSelected?.invoke(item)
            }

            15 -> { // RoomInfoOneViewHolder Click
                // Typing the holder as the base class gives branches 15 and 16 the same dialog
                // property; a null dialog drops the click.
                val holder: BaseRoomInfoViewHolder<*> = target as RoomInfoOneViewHolder
                holder.dialog?.onItemClick(extra as RoomInfoViewHolderFactory.VoiceRoomItemBean)
            }

            16 -> { // RoomInfoTwoViewHolder Click
                val holder: BaseRoomInfoViewHolder<*> = target as RoomInfoTwoViewHolder
                holder.dialog?.onItemClick(extra as RoomInfoViewHolderFactory.VoiceRoomItemBean)
            }

            17 -> { // RoomGiftViewHolder Click
                val holder = target as RoomGiftViewHolder
                ViewUtils.animateClick(holder.binding.rightIcon)
                // Branches 17 to 20 pass only the gift, not a position, to an interface callback,
                // and skip it when no listener is set. Branches 17 to 19 first animate one or two
                // of the holder's views.
                val clickListener = holder.clickListener
                if (clickListener != null) {
                    holder.layoutPosition
                    clickListener.onGiftClick(
                        extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
                    )
                }
            }

            18 -> { // SvgaGiftViewHolder Click
                val holder = target as SvgaGiftViewHolder
                val binding = holder.binding
                ViewUtils.animateClick(binding.imageTwo)
                ViewUtils.animateClick(binding.svgaView)
                val clickListener = holder.clickListener
                if (clickListener != null) {
                    holder.layoutPosition
                    clickListener.onGiftClick(
                        extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
                    )
                }
            }

            19 -> { // BackpackGiftViewHolder Click
                val holder = target as BackpackGiftViewHolder
                ViewUtils.animateClick(holder.binding.backgroundImage)
                val clickListener = holder.clickListener
                if (clickListener != null) {
                    holder.layoutPosition
                    clickListener.onGiftClick(
                        extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
                    )
                }
            }

            20 -> { // PlainGiftViewHolder Click
                val holder = target as PlainGiftViewHolder
                val clickListener = holder.clickListener
                if (clickListener != null) {
                    holder.layoutPosition
                    clickListener.onGiftClick(
                        extra as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
                    )
                }
            }

            21 -> { // BannerAdapter Click
                val adapter = target as BannerAdapter<*, *>
                val holder = extra as RecyclerView.ViewHolder
                // The banner's own page listener, set on the page when it was created, hands the
                // page's data to the adapter's OnBannerListener.
                holder.itemView.callOnClick()
            }

            22 -> { // ConfirmDialog confirm click
                val dialog = target as ConfirmDialog
                val callback = extra as ConfirmCallback
                // The dialog is dismissed before the callback runs, so anything the callback opens
                // or finishes happens after this dialog is gone.
                dialog.dismiss()
                callback.onConfirm()
            }

            23 -> { // PickActivity Country Selected
                val listener = target as PickActivity.CloseListener
                val act = listener.activity
                val inputMethodManager = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // peekDecorView returns null when the window has no decor view yet; then there is
                // no window token, and hiding the keyboard is skipped.
                val decorView = act.window.peekDecorView()
                if (decorView != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.windowToken, 0)
                }

                val resultIntent = Intent()
                val curCountry = extra as CountryItem
                val jsonObj = JSONObject()
                // Starts as an empty JSON object, so a JSONException while filling the fields
                // still returns "{}" rather than a partial object.
                var jsonStr = "{}"
                try {
                    // These keys form the JSON placed in the result's "country" extra. Note that
                    // io3 and pinyin carry iso3 and sortKey.
                    jsonObj.put("id", curCountry.id)
                    jsonObj.put("code", curCountry.code)
                    jsonObj.put("translate", curCountry.translate)
                    jsonObj.put("io3", curCountry.iso3)
                    jsonObj.put("pinyin", curCountry.sortKey)
                    jsonObj.put("flag", curCountry.flagResId)
                    jsonStr = jsonObj.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                resultIntent.putExtra("country", jsonStr)
                // The result is set before finish, so the calling activity receives RESULT_OK
                // together with the country extra.
                act.setResult(Activity.RESULT_OK, resultIntent)
                act.finish()
            }

            24 -> { // RoomBaiShunMicSeatAdapter mic seat click
                // Only the presence of a listener is checked, and the seat position then goes
                // straight to RoomNetUtils. A null MicInfo turns the position into the string
                // "null".
                if ((target as RoomBaiShunMicSeatAdapter).micSeatListener != null) {
                    val info = extra as RoomInfoBean.MicInfo?
                    RoomNetUtils.handleMicSeatClick(info?.micSeatPosition.toString())
                }
            }

            25 -> { // RoomBalootMicSeatAdapter Share Dialog
                // A missing listener, room info, roomId or micMode ends the click with nothing
                // shown. Missing game info only leaves the game name and icon empty.
                val listener = (target as RoomBalootMicSeatAdapter).micSeatListener ?: return
                val fragment = listener.fragment
                val gameInfo = fragment.balootViewModel.value
                    .gameInfo.value
                val roomInfo = fragment.roomViewModel.value
                    .roomInfo.value ?: return

                val roomId = roomInfo.roomId ?: return
                val gameName = gameInfo?.gameName ?: ""
                val gameIcon = gameInfo?.gameIcon ?: ""
                val micMode = roomInfo.micMode ?: return

                // The router result is cast to DialogFragment and shown on the fragment's parent
                // manager under the tag shareVoiceRoom.
                AppUtils.showDialog(
                    Router.getInstance()
                        .build("/model_chat/ShareToContactDialogFragment")
                        .withString("roomId", roomId)
                        .withString("roomGameName", gameName)
                        .withString("roomGameIcon", gameIcon)
                        .withString("micMode", micMode)
                        .navigation() as DialogFragment,
                    fragment.parentFragmentManager,
                    "shareVoiceRoom"
                )
            }

            else -> { // RoomSudMicSeatAdapter Share Dialog (Default Case)
                // Same flow as branch 25, but with game info from the SUD view model. Every action
                // value without its own branch lands here and casts target to
                // RoomSudMicSeatAdapter.
                val listener = (target as RoomSudMicSeatAdapter).micSeatListener ?: return
                val fragment = listener.fragment
                val gameInfo = fragment.sudViewModel.value
                    .gameInfo.value
                val roomInfo = fragment.roomViewModel.value
                    .roomInfo.value ?: return

                val roomId = roomInfo.roomId ?: return
                val gameName = gameInfo?.gameName ?: ""
                val gameIcon = gameInfo?.gameIcon ?: ""
                val micMode = roomInfo.micMode ?: return

                AppUtils.showDialog(
                    Router.getInstance()
                        .build("/model_chat/ShareToContactDialogFragment")
                        .withString("roomId", roomId)
                        .withString("roomGameName", gameName)
                        .withString("roomGameIcon", gameIcon)
                        .withString("micMode", micMode)
                        .navigation() as DialogFragment,
                    fragment.parentFragmentManager,
                    "shareVoiceRoom"
                )
            }
        }
    }
}
