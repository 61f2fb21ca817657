/*
 * A bottom sheet in which the user picks a PK duration from a three-column grid. inflateBinding
 * builds the view binding by hand from dialog_room_pk_start, and bindData then wires up the grid
 * with its ItemClickListener, the Del, More and read views, and asks the view model for the
 * duration list. When the list arrives, its first entry is pre-chosen and stored in selectedItem;
 * ItemClickListener replaces that choice on later taps. RoomPkViewModelLazy creates the view model
 * and binds it to the room service of the hosting RoomActivity.
 */
package com.model.room.ui.dialog.pk

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drarotia.PkDurationBean
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.widget.NavigationBarHeightView
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.RoomPkReadTimeAdapter
import com.model.room.ui.viewmodel.pk.RoomPkStartViewModel
import app.ui.binding.ConstraintImagesListBinding
import views.ViewFinder

class RoomPkStartDialog : BaseDialogFragment<ConstraintImagesListBinding>() {

    /**
     * The first access must come after the view exists, because the lazy observes through
     * viewLifecycleOwner and casts the activity to RoomActivity.
     */
    val viewModel: RoomPkStartViewModel by RoomPkViewModelLazy(this)
    val voiceRoomPkReadTimeAdapter = RoomPkReadTimeAdapter()
    /**
     * Null until a non-empty list has loaded.
     */
    var selectedItem: PkDurationBean? = null

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun isOutsideCancelable(): Boolean? = true
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintImagesListBinding {
        val view = inflater.inflate(R.layout.dialog_room_pk_start, null, false)
        // Each required child is looked up in turn; the first missing one is reported by name
        var missingId = R.id.bottomLine
        if (ViewFinder.findChildViewById(R.id.bottomLine, view) as NavigationBarHeightView? != null) {
            missingId = R.id.ivPkBg
            if (ViewFinder.findChildViewById(R.id.ivPkBg, view) as ImageView? != null) {
                missingId = R.id.ivVoiceRoomPkReadDel
                val readDelView = ViewFinder.findChildViewById(R.id.ivVoiceRoomPkReadDel, view) as ImageView?
                if (readDelView != null) {
                    missingId = R.id.ivVoiceRoomPkReadMore
                    val readMoreView = ViewFinder.findChildViewById(R.id.ivVoiceRoomPkReadMore, view) as ImageView?
                    if (readMoreView != null) {
                        missingId = R.id.rvVoiceRoomPkReadTime
                        val readTimeList = ViewFinder.findChildViewById(R.id.rvVoiceRoomPkReadTime, view) as RecyclerView?
                        if (readTimeList != null) {
                            missingId = R.id.tvSetTimeTitle
                            if (ViewFinder.findChildViewById(R.id.tvSetTimeTitle, view) as TextView? != null) {
                                missingId = R.id.tvVoiceRoomPkRead
                                val readTextView = ViewFinder.findChildViewById(R.id.tvVoiceRoomPkRead, view) as TextView?
                                if (readTextView != null) {
                                    // Only the root, Del, More, list and read views go into the
                                    // binding; bottomLine, ivPkBg and tvSetTimeTitle are checked
                                    // for presence but not kept.
                                    return ConstraintImagesListBinding(
                                        view as ConstraintLayout,
                                        readDelView,
                                        readMoreView,
                                        readTimeList,
                                        readTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the last lookup attempted; for example, if ivPkBg is absent, the
        // exception reports ivPkBg.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = voiceRoomPkReadTimeAdapter
        voiceRoomPkReadTimeAdapter.setOnItemClickListener(ItemClickListener(this, 1))
        binding.ivVoiceRoomPkReadDel.setOnClickListener(RoomPkStartClickListener(this, 1))
        binding.ivVoiceRoomPkReadMore.setOnClickListener(ChatMenuClickListener(12))
        binding.text.setOnClickListener(RoomPkStartClickListener(this, 0))
        viewModel.getReadInfo()
        // Observed with the dialog itself as lifecycle owner, and each new list replaces the
        // previous choice.
        viewModel.roomList.observe(this) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    // Marking the first entry makes selectedItem valid before any tap; an empty
                    // list leaves selectedItem as it was.
                    it[0]?.isChoose = true
                    selectedItem = it[0]
                }
                // A null list is skipped, while an empty list clears the grid.
                readTimeAdapter.setList(it)
            }
        }
    }

    // Creates the view model once and keeps it in step with the room state of the hosting RoomActivity
    private class RoomPkViewModelLazy(private val fragment: Fragment) : Lazy<RoomPkStartViewModel> {
        /**
         * Holds the single instance so that later accesses don't register another observer.
         */
        private var cachedViewModel: RoomPkStartViewModel? = null

        override val value: RoomPkStartViewModel
            get() {
                val roomActivity = fragment.requireActivity() as RoomActivity
                var viewModel = cachedViewModel
                // Built only on the first access; every later access returns the cached instance.
                if (viewModel == null) {
                    val newViewModel = ViewModelProvider(
                        fragment.viewModelStore, fragment.defaultViewModelProviderFactory
                    )[RoomPkStartViewModel::class.java]
                    // A null room service clears the view model's binder and a non-null one binds
                    // it; this lasts as long as the dialog's view.
                    roomActivity.viewModel.roomServiceLiveData.observe(fragment.viewLifecycleOwner) {
                        if (it == null) {
                            newViewModel.clearBinder()
                        } else {
                            newViewModel.bindRoom(it)
                        }
                    }
                    cachedViewModel = newViewModel
                    viewModel = newViewModel
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    /**
     * Another name for voiceRoomPkReadTimeAdapter, used by the list observer.
     */
    private val readTimeAdapter: RoomPkReadTimeAdapter
        get() = voiceRoomPkReadTimeAdapter
}
