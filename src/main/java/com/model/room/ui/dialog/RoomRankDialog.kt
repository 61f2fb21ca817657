/*
 * A bottom-anchored dialog for the current room that shows a ranked user list from
 * RoomRankViewModel and a per-second countdown for the selected period. initView stores the room
 * id in the view model, wires the radio group and adapter, then asks for both the ranking and the
 * countdown. observeLiveData feeds the list into the adapter and starts the ticker from the day or
 * week value that matches the checked tab. onDestroyView stops the ticker and detaches the
 * adapter, and createViewBinding inflates the layout by hand, failing on the first absent required
 * child.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DateUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.widget.GradientShadowTextView
import com.base.common.widget.RankCountDownLayout
import com.base.network.http.ThreadTransformer
import com.cheers.samer.R
import com.model.login.ui.activity.RadioCheckedChangeListener
import com.model.room.ui.adapter.RoomRankAdapter
import com.model.room.ui.viewmodel.RoomRankViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.dialog.voiceroom.RoomUserInfoCardDialog as RoomUserDialog
import com.model.room.ui.dialog.voiceroom.RoomUserInfoCardDialog as BottomRoomMenuDialog
import app.ui.binding.RankTabBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import views.ViewFinder as ChildViewFinder
import java.util.concurrent.TimeUnit

class RoomRankDialog : BaseDialogFragment<RankTabBinding>() {

    private val rankViewModelLazy = viewModels<RoomRankViewModel>()
    private val roomViewModelLazy = activityViewModels<RoomViewModel>()
    val rankAdapter = RoomRankAdapter()
    /**
     * Seconds left as shown in the label; the ticker lowers it by one per second and stops
     * lowering it at zero.
     */
    private var countDownSeconds: Long = 0L
    /**
     * Non-null while a ticker runs; startCountDown uses it to avoid starting a second one.
     */
    private var countDownDisposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = requireActivity().window
        val root = window.decorView
        // The decor view reports height 0 before layout, so the display height is used instead.
        val realHeight = root.height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        val navBottom = ViewCompat.getRootWindowInsets(root)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.bottom
            ?: 0

        val visibleHeight = realHeight - navBottom
        // Example: realHeight 2400 and navBottom 120 give 2280 visible and a 1915 target;
        // coerceAtLeast(1) keeps the base from being zero or negative.
        val targetHeight = (visibleHeight.coerceAtLeast(1) * 0.84f).toInt()

        binding.avatar.layoutParams =
            (binding.avatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The margin is the target minus dp(310f), clamped to between 0 and dp(92f); if
                // those are 930 and 276, a 1915 target gives 985, clamped to 276.
                topMargin = (targetHeight - ScreenUtils.dp(310f)).coerceIn(0, ScreenUtils.dp(92f))
            }
        // Applies the computed height to the dialog's own window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight)
    }

    override fun onDestroyView() {
        // The ticker writes to binding, so it is disposed before the view goes away.
        countDownDisposable?.dispose()
        countDownDisposable = null
        ImageViewUtils.clear(binding.ivBg)
        // The adapter is a fragment field that outlives the view, so it is detached from the list
        // here.
        binding.rankList.adapter = null
        super.onDestroyView()
    }

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0f
    override fun isCancelableOutside(): Boolean? = true

    val rankViewModel by rankViewModelLazy

    override fun initView() {
        // Without a room id there is nothing to rank; the dialog closes and setup stops.
        // observeLiveData makes the same check and skips observing.
        val roomId = roomViewModelLazy.value.roomInfo.value?.roomId ?: run {
            dismissAllowingStateLoss()
            return
        }

        rankViewModel.roomId = roomId

        // English shows the avatar and hides the title text, other locales the reverse; INVISIBLE
        // keeps the space of the hidden view.
        val isEnglish = resources.configuration.locales[0].language == "en"
        binding.avatar.visibility = if (isEnglish) View.VISIBLE else View.INVISIBLE
        binding.titleText.visibility = if (isEnglish) View.INVISIBLE else View.VISIBLE

        ImageViewUtils.loadResourceImage(binding.ivBg, R.mipmap.ic_room_wealth_rank_scene)

        // Shows zero until the countdown data arrives.
        binding.countdown.setText(DateUtils2.formatElapsedHms(0))

        // Switches the ranking type and the countdown (day, week, none for the total).
        binding.radioGroup.setOnCheckedChangeListener(RadioCheckedChangeListener(this, 4))

        binding.rankList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rankAdapter
        }

        // Loads the daily ranking first.
        setStatisticType(RoomRankViewModel.RankingStatisticType.DAY)

        // A tap opens the user card for that row; a null userId becomes an empty string.
        rankAdapter.setOnItemClickListener { _, _, pos ->
            RoomUserDialog().apply {
                setUserId(rankAdapter.data[pos].userId.orEmpty())
            }.show(parentFragmentManager, BottomRoomMenuDialog::class.simpleName)
        }

        rankViewModel.loadRankCountDown()
    }

    /**
     * The type is set before the reload so the request uses the new type.
     */
    fun setStatisticType(type: RoomRankViewModel.RankingStatisticType) {
        rankViewModel.statisticType = type
       rankViewModel.loadVoiceRoomRanking()
    }


    override fun observeLiveData(viewLifecycleOwner: LifecycleOwner) {
        roomViewModelLazy.value.roomInfo.value?.roomId ?: return
        rankViewModel.rankList.observe(viewLifecycleOwner) { list ->
            if ((list.isNullOrEmpty()) && rankAdapter.emptyLayout == null) {
                rankAdapter.setEmptyView(
                    R.layout.view_room_empty_no_list,
                    binding.rankList
                )
            }
            rankAdapter.setNewData(list)
        }
        // The checked tab picks the day or week value; the total tab only hides the countdown, and
        // with no tab checked nothing changes.
        rankViewModel.countDown.observe(viewLifecycleOwner) { countDown ->
            val isChecked = binding.tabDaily.isChecked
            if (isChecked) {
                startCountDown(countDown?.day)
                binding.llRankRoomTopCountDown.isVisible = true
            } else if (binding.tabWeekly.isChecked) {
                startCountDown(countDown?.week)
                binding.llRankRoomTopCountDown.isVisible = true
            } else if (binding.rbTotal.isChecked) {
                binding.llRankRoomTopCountDown.isVisible = false
            }
        }
    }

    fun startCountDown(seconds: Long?) {
        // Negative values become 0, and null also shows 0.
        countDownSeconds = seconds?.coerceAtLeast(0L) ?: 0L
        binding.countdown.setText(DateUtils2.formatElapsedHms(countDownSeconds))

        // A null value starts no ticker. When one already runs, only countDownSeconds is reset,
        // and the running ticker counts on from it.
        if (seconds == null || countDownDisposable != null) return

        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .compose(ThreadTransformer.applySchedulers())
            .subscribe {
                // Each tick also lowers the view model's day, week and month values, so a later
                // read of countDown reflects the elapsed time.
                rankViewModel.countDown.value?.let {
                    it.day = it.day?.minus(1)
                    it.week = it.week?.minus(1)
                    it.month = it.month?.minus(1)
                }
                if (countDownSeconds > 0) {
                    countDownSeconds--
                    if (binding.llRankRoomTopCountDown.isVisible) {
                        binding.countdown.setText(DateUtils2.formatElapsedHms(countDownSeconds))
                    }
                }
            }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, group: ViewGroup?): RankTabBinding {
        // The layout is inflated with no parent, so no parent layout params are applied to its
        // root.
        val rootView = layoutInflater.inflate(R.layout.dialog_room_rank, null, false)

        // Fails on the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val clRankRoomTopCountDown = ChildViewFinder.find(R.id.clRankRoomTopCountDown, rootView) as ConstraintLayout?
            ?: missingView(R.id.clRankRoomTopCountDown)
        val ivBg = ChildViewFinder.find(R.id.ivBg, rootView) as ImageView?
            ?: missingView(R.id.ivBg)
        val ivTitle = ChildViewFinder.find(R.id.ivTitle, rootView) as GradientShadowTextView?
            ?: missingView(R.id.ivTitle)
        val ivWealthWordmark = ChildViewFinder.find(R.id.ivWealthWordmark, rootView) as ImageView?
            ?: missingView(R.id.ivWealthWordmark)
        val llRankRoomTopCountDown = ChildViewFinder.find(R.id.llRankRoomTopCountDown, rootView) as RankCountDownLayout?
            ?: missingView(R.id.llRankRoomTopCountDown)
        val radioGroup = ChildViewFinder.find(R.id.radioGroup, rootView) as RadioGroup?
            ?: missingView(R.id.radioGroup)
        val rbDaily = ChildViewFinder.find(R.id.rbDaily, rootView) as RadioButton?
            ?: missingView(R.id.rbDaily)
        val rbTotal = ChildViewFinder.find(R.id.rbTotal, rootView) as RadioButton?
            ?: missingView(R.id.rbTotal)
        val rbWeekly = ChildViewFinder.find(R.id.rbWeekly, rootView) as RadioButton?
            ?: missingView(R.id.rbWeekly)
        val rvRankingMember = ChildViewFinder.find(R.id.rvRankingMember, rootView) as RecyclerView?
            ?: missingView(R.id.rvRankingMember)
        // tvDeadline must exist but is not passed to the binding.
        ChildViewFinder.find(R.id.tvDeadline, rootView) as GradientShadowTextView?
            ?: missingView(R.id.tvDeadline)

        // Arguments are positional and must follow RankTabBinding's constructor order.
        return RankTabBinding(
            rootView as ConstraintLayout,
            clRankRoomTopCountDown,
            ivBg,
            ivTitle,
            ivWealthWordmark,
            llRankRoomTopCountDown,
            radioGroup,
            rbDaily,
            rbTotal,
            rbWeekly,
            rvRankingMember
        )
    }

}
