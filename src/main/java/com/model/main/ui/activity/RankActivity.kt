/*
 * Shows a ranking screen with rich, charm and room tabs in a ViewPager that is kept in step with a
 * RadioGroup. inflateBinding builds the binding, initView wires the buttons, the event observer,
 * the pages and the two-way tab sync, and initData then jumps to the page named by the "type"
 * intent extra. Rules clicks go through viewModel.events, and its observer opens either a tip
 * dialog or the rules web page.
 */
package com.model.main.ui.activity

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.base.RouterHelper
import com.base.common.base.dialog.ConfirmDialog as MessageDialog
import com.base.common.providers.IRoomRankProvider
import com.base.common.widget.StatusBarView
import com.base.network.http.HttpConfig
import com.cheers.samer.R
import com.model.main.ui.fragment.RankCharmListFragment
import com.model.main.ui.fragment.RankRichListFragment
import com.model.main.ui.viewmodel.RankViewModel
import adapters.AdminPagerAdapter as FragmentsPagerAdapter
import databinding.RankActivityBinding
import api.DomainConfig
import storage.MmkvStore
import views.ViewFinder as BindingViews
@Route(path = "/model_main/RankActivity")
class RankActivity : BaseActivity<RankActivityBinding>() {

    val viewModel: RankViewModel by viewModels()
    /**
     * Gets three titles in initView, and initParams uses their count as the upper bound for the
     * requested page.
     */
    val titles = ArrayList<String>()
    /**
     * Holds the pages in tab order. The room list is added only when its provider is found, so
     * this holds two or three fragments.
     */
    val fragments = ArrayList<Fragment>()

    var pendingType = DEFAULT_TYPE

    /**
     * Example: with three titles, a type of 2 selects the room page, while a type of 5 is skipped
     * and the pager stays where it is.
     */
    override fun initParams() {
        val extra = intent.getIntExtra("type", DEFAULT_TYPE)
        if (extra < titles.size) {
            binding.vpRanking.setCurrentItem(extra)
        }
    }

    /**
     * Binds the views of activity_rank; throws if a required view is missing.
     */
    override fun inflateBinding(inflater: LayoutInflater): RankActivityBinding {
        val view = inflater.inflate(R.layout.activity_rank, null, false)
        // id is set before each lookup, so the exception names the first absent view. The radio
        // buttons, the back icon and the status bar view are only checked for presence and are not
        // stored in the binding.
        var id = R.id.charmRadio
        if ((BindingViews.findChildViewById(R.id.charmRadio, view) as RadioButton?) != null) {
            id = R.id.flRankingBack
            val flRankingBack = BindingViews.findChildViewById(R.id.flRankingBack, view)
            if (flRankingBack != null) {
                id = R.id.iconBack
                if ((BindingViews.findChildViewById(R.id.iconBack, view) as ImageView?) != null) {
                    id = R.id.imgRankingMsg
                    val imgRankingMsg = BindingViews.findChildViewById(R.id.imgRankingMsg, view) as ImageView?
                    if (imgRankingMsg != null) {
                        id = R.id.miRanking
                        val miRanking = BindingViews.findChildViewById(R.id.miRanking, view) as RadioGroup?
                        if (miRanking != null) {
                            id = R.id.rankingInfo
                            if ((BindingViews.findChildViewById(R.id.rankingInfo, view) as StatusBarView?) != null) {
                                id = R.id.roomRadio
                                if ((BindingViews.findChildViewById(R.id.roomRadio, view) as RadioButton?) != null) {
                                    id = R.id.vpRanking
                                    val vpRanking = BindingViews.findChildViewById(R.id.vpRanking, view) as ViewPager?
                                    if (vpRanking != null) {
                                        id = R.id.wealthRadio
                                        if ((BindingViews.findChildViewById(R.id.wealthRadio, view) as RadioButton?) != null) {
                                            return RankActivityBinding(
                                                view as ConstraintLayout, flRankingBack, imgRankingMsg,
                                                miRanking, vpRanking
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        binding.flRankingBack.setOnClickListener { finish() }
        // The rules icon posts ShowRules through the view model, so the observer below handles it
        // the same way as any other event.
        binding.imgRankingMsg.setOnClickListener {
            viewModel.events.value = RankViewModel.Event.ShowRules
        }

        // The observer is bound to this activity's lifecycle, and events other than ShowTip and
        // ShowRules are ignored.
        viewModel.events.observe(this) { event ->
            when (event) {
                RankViewModel.Event.ShowTip -> {
                    val dialog = MessageDialog(this, 1)
                    dialog.setMessage(getString(R.string.text_ranking_tip))
                    dialog.show()
                }
                RankViewModel.Event.ShowRules -> {
                    // Resolves the H5 base URL once. When HttpConfig has none, a default built
                    // from the first configured domain is replaced by any value saved in
                    // MmkvStore, and the result is cached in HttpConfig.h5Url so later clicks skip
                    // this step.
                    var url = HttpConfig.h5Url
                    if (url == null) {
                        url = String.format(
                            "https://h5.%s/",
                            DomainConfig.domains[0]
                        )
                        val saved = MmkvStore.getString("domain_config.Base_H5_INAPP_Url", url)
                        if (saved != null) {
                            url = saved
                        }
                        HttpConfig.h5Url = url
                    }
                    // The rules path is appended directly to the base, so the base must end with a
                    // slash, as the built default does.
                    RouterHelper.navigateWithTwoParams(
                        "/model_base_common/H5WebActivity",
                        "title", "", "url", url + "rules/room-ranking.html"
                    )
                }
                else -> {}
            }
        }

        // Titles and fragments share index order: 0 is rich, 1 is charm and 2 is room.
        titles.add(getString(R.string.text_rich_list))
        titles.add(getString(R.string.text_charm_list))
        titles.add(getString(R.string.text_room_list))

        fragments.add(RankRichListFragment())
        fragments.add(RankCharmListFragment())
        // The room list comes from another module through ARouter. If that provider is not found,
        // the pager has only two pages.
        val provider = ARouter.getInstance().build("/model_room/providers/rank_room")
            .navigation() as IRoomRankProvider?
        if (provider != null) {
            fragments.add(provider.getRoomListFragment())
        }

        val mAdapter = FragmentsPagerAdapter(supportFragmentManager, fragments)
        binding.vpRanking.adapter = mAdapter
        // A limit equal to the page count keeps every page alive instead of rebuilding it after it
        // is swiped away.
        binding.vpRanking.offscreenPageLimit = fragments.size
        // This maps radio buttons to pages, and RankPageChangeListener does the reverse. The loop
        // stops because RadioGroup.check on the already checked id does nothing, and setting the
        // page that is already current selects nothing new.
        binding.miRanking.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.wealthRadio -> binding.vpRanking.currentItem = 0
                R.id.charmRadio -> binding.vpRanking.currentItem = 1
                R.id.roomRadio -> binding.vpRanking.currentItem = 2
            }
        }
        binding.vpRanking.addOnPageChangeListener(RankPageChangeListener(this))
    }

    override fun initData() = initParams()

    /** Told the page its radio listener selected; the pager has already moved there. */
    fun onTabSelected(position: Int) {}

    override fun initWindow() {
        super.initWindow()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, the system contrast scrim is turned off so the bar colour
            // chosen below shows as set.
            window.isNavigationBarContrastEnforced = false
        }
        setNavigationBarStyle(0)
    }

    /**
     * 设置底部导航栏风格
     */
    fun setNavigationBarStyle(style: Int) {
        // Any style except 1 sets the light navigation-bar appearance flag. Below API 26, where
        // that flag does not apply, such styles get a half-transparent black bar instead. Example:
        // style 0 on API 25 gives argb(128, 0, 0, 0), while style 1 on any level gives a
        // transparent bar.
        val useLightIcons = style != 1
        val flags = window.decorView
        WindowInsetsControllerCompat(window, flags).isAppearanceLightNavigationBars = useLightIcons
        window.navigationBarColor =
            if (useLightIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) Color.argb(
                128,
                0,
                0,
                0
            ) else Color.TRANSPARENT
    }

    companion object {
        /**
         * Page index used when the intent has no "type" extra, which selects the rich list.
         */
        const val DEFAULT_TYPE = 0
    }
}
