/*
 * Shows a transaction history screen with two swipeable pages, coins first and diamonds second,
 * under a tab indicator and a title bar whose back button closes the activity. initData puts
 * today's year, month and day and the starting tab index into the shared view model, then builds
 * the pager, the indicator and the title bar. initListener keeps progressLiveData equal to the
 * selected page, so anything observing the shared view model sees tab changes. inflateBinding
 * looks up every required view in the inflated layout and builds the binding, and both init
 * methods read that binding.
 */
package com.model.room.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.PagerWithSeparatorBinding as ActivityWalletTransactionHistoryBinding
import views.ViewFinder as ViewBindingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.widget.NavigationBarHeightView
import com.cheers.samer.R
import com.model.room.ui.fragment.WalletCoinTransactionFragment
import com.model.room.ui.fragment.WalletDiamondTransactionFragment
import com.model.room.ui.viewmodel.WalletSharedViewModel
import com.model.room.utils.ColorUtils
import com.model.room.widgets.MagicIndicatorPageListener
import adapter.AdminPagerAdapter
import valretec.GiftDialogBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.Calendar

@Route(path = "/model_room/WalletTransactionHistoryActivity")
class WalletTransactionHistoryActivity : BaseActivity<ActivityWalletTransactionHistoryBinding>(), View.OnClickListener {

    companion object {
        /**
         * Index of the page reported as selected on start; 0 matches the ViewPager's own first
         * page, the coins list.
         */
        const val defaultTab = 0
    }

    val viewModel: WalletSharedViewModel by viewModels()
    /**
     * String resource ids of the tab titles, kept in the same order as fragments so index i titles
     * page i.
     */
    val tabTitles = ArrayList<Int>()
    val fragments = java.util.ArrayList<Fragment>()

    /**
     * The back button registers this listener in initData, and only its id closes the screen; any
     * other view routed here is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ibBack) {
            finish()
        }
    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun initData() {
        showLoading(true)
        val calendar = Calendar.getInstance()

        // The shared view model receives the current date under these names: the year here, then
        // the month and the day.
        viewModel.micIndexLiveData.setValue(calendar.get(Calendar.YEAR))
        // Calendar.MONTH counts from zero, so March reads as 2 and is stored as 3.
        viewModel.seatIndexLiveData.setValue(calendar.get(Calendar.MONTH) + 1)
        viewModel.dayLiveData.setValue(calendar.get(Calendar.DAY_OF_MONTH))

        // Clearing first keeps both lists at exactly two entries if initData runs again.
        tabTitles.clear()
        fragments.clear()
        tabTitles.add(R.string.voiceroom_text_coins)
        tabTitles.add(R.string.voiceroom_text_diamonds)
        fragments.add(WalletCoinTransactionFragment())
        fragments.add(WalletDiamondTransactionFragment())
        val adapter =
            AdminPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        // With two tabs the limit is 2, more than the one neighbour each page has, so neither
        // fragment is destroyed while swiping between them.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        val titleAdapter = WalletTransactionTabAdapter(this)
        commonNavigator.adapter = titleAdapter
        binding.indicator.navigator = commonNavigator
        // Lets the indicator follow swipes; selection changes from the pager reach the view model
        // only through the listener added in initListener.
        binding.viewPager.addOnPageChangeListener(
            MagicIndicatorPageListener(
                binding.indicator
            )
        )
        // Publishes the initial tab because onPageSelected does not fire for the page shown first.
        viewModel.progressLiveData.setValue(defaultTab)
        (binding.includeVoiceRoomTransactionDetails.primaryView as ImageButton).setOnClickListener(this)
        (binding.includeVoiceRoomTransactionDetails.primaryView as ImageButton).setImageResource(R.mipmap.ic_back_black)
        val titleView = binding.includeVoiceRoomTransactionDetails.secondaryView as TextView
        titleView.text =
            getString(R.string.voiceroom_text_transaction_details)
        titleView.setTextColor(
            ColorUtils.getColor(
                R.color.color_333333,
                titleView.context
            )
        )
    }

    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping to the diamonds page stores 1 here and swiping back stores 0.
                viewModel.progressLiveData.setValue(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWalletTransactionHistoryBinding {
        // Inflated without a parent, so the root gets no layout params from a container here.
        val view = inflater.inflate(R.layout.activity_wallet_transaction_history, null, false)
        // id of the first required view that could not be found, reported in the exception
        var missingId = R.id.bottomLine
        // Each lookup sets missingId first, so whichever check fails leaves its own id to be
        // reported. For example, a layout lacking the indicator falls out of the nested checks
        // with missingId at miVoiceRoomTransferDetails and throws at the end of the tbVoiceTitle
        // branch.
        if (ViewBindingUtils.findChildViewById(R.id.bottomLine, view) as NavigationBarHeightView? != null) {
            missingId = R.id.includeVoiceRoomTransactionDetails
            val includeView = ViewBindingUtils.findChildViewById(R.id.includeVoiceRoomTransactionDetails, view)
            if (includeView != null) {
                // Inside the included title bar, a separate includeMissingId is tracked, and its
                // name is resolved with the included view's resources.
                val includeRoot = includeView as ConstraintLayout
                var includeMissingId = R.id.ibBack
                val ibBack = ViewBindingUtils.findChildViewById(R.id.ibBack, includeView) as ImageButton?
                if (ibBack != null) {
                    includeMissingId = R.id.rightIv
                    // rightIv is only checked for presence; it is not passed to the binding.
                    if (ViewBindingUtils.findChildViewById(R.id.rightIv, includeView) as ImageButton? != null) {
                        includeMissingId = R.id.tvVoiceTitle
                        val tvVoiceTitle = ViewBindingUtils.findChildViewById(R.id.tvVoiceTitle, includeView) as TextView?
                        if (tvVoiceTitle != null) {
                            val titleBinding = GiftDialogBinding(includeRoot, ibBack, tvVoiceTitle, 3)
                            missingId = R.id.miVoiceRoomTransferDetails
                            val indicator = ViewBindingUtils.findChildViewById(
                                R.id.miVoiceRoomTransferDetails,
                                view
                            ) as MagicIndicator?
                            if (indicator != null) {
                                missingId = R.id.viewVoiceRoomTransactionDetails
                                val divider = ViewBindingUtils.findChildViewById(
                                    R.id.viewVoiceRoomTransactionDetails,
                                    view
                                )
                                if (divider != null) {
                                    missingId = R.id.vpVoiceRoomTransactionDetails
                                    val viewPager = ViewBindingUtils.findChildViewById(
                                        R.id.vpVoiceRoomTransactionDetails,
                                        view
                                    ) as ViewPager?
                                    if (viewPager != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with a cast error rather
                                        // than the missing-view message.
                                        return ActivityWalletTransactionHistoryBinding(
                                            view as ConstraintLayout,
                                            titleBinding,
                                            indicator,
                                            divider,
                                            viewPager
                                        )
                                    }
                                }
                            }
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
                // Reached when ibBack, rightIv or tvVoiceTitle is absent from the included title
                // bar.
                val resourceName = includeView.resources.getResourceName(includeMissingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Reached when bottomLine or the included title bar itself is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
