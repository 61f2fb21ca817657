/*
 * Inflates NotificationPagerBinding, then in initData fills the view pager with two
 * ChatNotificationListFragment pages and gives each of the two tab labels a
 * DispatchingClickListener.
 */
package com.model.chat.ui.activity

import adapters.AdminPagerAdapter
import android.view.LayoutInflater
import chatbinding.NotificationPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.model.chat.ui.fragment.ChatNotificationListFragment

/** The notification centre: one page of notifications for each tab type, 1 interactions and 3 notices. */
@Route(path = "/model_chat/SystemNotificationActivity")
class SystemNotificationActivity : BaseActivity<NotificationPagerBinding>() {

    override fun createBinding(inflater: LayoutInflater): NotificationPagerBinding =
        NotificationPagerBinding.inflate(inflater)

    override fun initData() {
        // Page 0 is the type-1 list and page 1 the type-3 list; the listeners below pass these
        // positions, 0 and 1, as their second argument.
        binding.viewPager.adapter = AdminPagerAdapter(
            supportFragmentManager,
            listOf(ChatNotificationListFragment.newInstance(1), ChatNotificationListFragment.newInstance(3))
        )
        binding.tvInteraction.setOnClickListener(DispatchingClickListener(this, 0, 0))
        binding.tvNotice.setOnClickListener(DispatchingClickListener(this, 1, 0))
    }
}
