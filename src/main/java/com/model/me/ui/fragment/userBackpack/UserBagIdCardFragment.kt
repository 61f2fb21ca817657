/*
 * Shows the user's backpack items of type CUTE_ID_CARD in a three-column grid and lets one be
 * selected for giving, time extension or preview. Items come from the activity-scoped
 * UserBagViewModel: loadData asks it to load, and the idCardList observer fills the adapter and
 * toggles the empty view. A tap marks one item checked, stores it in selectedBean and calls
 * updateSelection, which shows or hides the bottom action layout. EventBus MallBean events and the
 * useResult stream later remove or unmark items; the bus subscription is made in initView and
 * dropped in onDestroy.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.widget.UserCardBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.MallBean
import com.cheers.samer.R
import com.model.me.ui.adapter.UserBagItemDecoration
import com.model.me.ui.adapter.userBackpack.UserBagAdapter
import com.model.me.ui.adapter.userBackpack.UserBagItemListener
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBagIdCardFragment : BaseUserBagFragment<ViewBinding>() {

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity; the give
     * and time buttons hand the selection over through its selectedBean.
     */
    val viewModel: UserBagViewModel by activityViewModels()

    private val adapter by lazy {
        UserBagAdapter()
    }

    /**
     * The one checked item, or null; kept in step with the adapter items' isCheckout flags and
     * read by updateSelection and both button handlers.
     */
    private var selectedBean: MallBean? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; each required child is then looked up in turn, and the first
        // one not found is named in the exception below.
        val view = inflater.inflate(R.layout.fragment_user_bag_id_card, null, false)
        // Remembers the id of the view being looked up, for the error message
        var missingId = R.id.clUserBackpackFragmentBuy
        val buyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clUserBackpackFragmentBuy)
        if (buyLayout != null) {
            missingId = R.id.clUserBackpackFragmentEmpty
            val emptyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clUserBackpackFragmentEmpty)
            if (emptyLayout != null) {
                missingId = R.id.ivUserBackpackFragmentEmpty
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivUserBackpackFragmentEmpty) != null) {
                    missingId = R.id.rvUserBackpackFragmentList
                    val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvUserBackpackFragmentList)
                    if (listView != null) {
                        missingId = R.id.tvUserBackpackExpirationTime
                        val expirationTimeText = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserBackpackExpirationTime)
                        if (expirationTimeText != null) {
                            missingId = R.id.tvUserBackpackGive
                            val giveText = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserBackpackGive)
                            if (giveText != null) {
                                missingId = R.id.tvUserBackpackUse
                                val useText = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserBackpackUse)
                                if (useText != null) {
                                    // The empty-state image only has to be present; it is not
                                    // passed to the binding.
                                    return UserCardBinding(view as ConstraintLayout, buyLayout, emptyLayout, listView,
                                        expirationTimeText, giveText, useText)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, e.g. a
        // layout without the RecyclerView fails naming rvUserBackpackFragmentList.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: MallBean) {
        // Only id-card events are handled; every adapter item with the event's id is removed.
        if (event.effectStoreType == "CUTE_ID_CARD") {
            var index = -1
            // Iterate over a copy so that removing from the list does not break the loop
            adapter.items.toList().forEach {
                if (event.id == it?.id) {
                    // The position is taken from the live list, which already lacks earlier
                    // removals, so it matches what removeAt expects.
                    index = adapter.items.indexOf(it)
                    // Removing the selected item clears the selection first, which hides the
                    // action layout.
                    if (it?.id == selectedBean?.id) {
                        selectedBean = null
                        updateSelection()
                    }
                    adapter.items.removeAt(index)
                }
            }
            if (index != -1) {
                adapter.notifyDataSetChanged()
            }
            // The empty view is updated even when nothing was removed.
            if (adapter.items.isEmpty()) {
                (binding as UserCardBinding).emptyLayout.visibility = View.VISIBLE
            } else {
                (binding as UserCardBinding).emptyLayout.visibility = View.GONE
            }
        }

    }

    override fun initView() {
        EventBus.getDefault().register(this)

        (binding as UserCardBinding).listView.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding as UserCardBinding).listView.addItemDecoration(UserBagItemDecoration(adapter))
        (binding as UserCardBinding).listView.adapter = adapter

    }

    override fun initData() {
        adapter.listener = object : UserBagItemListener {
            override fun onItemSelected(bean: MallBean?) {
                // Red items are reported through touchBadge before the early return below, so
                // tapping an already checked item still reports it.
                if (bean != null && bean.isRed) {
                    viewModel.touchBadge(bean, "CUTE_ID_CARD")
                }
                // Tapping the item that is already checked keeps it selected and changes nothing
                // more.
                if (bean?.isCheckout == true) {
                    return
                }
                // Unchecks every item so at most one stays checked; e.g. with A checked, tapping B
                // leaves only B checked and selectedBean set to B.
                adapter.items.iterator().forEach {
                    it?.isCheckout = false
                }
                // A null bean leaves every item unchecked, selectedBean null and the action layout
                // hidden.
                bean?.isCheckout = true
                selectedBean = bean
                updateSelection()
                adapter.notifyDataSetChanged()
            }

            override fun onPreview(bean: MallBean?) {
                // Preview opens only for the checked item, passed as the Serializable extra
                // "mallBean".
                if (bean?.isCheckout == true) {
                    ARouter.getInstance().build("/model_me/PreviewResourceActivity").withSerializable("mallBean", bean).navigation()
                }
            }

            override fun onClearSelection() {
                adapter.items.iterator().forEach {
                    it?.isCheckout = false
                }
                selectedBean = null
                updateSelection()
                adapter.notifyDataSetChanged()
            }
        }

        (binding as UserCardBinding).giveText.setOnClickListener {
            // With no selection the click does nothing; otherwise the selection is stored in the
            // shared view model before navigating.
            selectedBean?.let {
                viewModel.selectedBean = selectedBean
                ARouter.getInstance().build("/model_me/NewSendActivity")
                    .withString("resourceType", "CUTE_ID_CARD")
                    .navigation()
            }
        }
        (binding as UserCardBinding).timeText.setOnClickListener {
            // Same rule as the give button: needs a selection, which is stored in the view model
            // first.
            selectedBean?.let {
                viewModel.selectedBean = selectedBean
                ARouter.getInstance().build("/model_me/BagChatcardTimeActivity")
                    .withString("resourceType", "CUTE_ID_CARD")
                    .navigation()
            }
        }
    }

    override fun initListener() {
        viewModel.useResult.observe(this) {
            // Null results are ignored.
            if (it == null)
                return@observe
            if (it.effectStoreType == "CUTE_ID_CARD") {
                var index = -1
                // Every item with the used id has unselect called; the list is refreshed only if
                // one matched.
                adapter.items.forEachIndexed { position, bean ->
                    if (bean?.id == it.id) {
                        index = position
                        bean?.unselect()
                    }
                }
                if (index != -1) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.idCardList.observe(this) {
            // A null or empty result keeps the previous items; the view cache is sized to the item
            // count so every row's view stays cached.
            if (it != null && it.isNotEmpty()) {
                adapter.setItems(it)
            }
            (binding as UserCardBinding).listView.setItemViewCacheSize(adapter.items.size)
            if (adapter.items.isEmpty()) {
                (binding as UserCardBinding).emptyLayout.visibility = View.VISIBLE
            } else {
                (binding as UserCardBinding).emptyLayout.visibility = View.GONE
            }
        }
    }

    override fun loadData() {
        // The result arrives through the idCardList observer set up in initListener.
        viewModel.loadIdCardList()
    }
    private fun updateSelection() {
        // No selection hides the action layout and returns before any field of the bean is read.
        if (selectedBean == null) {
            (binding as UserCardBinding).buyLayout.visibility = View.GONE
            return
        }
        // isUserTransfer true disables the time button; false or null leaves it enabled.
        val enable = selectedBean?.isUserTransfer != true
        (binding as UserCardBinding).timeText.isEnabled = enable
        (binding as UserCardBinding).buyLayout.visibility = View.VISIBLE
        // The name text and selected bean go to setValidityText from the base class.
        setValidityText((binding as UserCardBinding).nameText, selectedBean)
    }
}
