/*
 * Hosts the coin and gift pickers as two child fragments in flFragment and switches between them
 * with show and hide rather than replacing them. initView adds both once, with coin visible and
 * gift hidden. initData attaches the tab listener that toggles visibility. isCoinTab records the
 * last tab applied, so a repeated event causes no transaction.
 */
package com.model.room.ui.dialog.lucky_bag

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import app.ui.binding.RadioPanelBinding as SendLuckyBagSelectCoinGiftParentBinding
import views.ViewFinder

internal class SendLuckyBagSelectCoinGiftParentFragment : BaseFragment<ViewBinding>() {

    /**
     * Both child fragments are created with this fragment and kept across view recreation, so
     * coinFragment.isAdded tells initView whether the children are already in place.
     */
    val coinFragment = SendLuckyBagCoinFragment()
    val giftFragment = SendLuckyBagGiftFragment()

    val parentBinding get() = mBinding as SendLuckyBagSelectCoinGiftParentBinding

    override fun initView() {
        // Sets the view's selected state, which is separate from the RadioButton's checked state
        // that the tab listener reacts to.
        parentBinding.firstRadio.isSelected = true
        // 添加两个Fragment,默认显示第一个
        if (coinFragment.isAdded) {
            // Already added, for example when the view is rebuilt while this fragment lives, so
            // adding them again is skipped.
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Child fragments the manager already holds, such as ones restored after recreation, are
        // removed first so that flFragment does not end up with two copies of each picker.
        childFragmentManager.fragments.forEach { fragmentTransaction.remove(it) }
        fragmentTransaction.add(R.id.flFragment, coinFragment, null)
        fragmentTransaction.add(R.id.flFragment, giftFragment, null)
        // 隐藏第二个
        fragmentTransaction.hide(giftFragment)
        // commit is asynchronous, so the children attach after initView returns.
        fragmentTransaction.commit()
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_send_lucky_bag_select_coin_gift_parent, null, false)
        var id = R.id.flFragment
        if (ViewFinder.findChildViewById<FrameLayout>(R.id.flFragment, view) != null) {
            id = R.id.rgTab
            val rgTab = ViewFinder.findChildViewById<RadioGroup>(R.id.rgTab, view)
            if (rgTab != null) {
                id = R.id.tvTabCoin
                val tvTabCoin = ViewFinder.findChildViewById<RadioButton>(R.id.tvTabCoin, view)
                if (tvTabCoin != null) {
                    id = R.id.tvTabGift
                    val tvTabGift = ViewFinder.findChildViewById<RadioButton>(R.id.tvTabGift, view)
                    if (tvTabGift != null) {
                        return SendLuckyBagSelectCoinGiftParentBinding(view as ConstraintLayout, rgTab, tvTabCoin, tvTabGift)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        parentBinding.tabGroup.setOnCheckedChangeListener { group, checkId ->
            // 使用hide,show做fragment切换
            val isCoinTab = checkId == R.id.tvTabCoin
            // isCoinTab starts as null, so the first event always runs a transaction. After that,
            // a repeat of the same tab returns early.
            if (this.isCoinTab == isCoinTab) {
                return@setOnCheckedChangeListener
            }
            this.isCoinTab = isCoinTab
            val transaction = childFragmentManager.beginTransaction()
            if (isCoinTab) {
                transaction.show(coinFragment)
                transaction.hide(giftFragment)
            } else {
                transaction.hide(coinFragment)
                transaction.show(giftFragment)
            }
            transaction.commit()
        }
    }

    /**
     * Stays null until the first tab change; the default coin-visible state set in initView is not
     * recorded here.
     */
    var isCoinTab: Boolean? = null

    override fun initListener() {

    }
}
