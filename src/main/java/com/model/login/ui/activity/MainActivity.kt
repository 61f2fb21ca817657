/*
 * Hosts the main screen: a bottom tab bar whose selection drives showTab, which keeps one fragment
 * per tab alive under a tag built from TAB_TAG and hides the others. initListener wires the badges
 * to UnreadMineEvent's live data, registers an IM recent-contact observer that onDestroy removes
 * again, and turns the view model's events into the update dialog or the sign task dialog.
 * loadData starts the view model's startup requests, then runs the launch tasks queued before this
 * screen opened.
 */
package com.model.login.ui.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding2.MainTabBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.event.UnreadMineEvent
import com.base.common.providers.IChatModuleProvider
import com.base.common.providers.IMainHomeGameProvider
import com.base.common.providers.IMainRoomProvider
import com.base.common.providers.IMineModuleProvider
import com.base.common.utils.launch.LaunchTaskQueue
import com.cheers.samer.R
import com.model.login.ui.dialog.AppUpdateDialog
import com.model.login.ui.viewmodel.MainViewModel
import com.model.login.widget.MainBottomTabBarView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import tabs.TabType
import views.ViewFinder

/**
 * 主页：底部标签栏切换房间、游戏、消息和我的四个页面
 */
@Route(path = "/model_login/MainActivity")
class MainActivity : BaseActivity<MainTabBinding>() {

    /**
     * Scoped to this activity; loadData fires its requests and initListener observes its events.
     */
    val viewModel: MainViewModel by viewModels()

    // A conversation's unread count changed (a message came in, or a chat was read): count again.
    private val recentContactObserver = Observer<List<RecentContact>> { UnreadMineEvent.notifyChanged() }

    /**
     * Builds the binding by hand from activity_main, inflated without a parent; a missing tabBar
     * throws with the id's resource name, and a root that is not a ConstraintLayout fails the cast
     * at return.
     */
    override fun inflateBinding(inflater: LayoutInflater): MainTabBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        val tabBar = ViewFinder.findChildViewById(R.id.tabBar, view) as MainBottomTabBarView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabBar)
            )
        return MainTabBinding(view as ConstraintLayout, tabBar)
    }

    override fun initListener() {
        binding.tabBar.setSelectListener { showTab(it) }
        // 消息未读数和我的未读数显示在对应标签的角标上
        UnreadMineEvent.unreadCountLiveData.observe(this, MainUnreadCountObserver(this, 0))
        UnreadMineEvent.mineBagUnreadData.observe(this, MainUnreadCountObserver(this, 1))
        // The observer is a field so that onDestroy can pass the same instance with false to
        // unregister it.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
        // Observed with this activity as owner, so events stop arriving once it is destroyed.
        viewModel.events.observe(this) { event ->
            when (event) {
                is MainViewModel.Event.ShowAppUpdate -> {
                    val dialog = AppUpdateDialog()
                    dialog.arguments = bundleOf(AppUpdateDialog.KEY_UPGRADE_DATA to event.data)
                    // Each update event shows a new dialog; unlike the sign dialog, no tag check
                    // stops a second one.
                    dialog.show(supportFragmentManager, "AppUpdateDialog")
                }
                // 签到任务和签到截止提醒都打开任务弹窗，已打开时不再打开第二个
                is MainViewModel.Event.ShowSignEndTime, MainViewModel.Event.ShowSignTask -> {
                    // showNow commits at once, so a second sign event right after the first
                    // already finds the dialog by this tag; return@observe ends only this event's
                    // handling, and a null navigation result shows nothing.
                    if (supportFragmentManager.findFragmentByTag("/model_login/MainZensaVanDialog") != null) return@observe
                    (ARouter.getInstance().build("/model_login/MainZensaVanDialog")
                        .withString("source", "AUTO")
                        .navigation() as DialogFragment?)
                        ?.showNow(supportFragmentManager, "/model_login/MainZensaVanDialog")
                }
            }
        }
    }

    override fun initView() {
        // Only selects the starting tab; tab fragments are added solely by showTab.
        binding.tabBar.setSelectedTab(MainBottomTabBarView.DEFAULT_TAB, false)
    }

    override fun loadData() {
        UnreadMineEvent.initialize()
        viewModel.checkAppUpdate()
        viewModel.userSignEndTime()
        viewModel.getCarInfo()
        viewModel.refreshCurrentUserCache()
        // 启动页或推送留下的任务（进入房间、打开聊天）在主页打开后执行
        val tasks = LaunchTaskQueue.tasks.toList()
        // The queue is copied and cleared before any task runs, so a task that queues another
        // while executing neither disturbs this loop nor runs twice; the new task stays queued.
        LaunchTaskQueue.tasks.clear()
        // Tasks run in queue order and each receives this activity.
        tasks.forEach { it.execute(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same observer instance as initListener did, so the registration made there is
        // removed.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, false)
    }

    private fun showTab(tab: Int) {
        // For example, tab 2 gives the tag main_tab_2, which is how the fragment is found again on
        // the next selection.
        val tag = TAB_TAG + tab
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every tab fragment except the target; fragments whose tag lacks the prefix, such
        // as dialogs, are left alone.
        supportFragmentManager.fragments
            .filter { it.tag?.startsWith(TAB_TAG) == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        // The first selection of a tab creates and adds its fragment; later selections show the
        // kept instance, so its state survives switching.
        if (shown == null) {
            transaction.add(R.id.flMainContent, createTabFragment(tab), tag)
        } else {
            transaction.show(shown)
        }
        // Allowing state loss lets a selection commit even after the activity saved its state, at
        // the cost of that change being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun createTabFragment(tab: Int): Fragment {
        val router = ARouter.getInstance()
        // Any tab value other than the three named ones gets the home room fragment.
        return when (tab) {
            TabType.TYPE_LINK -> router.navigation(IMainHomeGameProvider::class.java).getActivityGameFragment()
            TabType.TYPE_CHAT -> router.navigation(IChatModuleProvider::class.java).getConversationFragment()
            TabType.TYPE_MINE -> router.navigation(IMineModuleProvider::class.java).getMeFragment()
            else -> router.navigation(IMainRoomProvider::class.java).getHomeRoomFragment()
        }
    }

    companion object {
        /**
         * Both names and finds tab fragments, so any other fragment whose tag begins with it would
         * be hidden by showTab too.
         */
        const val TAB_TAG = "main_tab_"
    }
}
