/*
 * Plays gift hit-effect animations one at a time in a VAP view and fills the animation's
 * "profile1" image slot with the sender's avatar. Gifts arrive through the GiftViewModel's
 * roomInfo LiveData and join a FIFO queue. playNext starts one only while canPlayNext is true, and
 * the animation listener's onFinish or onStop reopens the gate and pulls the next gift. The queue
 * is emptied when the mic state stops being restricted or when sending ends. The view models come
 * from a custom Lazy that also connects the fragment-scoped GiftViewModel to the activity's binder
 * LiveData.
 */
package com.model.room.ui.fragment.gift

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import drarotia.GiftHitEffectInfoBean as GiftItem
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.OssUrlUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout
import com.base.common.widget.svga.SvgaAnimListener
import com.base.common.widget.vap.VapAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.gift.GiftViewModel
import com.tencent.qgame.animplayer.mix.Resource
import app.ui.binding.AspectGiftBinding as FragmentRoomAnimBatter17Binding
import sadvswpzmer.IFetchResource as FetchResourceListener

class RoomAnimBatter17Fragment : BaseFragment<ViewBinding>() {

    /**
     * Both this property and secondGiftViewModelLazy look up GiftViewModel::class.java in this
     * fragment's own store, so they hand back the same instance.
     */
    private val giftViewModel by voiceRoomViewModels<GiftViewModel>()
    private val secondGiftViewModelLazy by voiceRoomViewModels<GiftViewModel>()
    private val roomViewModel by activityViewModels<RoomViewModel>()

    /**
     * Gifts waiting to play. Items are taken from index 0, so they play in arrival order.
     */
    private val queue = mutableListOf<GiftItem>()
    /**
     * This is false while an animation runs. playNext clears it, and only onFinish or onStop set
     * it back to true.
     */
    private var canPlayNext = true
    /**
     * fetchImage reads the avatar from this gift, so it has to be assigned before startPlay asks
     * for resources.
     */
    private var currentGift: GiftItem? = null

    override fun createBinding(inflate: LayoutInflater): ViewBinding {
        val view = inflate.inflate(R.layout.fragment_room_anim_batter17, null, false)
        val vapView = ViewBindings.findChildViewById<VapAnimationView>(view, R.id.vapFragmentBatterAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.vapFragmentBatterAnim))
            )
        // The layout root must be an AspectRatioConstraintLayout, otherwise this cast throws.
        return FragmentRoomAnimBatter17Binding(view as AspectRatioConstraintLayout, vapView)
    }

    override fun initView() {

    }

    override fun initListener() {
        (binding as FragmentRoomAnimBatter17Binding).vapFragmentBatterAnim.setAnimListener(object : SvgaAnimListener {
            override fun onStart() {}
            override fun onFinish() {
                canPlayNext = true
                playNext()
            }
            override fun onStop() {
                canPlayNext = true
                playNext()
            }
        })
        (binding as FragmentRoomAnimBatter17Binding).vapFragmentBatterAnim.setFetchResource(object : FetchResourceListener {
            override fun fetchImage(resource: Resource, callback: (Bitmap?) -> Unit) {
                // Only the "profile1" tag is handled here. Other image tags get no callback call.
                if (resource.tag == "profile1") {
                    // The avatar is resized on the server to 66dp square, the same size as the
                    // Glide target below.
                    val imageUrl = OssUrlUtils.resizeUrl(
                        currentGift?.avatar.resolveUrl(), DensityUtils2.dp2px(66f), DensityUtils2.dp2px(66f)
                    )
                    Glide.with(requireActivity()).asBitmap().centerCrop().load(imageUrl)
                        .into(object : CustomTarget<Bitmap>(DensityUtils2.dp2px(66f), DensityUtils2.dp2px(66f)) {
                            override fun onLoadFailed(errorDrawable: Drawable?) { callback(null) }
                            // A cleared load also reports null to the player.
                            override fun onLoadCleared(placeholder: Drawable?) { callback(null) }
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { callback(resource) }
                        })
                }
            }

            override fun fetchText(resource: Resource, callback: (String) -> Unit) {

            }

            override fun releaseResource(errors: ArrayList<Resource>) {

            }

        })
    }

    override fun initData() {
        // Pending gifts are dropped only when isRestricted() returns false. A null state or a true
        // result leaves the queue as it is.
        roomViewModel.micState.observe(this) { if (it?.isRestricted() == false) queue.clear() }
        secondGiftViewModelLazy.roomInfo.observe(this) { gift ->
            if (roomViewModel.micState.value?.isRestricted() != false) {
                if (gift != null) {
                    queue.add(gift)
                    playNext()
                }
            }
        }
        // Stopping sending drops only the waiting gifts. Any animation already started keeps
        // playing.
        giftViewModel.isSending.observe(this) { if (!it) queue.clear() }
    }

    // Starts the next queued gift animation once the previous one has ended.
    private fun playNext() {
        // While an animation is playing, calls made from the observer only enqueue, and the
        // listener resumes the queue later.
        if (queue.isEmpty() || !canPlayNext) return
        canPlayNext = false
        currentGift = queue.removeAt(0)
        (binding as FragmentRoomAnimBatter17Binding).vapFragmentBatterAnim.startPlay(currentGift?.hitNumEffectUrl)
    }

    @MainThread
    private inline fun <reified VM : ViewModel> Fragment.voiceRoomViewModels(): Lazy<VM> =
        GiftViewModelLazyAlt(this)

    /**
     * Lazy that builds the GiftViewModel on first read and ties it to the activity's binder
     * stream.
     */
    class GiftViewModelLazyAlt<VM : ViewModel>(private val fragment: Fragment) : Lazy<VM> {
        private var cachedViewModel: VM? = null
        override val value: VM get() {
            // The host must be a RoomActivity. The observer follows the fragment, not one view.
            val activity = fragment.requireActivity() as RoomActivity
            val cached = cachedViewModel
            if (cached != null) return cached
            val factory = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)
            @Suppress("UNCHECKED_CAST")
            val newValue = factory.get(GiftViewModel::class.java) as VM
            // A null binder clears the view model's binder, and a non-null one binds it. The
            // observer is bound to the fragment's lifecycle.
            activity.viewModel.binderLiveData.observe(fragment) {
                if (it == null) { (newValue as GiftViewModel).clearBinder() }
                else { (newValue as GiftViewModel).onBindService(it) }
            }
            // Caching means each Lazy registers its binder observer only once.
            cachedViewModel = newValue
            return newValue
        }
        override fun isInitialized(): Boolean = throw NullPointerException()
    }
}
