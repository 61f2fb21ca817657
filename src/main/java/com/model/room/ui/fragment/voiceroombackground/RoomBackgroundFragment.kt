/*
 * Shows the room background image and hosts at most one game child fragment, chosen by the room's
 * mic mode. Both room observers take the same path: map micMode to a GameType, load the
 * background, and then switch the game fragment. The RoomViewModel comes from RoomViewModelLazy.
 * On first access, RoomViewModelLazy also forwards the activity's room state into the view model's
 * service connection. The gameType field remembers the last type applied, so the next update can
 * tell whether the hosted fragment must change.
 */
package com.model.room.ui.fragment.voiceroombackground

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils.clearImage
import com.base.common.utils.loadImage
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import com.model.room.bean.GameType
import com.model.room.ui.activity.RoomActivity
import databinding.RoomBackgroundBinding
import viewmodel.RoomViewModel

class RoomBackgroundFragment : BaseFragment<RoomBackgroundBinding>() {
    /**
     * Created here, but the view model is only resolved when initView first reads value.
     */
    private val viewModelLazy = RoomViewModelLazy(this)

    /**
     * This tag locates the single game fragment inside flGame for removal or replacement.
     */
    private val fragmentTag = "voiceRoomGameFragmentTag"
    /**
     * Holds the last type given to switchGameFragment. It is null before any update and after a
     * room without a game type.
     */
    private var gameType: GameType? = null

    override fun createBinding(inflater: LayoutInflater): RoomBackgroundBinding {
        return RoomBackgroundBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.ivRoomBackground.clearImage()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        // The default background stays visible until roomInfo or roomUpdate first emits.
        mBinding.ivRoomBackground.setImageResource(R.mipmap.ic_room_bg_room_background_normber)
        viewModelLazy.value.roomInfo.observe(this) {
            // A null result from fromName selects the URL background and removes any hosted game
            // fragment.
            val type = GameType.fromName(it.micMode ?: "")
            loadBackground(this, it.bgUrl.resolveUrl(), it.bgType ?: "", type)
            switchGameFragment(this, type)
        }
        // Room updates read imageUrl where roomInfo reads bgUrl, but both follow the same two
        // steps.
        viewModelLazy.value.roomUpdate.observe(this) {
            val gameType = GameType.fromName(it.micMode ?: "")
            loadBackground(this, it.imageUrl.resolveUrl(), it.bgType ?: "", gameType)
            switchGameFragment(this, gameType)
        }
    }

    private fun switchGameFragment(fragment: RoomBackgroundFragment, gameType: GameType?) {
        if (gameType != null) {
            // Any tagged fragment is removed whenever the game key differs from the one applied
            // last time.
            if (this.gameType?.key != gameType.key) {
                val frag = childFragmentManager.findFragmentByTag(fragmentTag)
                if (frag != null) {
                    val ts = childFragmentManager.beginTransaction()
                    ts.remove(frag)
                    ts.commit()
                }
            }
            val oldClz = childFragmentManager.findFragmentByTag(fragmentTag)?.javaClass
            // A replace runs only when the tagged fragment's class differs from the type's
            // fragmentClass. With no tagged fragment, oldClz is null, so the replace always runs.
            if (oldClz != gameType.fragmentClass) {
                val ts = childFragmentManager.beginTransaction()
                ts.replace(R.id.flGame, gameType.fragmentClass, null, fragmentTag)
                ts.commit()
            }
        } else {
            // Without a game type, whatever game fragment is hosted gets removed.
            val frag = childFragmentManager.findFragmentByTag(fragmentTag)
            if (frag != null) {
                val ts = childFragmentManager.beginTransaction()
                ts.remove(frag)
                ts.commit()
            }
        }
        // Recorded after the transactions so the next call compares its key against this one.
        this.gameType = gameType
    }

    companion object {
        private fun loadBackground(
            fragment: RoomBackgroundFragment,
            url: String,
            fileType: String,
            type: GameType?
        ) {
            // A game type's bundled bgRes takes priority over the room URL and is sized at 180 by
            // 370 dp.
            if (type != null) {
                fragment.mBinding.ivRoomBackground.loadImage(
                    type.bgRes,
                    width = DensityUtils2.dpToPx(180),
                    height = DensityUtils2.dpToPx(370),
                    resetTarget = true
                )
            } else {
                val url = url.resolveUrl()
                // Background types containing "PAG" are not loaded from the URL; the default image
                // is shown instead.
                if (fileType.contains("PAG")) {
                    fragment.mBinding.ivRoomBackground.setImageResource(R.mipmap.ic_room_bg_room_background_normber)
                } else {
                    fragment.mBinding.ivRoomBackground.loadImage(
                        url,
                        placeholder = R.mipmap.ic_room_bg_room_background_normber,
                        width = DensityUtils2.dpToPx(180),
                        height = DensityUtils2.dpToPx(370),
                        resetTarget = true
                    )
                }
            }
        }
    }
}

/**
 * Creates the fragment's [RoomViewModel] on first access and keeps it in sync
 * with the room state published by the hosting [RoomActivity].
 */
class RoomViewModelLazy(private val fragment: Fragment) : Lazy<RoomViewModel> {
    /**
     * This stays null until the first read of value, and every later read returns it.
     */
    private var cached: RoomViewModel? = null

    override val value: RoomViewModel
        get() {
            // The cast runs before the cache check, so every read needs the fragment attached to a
            // RoomActivity.
            val activity = fragment.requireActivity() as RoomActivity
            val cachedViewModel = cached
            if (cachedViewModel != null) {
                return cachedViewModel
            }
            // The view model is scoped to the fragment's own ViewModelStore, not to the
            // activity's.
            val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)
                .get(RoomViewModel::class.java)
            // Registered once, on first access, against the fragment's lifecycle, so it outlives
            // view recreation.
            activity.roomModel().roomState.observe(fragment) { state ->
                if (state == null) {
                    // A null room state is reported as a disconnect. A non-null state is passed to
                    // onServiceConnected with a null first argument.
                    viewModel.serviceConnection.onServiceDisconnected(null)
                } else {
                    viewModel.serviceConnection.onServiceConnected(null, state)
                }
            }
            cached = viewModel
            return viewModel
        }

    override fun isInitialized(): Boolean = throw NullPointerException()
}
