/*
 * Shows the outcome of a lucky bag as a centered dialog that can be opened by route path. On setup
 * it reads the bag id and type from its arguments, starts an SVGA animation and asks the view
 * model for either the taker's result or the sender's list. It then renders whatever the view
 * model's LiveData emits. The emitted data fills an avatar, a name line, a title and either a
 * winners list or an empty-state message. createBinding inflates the layout and checks each
 * required view. A private Lazy creates the view model and, on its first read, feeds the host
 * activity's room state into it.
 */
package com.model.room.ui.dialog.lucky_bag

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.dp2px
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.lucky_bag.LuckBagResultAdapter
import com.model.room.ui.viewmodel.lucky_bag.LuckBagResultViewModel

import app.ui.binding.RoomSvgaListBinding as DialogLuckBagResultBinding
import views.ViewFinder
@Route(path = "/model_room/LuckBagResultDialog")
class LuckBagResultDialog : BaseDialogFragment<DialogLuckBagResultBinding>() {

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Built on first access, which is in initView when it is attached to the list; the observer
     * then reuses this same instance for setList and setEmptyView.
     */
    private val adapter: LuckBagResultAdapter by lazy {
        LuckBagResultAdapter()
    }

    /**
     * Both are read once from the argument keys "luckBagId" and "type" in initView; bagType also
     * picks the branch the observer takes later.
     */
    private var luckBagId: String? = null
    private var bagType: String? = null

    private val viewModel: LuckBagResultViewModel by ViewModelLazy(this)

    override fun initView() {
        luckBagId = arguments?.getString("luckBagId")
        bagType = arguments?.getString("type")
        // The animation is started for every type, including unknown ones that trigger no request.
        binding.svga.loadSvgaAsset("room_lucky_bag.svga")
        // Type "1" loads the taker's result and "2" the sender's list of takers; for any other or
        // missing type, neither request is made here.
        if (bagType == "1") {
            viewModel.getLuckBagReceiveResult(luckBagId ?: "")
        } else if (bagType == "2") {
            viewModel.getLuckBagReceiveList(luckBagId ?: "")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The fragment itself is the lifecycle owner; a null emission leaves every view as it was.
        viewModel.luckBagLiveData.observe(this) {
            binding.apply {
                if (it != null) {
                    // The avatar is loaded at 77 dp in both width and height.
                    ivAvatar.loadImageWithPlaceholder(it.avatar.resolveUrl(), 77f.dp2px(), 77f.dp2px())
                    subtitleMarquee.text = String.format(getStringById(R.string.voiceroom_text_lucky_bag_result_name_format), it.nickname)
                    if (bagType == "1") {
                        adapter.setList(it.winners)
                        titleMarquee.text = getStringById(R.string.voiceroom_text_congratulations_on_grabbing_the_lucky_bag)
                        // This leaves only this callback, so for type "1" the status checks below
                        // are skipped.
                        return@observe
                    }
                    // For the sender, an expired bag that was taken gets the list plus a
                    // returned-remainder title. An expired bag with isReceive other than "YES"
                    // gets the empty-state view instead.
                    if (it.status == "EXPIRED") {
                        if (it.isReceive == "YES") {
                            adapter.setList(it.winners)
                            if (it.type == "GOLD") {
                                titleMarquee.text = String.format(getStringById(R.string.voiceroom_text_coins_have_been_returned_to_you_fromat), it.remainder)
                            } else if (it.type == "GIFT") {
                                titleMarquee.text = String.format(getStringById(R.string.voiceroom_text_diamonds_have_been_returned_to_you_fromat), it.remainder)
                            }
                        } else {
                            // The root is passed only to supply layout params; with attachToRoot
                            // false, the adapter is what shows this view.
                            val view = layoutInflater.inflate(R.layout.dialog_luck_bag_result_empty, binding.root as ViewGroup, false)
                            val tvLuckBagResultMsg = ViewFinder.findChildViewById(R.id.tvLuckBagResultMsg, view) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvLuckBagResultMsg)
                                )
                            // The cast requires the empty layout's root to be a ConstraintLayout,
                            // or it throws ClassCastException.
                            adapter.setEmptyView(view as ConstraintLayout)
                            if (it.type == "GOLD") {
                                titleMarquee.text = ""
                                // number fills the first format slot and remainder the second; the
                                // title is blanked so the message appears only in the empty view.
                                tvLuckBagResultMsg.text = getStringById(R.string.voiceroom_text_luck_bag_gold_returned_fromat).format(it.number, it.remainder)
                            } else if (it.type == "GIFT") {
                                titleMarquee.text = ""
                                tvLuckBagResultMsg.text = getStringById(R.string.voiceroom_text_luck_bag_gift_returned_fromat).format(it.number, it.remainder)
                            }
                        }
                    } else {
                        // A bag that is not expired, whatever its type, shows its winners under a
                        // fixed title.
                        adapter.setList(it.winners)
                        titleMarquee.text = getStringById(R.string.voiceroom_text_the_above_users_have_won_your_lucky_bag)
                    }
                }
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogLuckBagResultBinding {
        // The group parameter is not used; the layout is inflated with no parent.
        val view = layoutInflater.inflate(R.layout.dialog_luck_bag_result, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.ivLuckBagResult
        // Only the presence of this view is checked; it is not passed into the binding.
        if ((ViewFinder.findChildViewById(R.id.ivLuckBagResult, view) as ImageView?) != null) {
            missingId = R.id.ivLuckBagResultAvatar
            val ivAvatar = ViewFinder.findChildViewById(R.id.ivLuckBagResultAvatar, view) as ImageView?
            if (ivAvatar != null) {
                missingId = R.id.rvLuckyBagResultList
                val recyclerView = ViewFinder.findChildViewById(R.id.rvLuckyBagResultList, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.svgaLuckyBagResult
                    val svga = ViewFinder.findChildViewById(R.id.svgaLuckyBagResult, view) as MySvgaImageView?
                    if (svga != null) {
                        missingId = R.id.tvLuckyBagResultDes
                        val tvDes = ViewFinder.findChildViewById(R.id.tvLuckyBagResultDes, view) as MarqueeTextView?
                        if (tvDes != null) {
                            missingId = R.id.tvLuckyBagResultName
                            val tvName = ViewFinder.findChildViewById(R.id.tvLuckyBagResultName, view) as MarqueeTextView?
                            if (tvName != null) {
                                missingId = R.id.viewLuckBagResultBottom
                                val bottomView: View? = ViewFinder.findChildViewById(R.id.viewLuckBagResultBottom, view)
                                if (bottomView != null) {
                                    // The view ids are mapped positionally onto the binding's
                                    // constructor parameters in this order.
                                    return DialogLuckBagResultBinding(
                                        view as ConstraintLayout, ivAvatar, recyclerView, svga, tvDes, tvName,
                                        bottomView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if the avatar is absent, missingId was
        // already set to ivLuckBagResultAvatar, so that name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Stands in for a property delegate so that creating the view model can also hook it to the
     * activity's room state.
     */
    private class ViewModelLazy(private val fragment: Fragment) : Lazy<LuckBagResultViewModel> {
        private var cached: LuckBagResultViewModel? = null

        override val value: LuckBagResultViewModel
            get() {
                // This runs on every read, even after caching, so reading the property throws if
                // the fragment is detached or hosted by an activity other than RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                // The provider is keyed to this fragment's ViewModelStore, so repeated creation
                // returns the same instance while that store lives.
                return cached ?: ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(LuckBagResultViewModel::class.java)
                    .also {
                        cached = it
                        // This runs only on the first read, because the cached value is set just
                        // before it. The observer follows the fragment, not one of its views.
                        activity.viewModel.roomState.observe(fragment) { binder ->
                            if (binder == null) {
                                // A null room state clears the binder; any other value replaces
                                // it.
                                it.clearBinder()
                            } else {
                                it.binder = binder
                            }
                        }
                    }
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }
}
