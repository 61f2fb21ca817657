/*
 * Routes callbacks from list adapters, tab mediators, a refresh layout, a grid span lookup, an
 * event consumer and two messaging-library hooks to one owner object, chosen by the integer case
 * id fixed at construction. Each override switches on caseId and casts target to the owner type
 * that branch expects, so target and caseId must be built as a matching pair; a mismatched pair
 * fails with ClassCastException on the first callback. Every switch has its own else branch, so an
 * id that has no branch in a method is not rejected but treated as that method's default owner.
 * The handler keeps no state beyond the two constructor values; every change it makes goes into
 * the owner's adapters, view models or observable values. Adapter item and child clicks pass
 * through onItemClick and onItemChildClick to handleItemClick and handleItemChildClick, which can
 * also be called directly with a position and view.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.base.dialog.showLoading
import com.base.common.utils.getStringById
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.ImagePreviewActivity
import com.base.common.view.web.MyWebActivity
import com.base.common.widget.GradientShadowTextView
import com.base.network.bean.PkDevoteRankListBean
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.RoomRankingUserBean
import com.base.network.bean.UserInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.me.ui.activity.FeedbackActivity
import com.model.me.ui.activity.PictureResultCallback
import com.model.me.ui.activity.UserBagActivity
import com.model.room.bean.HomeRoomRecommendListType
import com.model.room.bean.SelectMicDataBean
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.channel.OfficialWalletFragment
import com.model.room.ui.activity.music.DeleteMusicCallback as MusicDeleteCallback
import com.model.room.ui.activity.music.MusicListActivity
import com.model.room.ui.adapter.HomeRoomRecommendListAdapter
import com.model.room.ui.dialog.AgreeUpMicSelectMicNumDialog
import com.model.room.ui.dialog.AudienceApplyUpMicDialog
import com.model.room.ui.dialog.RoomGameListDialog
import com.model.room.ui.dialog.RoomMoreUserDialog
import com.model.room.ui.dialog.RoomRankDialog
import com.model.room.ui.dialog.RoomRocketActWinnerDialog
import com.model.room.ui.dialog.cp.InviteCpProposeDialog
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import com.model.room.ui.dialog.lucky_bag.LuckyBagListDialogFragment
import com.model.room.ui.fragment.home.HomeRoomFollowFragment
import com.model.room.ui.fragment.home.HomeRoomFragment
import com.model.room.ui.fragment.pk.RoomPkHostFragment
import com.model.room.ui.fragment.pk.RoomPkRedRankFragment
import com.model.room.ui.fragment.pk.RoomPkTeamRankFragment
import com.model.room.ui.fragment.voiceroomAc.RoomAnimRocketActFragment
import com.model.room.ui.viewmodel.RoomMoreUserViewModel
import com.model.room.ui.viewmodel.chat.ChatBarrageModel
import com.model.room.ui.viewmodel.chat.RoomChatViewModel
import com.model.room.ui.viewmodel.cp.CpViewModel
import com.model.room.ui.viewmodel.game.BalootMicSeatLayoutViewModel
import com.model.room.ui.viewmodel.voiceroomAc.VoiceRoomActViewModel
import com.model.room.ui.viewmodel.voiceroomFloating.RoomFloatingButtonViewModel
import com.model.room.widgets.RoomPkTopThreeView
import com.netease.nimlib.biz.c.j.c
import com.netease.nimlib.chatroom.d_2
import com.netease.nimlib.o.f
import com.netease.nimlib.push.b.a
import com.netease.nimlib.push.b.b
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import api.DomainConfig
import event.EventConsumer
import roomdialog.RoomDialogNavigator as GameLauncher
import com.base.network.bean.GameItemBean
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import pelmetro.ResultListener
import databinding.UserBagPalaceBinding as UserBagBinding
import app.ui.widget.FrameTextBinding as UserBagTabBinding
import app.room.data.BasePush as RoomMessage
import app.ui.binding.RoomTabBinding as HomeRoomBinding
import databinding.HomeRoomFollowBinding
import com.alibaba.android.arouter.launcher.ARouter as RouteManager
import storage.KvStore
import views.ViewFinder

/**
 * Shared callback object; [caseId] selects which owner ([target]) and behaviour a call is routed to.
 */
class CallbackHandler(
    @JvmField val target: Any,
    @JvmField val caseId: Int
) : OnItemClickListener,
    OnItemChildClickListener,
    TabLayoutMediator.TabConfigurationStrategy, ResultListener,
    GridSpanSizeLookup,
    EventConsumer<Any?>,
    f.a<Any?, Any?>,
    a.a_2 {

    /**
     * Receives pushed values; what t holds depends on the branch, and the casts are unchecked, so
     * a caller must send the type that caseId expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Only ids 16 and 19 to 24 have branches here; any other id lands in the else branch and
        // casts target to RoomFloatingButtonViewModel.
        when (caseId) {
            16 -> {
                // A null event is allowed by the nullable cast and is then skipped by the check
                // below.
                val emojiInfo = t as UserSendEmojiAttachment.EmojiInfo?
                val fragment = target as RoomPkHostFragment
                // Lifecycle.State is ordered (DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED), so this accepts CREATED or later and drops emojis that reach a
                // destroyed fragment.
                if (fragment.lifecycle.currentState >= Lifecycle.State.CREATED && emojiInfo != null) {
                    val userId = emojiInfo.userId
                    if (userId != null) {
                        // When the host seat has no mic info or no user, id stays null and the
                        // emoji is dropped.
                        val id = fragment.hostMicInfo?.user?.id
                        // Only the host seat's own emoji is shown here
                        if (id != null && id == userId) {
                            // The single emoji is wrapped in a one-element list for showEmoji.
                            fragment.micSeatViewHolder?.showEmoji(fragment.hostMicInfo, listOf(emojiInfo))
                        }
                    }
                }
            }

            19 -> {
                // t is ignored here; each call only triggers showing the next message already
                // queued in the fragment.
                val fragment = target as RoomAnimRocketActFragment
                val rocketUpgradeDialogData = fragment.pendingMsgs
                if (!rocketUpgradeDialogData.isEmpty()) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    // pop takes one message per call, so three queued messages need three calls to
                    // be shown; the emptiness check guards pop.
                    val msg = rocketUpgradeDialogData.pop()
                    val dialog = RoomRocketActWinnerDialog()
                    val bundle = Bundle()
                    // The message travels in the fragment arguments, which the FragmentManager
                    // restores when the dialog is recreated.
                    bundle.putSerializable("key_data", msg)
                    dialog.arguments = bundle
                    // Shown on the fragment's parent manager with no tag.
                    dialog.show(parentFragmentManager, null)
                }
            }

            20 -> {
                val message = t as RoomMessage<*>
                val model = target as ChatBarrageModel
                val messageChannel = model.messageChannel
                // elapsedRealtime is monotonic and keeps counting through deep sleep, so the stamp
                // is not affected by wall-clock changes.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // trySend never suspends this callback; its result is not checked, so a message
                // the channel refuses is not retried.
                messageChannel.trySend(ChatBarrageModel.TimedMessage(message, elapsedRealtime))
            }

            21 -> {
                val message = t as RoomMessage<*>
                val model = target as RoomChatViewModel
                // Same hand-off as case 20, but without a receive timestamp.
                model.messageChannel.trySend(message)
            }

            22 -> {
                val model = target as CpViewModel
                // The list cast is unchecked because of generic erasure; its elements are not
                // inspected here.
                model.cpGroups.value = t as List<Nothing>?
            }

            23 -> {
                val micList = t as List<RoomInfoBean.MicInfo>
                val model = target as BalootMicSeatLayoutViewModel
                // Seat index of the current user, or -1 when not seated
                val index = micList.indexOfFirst { it.user?.id == UserInfoBean.getCurrentUser()?.id }
                // Example: with eight seats and the current user on the fourth, index is 3; when
                // the user holds no seat, indexOfFirst gives -1.
                val selfMicIndex = model.mySeatPosition
                val current = selfMicIndex.value
                // Skips the write when the stored seat already equals index, so an unchanged seat
                // produces no new assignment.
                if (current == null || current != index) {
                    selfMicIndex.value = index
                }
            }

            24 -> {
                val model = target as VoiceRoomActViewModel
                // Whatever t holds is stored as is, null included.
                model.levelUpMsg.value = t as RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg?
            }

            else -> {
                val model = target as RoomFloatingButtonViewModel
                // t is ignored; Unit only signals that the event happened.
                model.doneLiveData.value = Unit
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Called by TabLayoutMediator for each tab it creates; position indexes the owner's tab
        // lists, so those lists need an entry for every position the mediator passes.
        when (caseId) {
            2 -> {
                val activity = target as UserBagActivity
                // first is the key later used in tabBindingMap, second is the title string
                // resource.
                val pair = activity.tabItems[position]
                val type = pair.first
                val titleRes = pair.second
                val view = activity.layoutInflater
                    .inflate(R.layout.item_user_bag_palace_tab, activity.binding.tabUserBackpackTitle, false)
                // missingId records the view currently being looked up, so the exception below
                // names the first one absent, for example tvBagTabTitle when only the title view
                // is missing.
                var missingId = R.id.tvBagTabNew
                val tvBagTabNew = ViewFinder.findChildViewById(R.id.tvBagTabNew, view) as TextView?
                if (tvBagTabNew != null) {
                    missingId = R.id.tvBagTabTitle
                    val tvBagTabTitle = ViewFinder.findChildViewById(R.id.tvBagTabTitle, view) as TextView?
                    if (tvBagTabTitle != null) {
                        // The inflated root must be a FrameLayout for this cast and for the
                        // binding built from it.
                        val layout = view as FrameLayout
                        val tabBinding = UserBagTabBinding(layout, tvBagTabNew, tvBagTabTitle)
                        tvBagTabTitle.setText(titleRes)
                        // The custom view replaces the tab's own text, so the title is also set as
                        // the content description for accessibility.
                        tab.contentDescription = activity.getString(titleRes)
                        tab.customView = layout
                        // Stored by tab type so later code can reach this tab's views; configuring
                        // the same type twice keeps only the newer binding.
                        activity.tabBindingMap[type] = tabBinding
                        // Returns before the throw below, which runs only when a lookup failed.
                        return
                    }
                }
                // getResourceName turns the missing id into its full resource name for the
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            13 -> {
                val fragment = target as HomeRoomFollowFragment
                // Inflating against the tab layout with attachToRoot false gives the view layout
                // params from that parent without adding it.
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.item_base_tab, (fragment.binding as HomeRoomFollowBinding).tabLayout, false)
                // Overrides the inflated height so the tab view sizes to its content.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val tabTitle = view.findViewById<TextView>(R.id.tabTitle)
                // Only position 0 gets the selected style here; later selection changes are not
                // handled in this method.
                HomeRoomFollowFragment.styleFollowTab(
                    tabTitle,
                    position == 0,
                    fragment.getString(fragment.tabTitles[position])
                )
                tab.customView = view
            }

            else -> {
                // Default for every id other than 2 and 13.
                val fragment = target as HomeRoomFragment
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.item_home_room_tab_view, fragment.binding.tabLayout, false)
                val tabTitle = view.findViewById<GradientShadowTextView>(R.id.tabTitle)
                // Same pattern as case 13, with this fragment's own tab layout and styling helper.
                HomeRoomFragment.updateTabStyle(
                    tabTitle,
                    position == 0,
                    fragment.getString(fragment.tabTitles[position])
                )
                tab.customView = view
            }
        }
    }

    override fun onNetworkEvent(event: b.a) {
        // target must be a d_2; the event is handed on together with it.
        d_2.saveibgomer(target as d_2, event)
    }

    /**
     * Refresh callback: the layout argument is not used.
     */
    override fun onResult(layout: LayoutProvider) {
        val dialog = target as AudienceApplyUpMicDialog
        // The reset must come first because the load call below reads listSize, so a refresh
        // always starts from zero.
        dialog.listSize = 0
        dialog.applyUpMicViewModel.loadApplyUpMicList(dialog.listSize)
    }

    override fun getSpanSize(manager: GridLayoutManager, viewType: Int, position: Int): Int {
        val adapter = target as HomeRoomRecommendListAdapter
        // getOrNull returns null for a position outside data, such as a header or footer row, and
        // that row gets one span.
        val item = adapter.data.getOrNull(position)
        // Agent rows take the whole row
        if (item?.type == HomeRoomRecommendListType.AGENT) {
            // Example: with spanCount 2, an agent row fills the row while other items take 1 span
            // each, so two sit side by side.
            return manager.spanCount
        }
        return 1
    }

    // BRVAH's item and child clicks, handed on to the handlers below.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = handleItemClick(position, view)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = handleItemChildClick(position, view)

    /**
     * view.id decides which action runs, so one adapter can route several child views through this
     * method.
     */
    fun handleItemChildClick(position: Int, view: View) {
        when (caseId) {
            1 -> {
                val activity = target as FeedbackActivity
                val feedbackPicAdapter = activity.imageAdapter
                // getItem can be null, which the checks below treat like the empty slot.
                val item = feedbackPicAdapter.getItem(position)
                val id = view.id
                if (id == R.id.ivPic) {
                    // A null item and an item without a picture both take this branch.
                    if (item?.pic == null) {
                        // The empty slot opens the picker with the pictures already chosen
                        val selectedMedia = feedbackPicAdapter.data
                            .filter { it.pic != null }
                            .mapTo(ArrayList()) { it.pic!! }
                        // The picker is capped at maxImageCount and reports its result through
                        // PictureResultCallback bound to the activity.
                        PictureLauncher.launch(
                            activity, activity.maxImageCount, false, 2, selectedMedia, false, 0.0f,
                            0.0f, null, null, PictureResultCallback(activity)
                        )
                    } else {
                        // item cannot be null here, since a null item already took the picker
                        // branch above.
                        ImagePreviewActivity.start(activity, view, item!!.pic!!.path)
                    }
                } else if (id == R.id.ivDelete) {
                    // Removal happens first so that the add-slot check below sees the shortened
                    // list.
                    feedbackPicAdapter.removeAt(position)
                    val addPicItem = activity.addItem
                    // Put the "add picture" slot back if it is gone
                    if (feedbackPicAdapter.data.firstOrNull { it == addPicItem } == null) {
                        // addData appends, so the restored add slot ends up at the end of the
                        // list.
                        feedbackPicAdapter.addData(addPicItem)
                    }
                }
            }

            4 -> {
                val activity = target as MusicListActivity
                if (view.id == R.id.ivDelete) {
                    // Nothing is deleted on click; MusicDeleteCallback runs only on confirm, with
                    // the position captured at click time.
                    val dialog = ConfirmDialog(activity, -1)
                    dialog.setContent(getStringById(R.string.voiceroom_text_music_list_delete_tip))
                    dialog.onConfirmListener = MusicDeleteCallback(activity, position)
                    dialog.show()
                }
            }

            else -> {
                val dialog = target as AgreeUpMicSelectMicNumDialog
                if (view.id == R.id.tvMicPosition) {
                    val selectMicAdapter = dialog.adapter
                    val item = selectMicAdapter.data[position] as SelectMicDataBean?
                    // Only empty seats can be selected
                    if (item?.micInfo?.user == null) {
                        // Seats that already hold a user are ignored, so the selection never moves
                        // onto an occupied seat.
                        selectMicAdapter.selectPosition(position)
                    }
                }
            }
        }
    }

    /**
     * Most branches act on the owner's adapter data at position; the last one only forwards
     * position.
     */
    fun handleItemClick(position: Int, view: View) {
        when (caseId) {
            0 -> {
                val fragment = target as WallUserInfoTitleFragment
                // With no user id yet, the click does nothing.
                val userId = fragment.viewModel.userId.value
                if (userId != null) {
                    // Hands the route path and the userId extra to openRoute.
                    com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                        "/model_main/WallNameplateActivity",
                        "userId", userId
                    )
                }
            }

            3 -> {
                val fragment = target as OfficialWalletFragment
                if (fragment.priceAdapter.getItem(position) != null) {
                    val activity = fragment.requireActivity()
                    // DomainConfig.domains must hold at least one entry, because the default base
                    // is built from its first one.
                    val defaultUrl = String.format("https://h5.%s/", DomainConfig.domains[0])
                    // A stored value under the key replaces the default base; the elvis below
                    // still falls back to the default if null comes back.
                    val configUrl = KvStore.getString("domain_config.Base_H5_INAPP_Url", defaultUrl)
                    // The suffix is appended directly, so a stored base needs the trailing slash
                    // that the default has.
                    val url = (configUrl ?: defaultUrl) + "recharge-link/"
                    MyWebActivity.start(activity, url, getStringById(R.string.text_pay))
                }
            }

            7 -> {
                val dialog = target as RoomGameListDialog
                // A detached dialog has no activity, and the click is then ignored.
                if (dialog.activity != null) {
                    val gameAdapter = dialog.adapter
                    val gameId = (gameAdapter.data[position] as GameItemBean?)?.id
                    val roomId = dialog.roomId
                    val gameUrl = (gameAdapter.data[position] as GameItemBean?)?.channel
                    val parentFragmentManager = dialog.parentFragmentManager
                    // Game id and channel are read from the same clicked item; either is null when
                    // that item is null.
                    GameLauncher.showGameDialog(gameId, roomId, gameUrl, parentFragmentManager)
                    // The list dialog is closed only after the game dialog has been requested.
                    dialog.dialog?.dismiss()
                }
            }

            8 -> {
                val dialog = target as RoomMoreUserDialog
                // menuItems holds string resource ids, so the clicked label picks the action; an
                // id with no branch does nothing.
                when (dialog.menuItems[position]) {
                    R.string.text_kick_user_out_of_room -> {
                        // Each moderation action shows loading, sends the request through
                        // RoomMoreUserViewModel, then closes the dialog.
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId
                        // A missing user gives an empty string id.
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.kickUserOutRoom(roomId, userId)
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss throws after the host state is saved.
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_remove_admin -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.removeAdminToMember(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_set_admin -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.setMemberToAdmin(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_add_black_list -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId ?: ""
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.addBlackUser(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_remove_black_list -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId ?: ""
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.deleteBlackUser(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_ban_on_send_msg -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId ?: ""
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.muteUserSendText(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_un_ban_on_send_msg -> {
                        dialog.showLoading()
                        val roomId = dialog.roomViewModel.roomInfo.value?.roomId ?: ""
                        val userId = dialog.userInfo?.id ?: ""
                        RoomMoreUserViewModel.unMuteUserSendText(roomId, userId)
                        dialog.dismissAllowingStateLoss()
                    }

                    R.string.text_report_user -> {
                        val id = dialog.userInfo?.id
                        if (id != null) {
                            // Four report reasons, passed as string resource ids.
                            val list = ArrayList<Int>()
                            list.add(R.string.voiceroom_text_room_report_1)
                            list.add(R.string.voiceroom_text_room_report_2)
                            list.add(R.string.voiceroom_text_room_report_3)
                            list.add(R.string.voiceroom_text_room_report_4)
                            val parentFragmentManager = dialog.parentFragmentManager
                            // navigation() returns the routed instance, which must be a
                            // DialogFragment for the cast; isRoom is NO because the report is
                            // about a user.
                            val reportDialog = RouteManager.getInstance().build("/model_room/ReportDialog")
                                .withIntegerArrayList("list", list)
                                .withString("reportId", id)
                                .withString("isRoom", "NO").navigation()
                            (reportDialog as DialogFragment).show(parentFragmentManager, null)
                            // The report is shown on the parent manager, so closing this dialog
                            // afterwards does not close the report.
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            9 -> {
                val dialog = target as RoomRankDialog
                // Tapping a ranked user opens their profile and closes the rank dialog; a null id
                // keeps the dialog open.
                val userId = (dialog.rankAdapter.data[position] as RoomRankingUserBean).id
                if (userId != null) {
                    RouteManager.getInstance().build("/model_main/UserInfoActivity").withString("userId", userId)
                        .navigation()
                    dialog.dismiss()
                }
            }

            10 -> {
                val cpTokenAdapter = (target as InviteCpProposeDialog).cpTokenAdapter
                // Redrawing every row clears the old selection mark and draws the new one.
                cpTokenAdapter.selectedPosition = position
                cpTokenAdapter.notifyDataSetChanged()
            }

            11 -> {
                val dialog = target as RoomGiftDialog
                val micListAdapter = dialog.micListAdapter
                // A null row or a row without uid leaves the selection unchanged.
                val userId = micListAdapter.data[position]?.uid
                val selectedUserIds = micListAdapter.selectedMicUids
                if (userId != null) {
                    // Toggle the clicked user's selection
                    if (!selectedUserIds.contains(userId)) {
                        if (!selectedUserIds.contains(userId)) {
                            selectedUserIds.add(userId)
                        }
                    } else if (selectedUserIds.contains(userId)) {
                        selectedUserIds.remove(userId)
                    }
                    // Only the clicked row is redrawn.
                    micListAdapter.notifyItemChanged(position)
                }
                // Select-all shows selected only when every row is selected: 3 of 3 gives true, 2
                // of 3 false.
                dialog.binding.tvGiftSelectAll.isSelected =
                    selectedUserIds.size == micListAdapter.data.size
            }

            12 -> {
                val fragment = target as LuckyBagListDialogFragment
                // Rows without a txId are ignored.
                val luckyBag = fragment.luckyBagAdapter.data[position]
                val id = luckyBag?.txId
                if (id != null) {
                    fragment.viewModel.checkoutLuckBag(id)
                }
            }

            17 -> {
                val fragment = target as RoomPkRedRankFragment
                // Only contributors whose mysticState equals NO open a profile; other states and
                // null items do nothing.
                val item = fragment.adapter.getItem(position) as PkDevoteRankListBean?
                if (item != null && "NO" == item.mysticState) {
                    com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                        "/model_main/UserInfoActivity",
                        "userId", item.userId
                    )
                }
            }

            18 -> {
                val fragment = target as RoomPkTeamRankFragment
                // Same rule as case 17, for the team rank list.
                val item = fragment.adapter.getItem(position) as PkDevoteRankListBean?
                if (item != null && "NO" == item.mysticState) {
                    com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                        "/model_main/UserInfoActivity",
                        "userId", item.userId
                    )
                }
            }

            else -> {
                (target as RoomPkTopThreeView).onItemClickListener?.invoke(position)
            }
        }
    }

    /**
     * Case 27 casts target to c and o to MsgDeleteSelfOption; every other id uses the default,
     * where o must be an android.util.Pair.
     */
    override fun transform(o: Any?): Any? {
        return when (caseId) {
            27 -> c.saveibgomer(target as c, o as MsgDeleteSelfOption)
            else -> com.netease.nimlib.biz.d.j.a.sagnbrlamer(
                target as com.netease.nimlib.biz.d.j.a,
                o as android.util.Pair<*, *>
            )
        }
    }
}
