/*
 * Shows another user's five social counts (friends, following, followers, received, sent) in a
 * grid, fed by the activity-scoped UserInfoViewModel. The fragment owns a fixed five-item list.
 * Whenever userInfo changes, it overwrites each item's number in place and hands the list to the
 * adapter again. colorConfig changes only the adapter's text color and then forces a full rebind.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.App
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getColor
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import databinding.FragmentUserInfoOtherBinding
import databinding.ItemUserInfoOtherBinding

class UserInfoOtherFragment : BaseFragment<ViewBinding>() {

    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity that also use activityViewModels.
     */
    private val viewModel by activityViewModels<UserInfoViewModel>()

    override fun initView() {
        (binding as FragmentUserInfoOtherBinding).rvUserInfoOther.layoutManager =
            GridLayoutManager(requireContext(), 5)
        (binding as FragmentUserInfoOtherBinding).rvUserInfoOther.adapter = adapter

        // Shows the labels with empty numbers before any userInfo arrives. The adapter and items
        // are property initializers that run at construction, so they already exist here even
        // though they are declared further down.
        adapter.setList(items)
    }

    override fun initData() {

        viewModel.colorConfig.observe(this) {
            adapter.textColor = it.textColor
            // textColor is read only in convert, so every row must be rebound to pick up the new
            // color.
            adapter.notifyDataSetChanged()
        }

        viewModel.userInfo.observe(this) {
            // Indices follow the order of the items list. If userInfo or followStats is null,
            // every number becomes null and the count text is cleared.
            items[0].number = it?.followStats?.friends
            items[1].number = it?.followStats?.following
            items[2].number = it?.followStats?.followers
            items[3].number = it?.followStats?.received
            items[4].number = it?.followStats?.sent

            // The items are changed in place, so passing the same list again is what refreshes the
            // shown numbers.
            adapter.setList(items)
        }
    }

    override fun initListener() {
    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        return FragmentUserInfoOtherBinding.bind(layoutInflater.inflate(R.layout.fragment_user_info_other, null, false))
    }


    private val adapter = UserInfoOtherAdapter()

    private val items = listOf(
        UserInfoOtherItem(UserInfoOtherEnum.FRIENDS, ""),
        UserInfoOtherItem(UserInfoOtherEnum.FOLLOWING, ""),
        UserInfoOtherItem(UserInfoOtherEnum.FOLLOWERS, ""),
        UserInfoOtherItem(UserInfoOtherEnum.RECEIVED, ""),
        UserInfoOtherItem(UserInfoOtherEnum.SENT, ""),
    )

    class UserInfoOtherAdapter : BaseBindingAdapter<Any, ViewBinding>() {

        // Starts as the default color resolved through the application context and is replaced by
        // each colorConfig emission.
        var textColor = getColor(R.color.color_user_info_default, App.getInstance())

        override fun createBinding(
            parent: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ViewBinding {
            return ItemUserInfoOtherBinding.bind(layoutInflater.inflate(R.layout.item_user_info_other,parent,false))
        }

        override fun convert(helper: ViewBindingHolder, item: Any?) {
            val data = item as UserInfoOtherItem?
            val binding = helper.binding as ItemUserInfoOtherBinding



            binding.tvMainItemUserOtherTitle.setTextColor(textColor)
            binding.tvMainItemUserOtherTitle.setText(data?.userInfoOtherEnum?.stringRes ?: 0)
            binding.tvMainItemUserOtherPosition.text = data?.number
            // The last item (position 4) has no divider
            binding.viewMainItemUserOther.setVisibleOrGone(helper.layoutPosition != 4)

        }
    }

    /**
     * number is nullable, so a missing count binds as null rather than as a placeholder.
     */
    class UserInfoOtherItem(
        @SerializedName("userInfoOtherEnum")
        val userInfoOtherEnum: UserInfoOtherEnum,
        @SerializedName("number")
        var number: String?
    )

    /**
     * The order of the enum constants does not decide the grid position; the order of the items
     * list does.
     */
    enum class UserInfoOtherEnum(val stringRes: Int) {
        FRIENDS(R.string.text_Friends),
        FOLLOWING(R.string.text_Followings),
        FOLLOWERS(R.string.text_Followers),
        RECEIVED(R.string.text_received),
        SENT(R.string.text_sent),
    }
}
