/*
 * Hosts a two-page wallet screen. A ViewPager holds a fragment resolved through ARouter and a
 * WalletDiamondFragment, and a MagicIndicator tab strip follows it through a page-change listener.
 * The starting page comes from the "index" intent extra. The shared WalletViewModel reloads the
 * wallet on every resume and on each PayStateEvent that carries a charge bean, and its loading
 * LiveData drives the loading display. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.model.room.ui.activity

import adapters.AdminPagerAdapter
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.LogPoint
import com.base.common.utils.log.LogUtil
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.fragment.WalletDiamondFragment
import com.model.room.ui.viewmodel.WalletViewModel
import com.model.room.widgets.MagicIndicatorPageListener
import app.ui.binding.ImageButtonPagerBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder as ViewLookup
@Route(path = "/model_room/WalletActivity")
class WalletActivity:BaseActivity<ImageButtonPagerBinding>() {

    private val walletViewModelLazy by viewModels<WalletViewModel>()
    private val TAG = "充值"

    override fun initObserver() {
        // A null loading value is treated as false, so the loading display is hidden.
        walletViewModelLazy.loading.observe(this) { showLoading(it ?: false) }
    }

    /**
     * Fragments and titles are filled in the same order, so index i of each list describes the
     * same page.
     */
    private val fragments = ArrayList<Fragment>()
    val titles = ArrayList<Int>()
    /**
     * Starting page, replaced by the intent extra in initData before it is applied to the pager.
     */
    private var currentIndex = DEFAULT_INDEX


    // Binds the inflated layout by hand and fails with the resource name of the first missing child view.
    override fun inflateBinding(layoutInflater: LayoutInflater): ImageButtonPagerBinding {
        val view = layoutInflater.inflate(R.layout.activity_wallet, null, false)
        // This id is updated before each lookup so the error names the first missing view. For
        // example, if the MagicIndicator is absent, id holds miVoiceRoomWallet when the chain
        // stops.
        var id = R.id.ibVoiceRoomWalletDetails
        val ibVoiceRoomWalletDetails = ViewLookup.findChildViewById(R.id.ibVoiceRoomWalletDetails, view) as ImageView?
        if (ibVoiceRoomWalletDetails != null) {
            id = R.id.ibVoiceWalletBack
            val ibVoiceWalletBack = ViewLookup.findChildViewById(R.id.ibVoiceWalletBack, view) as ImageButton?
            if (ibVoiceWalletBack != null) {
                id = R.id.miVoiceRoomWallet
                val miVoiceRoomWallet = ViewLookup.findChildViewById(R.id.miVoiceRoomWallet, view) as MagicIndicator?
                if (miVoiceRoomWallet != null) {
                    id = R.id.sbvVoiceRoomWalletBar
                    // The status bar view only has to exist; it is not passed into the binding.
                    if ((ViewLookup.findChildViewById(R.id.sbvVoiceRoomWalletBar, view) as StatusBarView?) != null) {
                        id = R.id.vpVoiceRoomWallet
                        val vpVoiceRoomWallet = ViewLookup.findChildViewById(R.id.vpVoiceRoomWallet, view) as ViewPager?
                        if (vpVoiceRoomWallet != null) {
                            // The root cast assumes the layout's top element is a ConstraintLayout
                            // and throws otherwise.
                            return ImageButtonPagerBinding(view as ConstraintLayout, ibVoiceRoomWalletDetails,
                                ibVoiceWalletBack, miVoiceRoomWallet, vpVoiceRoomWallet)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        setImmersive(true)
        EventBus.getDefault().register(this)
        currentIndex = intent.getIntExtra("index", DEFAULT_INDEX)
        // Clearing first keeps a repeated initData call from adding duplicate pages and titles.
        titles.clear()
        fragments.clear()
        titles.add(R.string.voiceroom_text_wallets)
        titles.add(R.string.voiceroom_text_diamonds)
        // The cast throws if the route yields null or anything other than a Fragment.
        fragments.add(ARouter.getInstance().build("/model_room/OfficialWalletFragment").navigation() as Fragment)
        fragments.add(WalletDiamondFragment())
        val pagerAdapter = AdminPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        val navigator = CommonNavigator(this@WalletActivity).apply {
            adapter = WalletTabAdapter(this@WalletActivity)
        }
        binding.magicIndicator.navigator = navigator
        // Forwards pager scroll and selection to the tab strip so both show the same page.
        binding.viewPager.addOnPageChangeListener(MagicIndicatorPageListener(binding.magicIndicator))
        // ViewPager clamps out-of-range values, so an index of 5 with two pages lands on the last
        // page.
        binding.viewPager.currentItem = currentIndex
    }

    override fun initListener() {
        binding.apply {
            ibVoiceWalletBack.setOnClickListener(BackClickListener(this@WalletActivity, 2))
            ibVoiceRoomWalletDetails.setOnClickListener(ChatMenuClickListener(8))
        }
    }


    //充值返回成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(payStateEvent: PayStateEvent?) {
        // Both log calls run for every event, including events without a charge bean.
        LogPoint.log("Google充值", "派币成功,刷新余额")
        LogUtil.logInfo(TAG, "派币成功,刷新余额")
        payStateEvent?.apply {
            // Only events carrying a chargeBean cause the balance to be reloaded.
            if (chargeBean != null) {
                walletViewModelLazy.loadWallet()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in initData, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initData, so the balance is fetched
        // each time the screen comes back.
        walletViewModelLazy.loadWallet()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
