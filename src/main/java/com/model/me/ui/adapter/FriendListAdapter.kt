/*
 * Lists users for the friend screens, showing an avatar, a nickname coloured by VIP level, a
 * formatted id and an action button whose meaning depends on mode. In mode 1 the button is a chat
 * shortcut that opens the chat route. In any other mode it shows follow or unfollow and forwards
 * the tap to the activity listener. createBinding resolves every row view by id once per inflated
 * row, and convert rebinds all state each time a row is reused. Load-more support comes from
 * LoadMoreModule.
 */
package com.model.me.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getColorById
import com.base.common.utils.getStringById
import com.base.common.utils.toChatAccount
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R
import com.model.me.ui.activity.FriendListActivity
import app.ui.widget.MarqueeBinding as ItemFriendListBinding
import drarotia.UserFollowListBean as UserListPage
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Locale
import views.ViewFinder

class FriendListAdapter(val mode: Int) : BaseBindingAdapter<UserListPage.UserItem, ItemFriendListBinding>(), LoadMoreModule {
    /**
     * While this is null, taps on the action button do nothing in every mode.
     */
    var activity: FriendListActivity.ItemActionListener? = null

    override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ItemFriendListBinding {
        val view = layoutInflater.inflate(R.layout.item_friend_list, parent, false)
        // Bind the item views by id, reporting the first one that is missing
        var missingId = R.id.ivAvatar
        val ivAvatar = ViewFinder.findChildViewById(R.id.ivAvatar, view) as CircleImageView?
        if (ivAvatar != null) {
            missingId = R.id.ivFunc
            val ivFunc = ViewFinder.findChildViewById(R.id.ivFunc, view) as ImageView?
            if (ivFunc != null) {
                missingId = R.id.line
                val line: View? = ViewFinder.findChildViewById(R.id.line, view)
                if (line != null) {
                    missingId = R.id.tvNickname
                    val tvNickname = ViewFinder.findChildViewById(R.id.tvNickname, view) as GradientMarqueeTextView?
                    if (tvNickname != null) {
                        missingId = R.id.tvUserId
                        val tvUserId = ViewFinder.findChildViewById(R.id.tvUserId, view) as TextView?
                        if (tvUserId != null) {
                            missingId = R.id.vNew
                            val vNew: View? = ViewFinder.findChildViewById(R.id.vNew, view)
                            if (vNew != null) {
                                return ItemFriendListBinding(view as ConstraintLayout, ivAvatar, ivFunc, line, tvNickname, tvUserId, vNew)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. missingId is advanced before each lookup, so
        // it holds the id of the first view not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun convert(helper: ViewBindingHolder, item: UserListPage.UserItem) {
        val holder = helper
        val bean = item
        val binding = holder.binding as ItemFriendListBinding
        ImageViewUtils.loadCircleAvatar(binding.avatar, bean.avatar, DensityUtils.dpToPx(56f), DensityUtils.dpToPx(56f))
        binding.marqueeText.text = bean.nickname
        ViewUtils.applyGradientText(binding.marqueeText, bean.vipLevel, R.color.color_333333)
        // The fixed locale keeps the id's digit formatting independent of the device language.
        binding.subtitle.text = String.format(Locale.CHINA, getStringById(R.string.text_id_format), bean.userId)
        // This is true only when followStatus is exactly "YES" and mode is not 2. The same flag
        // also sets the root's selected state.
        var advanceVisible = bean.followStatus == "YES" && (mode != 2)
        ViewUtils.setVisibleOrGone(binding.line, advanceVisible)
        binding.root.isSelected = advanceVisible
        val itemPosition = holder.absoluteAdapterPosition
        // The one-item case comes first because a single row is both first and last. binding.frame
        // is hidden on the last row and shown on every other row, so with three items rows 0 and 1
        // show it and row 2 does not.
        if (itemPosition == 0 && holder.absoluteAdapterPosition == data.size - 1) {
            holder.itemView.setBackgroundResource(R.drawable.draw_white_r8)
            binding.frame.visibility = View.GONE
        } else if (holder.absoluteAdapterPosition == data.size - 1) {
            holder.itemView.setBackgroundResource(R.drawable.draw_round_white_bottom_r8)
            binding.frame.visibility = View.GONE
        } else if (holder.absoluteAdapterPosition == 0) {
            holder.itemView.setBackgroundResource(R.drawable.draw_round_white_top_r8)
            binding.frame.visibility = View.VISIBLE
        } else {
            holder.itemView.setBackgroundColor(getColorById(R.color.color_white, holder.itemView.context))
            binding.frame.visibility = View.VISIBLE
        }
        val func = binding.func
        // The word on the button says what a tap on it does.
        val funcLabel = binding.root.findViewById<TextView>(R.id.tvFuncLabel)
        // In mode 1 the button opens a chat with the user, passing the chat account and
        // isNewFriend false. If userId is null or toChatAccount yields null, nothing happens.
        if (mode == 1) {
            func.setImageResource(R.drawable.draw_me_user_list_send_msg)
            funcLabel.setText(R.string.text_chat)
            // Taps within 500 ms of the previous tap are dropped, so rapid taps do not trigger the
            // action twice.
            ViewClickUtils.clickDebounced(func, 500L) {
                if (activity != null) {
                    bean.userId?.toChatAccount()?.let { chatAccount ->
                        ARouter.getInstance().build("/model_chat/ChatActivity")
                            .withString("chat_account", chatAccount)
                            .withBoolean("isNewFriend", false)
                            .navigation()
                    }
                }
            }
        } else {
            // Unfollowed users get the follow icon, and followed or mutual users get the unfollow
            // icon. Both branches call the same onFollowClick with the bean, so the listener
            // decides the action from the bean's state.
            if (bean.isUnFollow) {
                func.setImageResource(R.drawable.draw_me_user_list_follow)
                funcLabel.setText(R.string.text_follow)
                ViewClickUtils.clickDebounced(func, 500L) {
                    if (activity != null) {
                        activity?.onFollowClick(bean)
                    }
                }
            } else if (bean.isFollow or bean.isMutual) {
                func.setImageResource(R.drawable.draw_me_user_list_unfollow)
                funcLabel.setText(R.string.text_unfollow)
                ViewClickUtils.clickDebounced(func, 500L) {
                    if (activity != null) {
                        activity?.onFollowClick(bean)
                    }
                }
            } else {
                // Rows are reused, so clear the icon, its word and any click listener left over from
                // an earlier item.
                func.setImageResource(0)
                funcLabel.text = null
                func.setOnClickListener(null)
            }
        }
    }
}
