/*
 * Shows a level screen whose header, progress bar and list are filled from level data supplied by
 * MyLevelViewModel. initData attaches the RecyclerView to one shared adapter, and initObserver
 * subscribes to the wealthLevel and charmLevel LiveData before requesting the "WEALTH" data. Both
 * streams go through renderLevel, which writes the header views and replaces the adapter's list.
 * applyTheme switches colors, backgrounds and the progress drawable between two looks and passes
 * the text color to the adapter. The back button closes the activity.
 */
package com.model.room.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import com.model.room.ui.adapter.MyLevelAdapter
import com.model.room.ui.viewmodel.MyLevelViewModel

import databinding.ActivityMyLevelBinding

import drarotia.UserLevelInfoBean as LevelInfo

import java.util.Locale

@Route(path = "/model_room/MyLevelActivity")
class MyLevelActivity : BaseActivity<ActivityMyLevelBinding>(), View.OnClickListener {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    val viewModel: MyLevelViewModel by viewModels()
    /**
     * One adapter instance is created with the activity, so applyTheme and renderLevel update the
     * same list that initData attached.
     */
    private val adapter = MyLevelAdapter()


    override fun getViewBinding(inflater: LayoutInflater): ActivityMyLevelBinding {
        return ActivityMyLevelBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.rvVoiceRoomMyLevelList.layoutManager = LinearLayoutManager(this)
        mBinding.rvVoiceRoomMyLevelList.adapter = adapter
        setupWindowInsets()
    }


    /**
     * True selects the charm palette and drawables, false selects the wealth ones. The selected
     * button becomes bold and the other normal, so applyTheme(false) leaves wealth bold and charm
     * normal.
     */
    fun applyTheme(isCharm: Boolean) {
        val selectedId = if (isCharm) R.id.rbVoiceRoomMyLevelCharm else R.id.rbVoiceRoomMyLevelWealth
        val primaryTextColor = Color.parseColor(if (isCharm) "#FFF6FF" else "#50260D")

        mBinding.rbVoiceRoomMyLevelWealth.setTypeface(null, if (selectedId == R.id.rbVoiceRoomMyLevelWealth) Typeface.BOLD else Typeface.NORMAL)
        mBinding.rbVoiceRoomMyLevelCharm.setTypeface(null, if (selectedId == R.id.rbVoiceRoomMyLevelCharm) Typeface.BOLD else Typeface.NORMAL)

        mBinding.tvVoiceRoomMyLevelStart.setTextColor(Color.parseColor(if (isCharm) "#FFDA72" else "#825000"))
        mBinding.tvVoiceRoomMyLevelDescription.setTextColor(Color.parseColor(if (isCharm) "#DBC8EE" else "#50260D"))
        mBinding.tvVoiceRoomMyLevelDescriptionTip.setTextColor(primaryTextColor)
        mBinding.tvVoiceRoomMyLevelIcon.setTextColor(primaryTextColor)

        // The adapter gets the same primary color as the description tip and the icon label.
        adapter.levelTextColor = primaryTextColor

        if (isCharm) {
            mBinding.vTopBg.setBackgroundColor(Color.parseColor("#200338"))
            mBinding.root.setBackgroundResource(R.drawable.draw_room_my_level_charm_scene)
            mBinding.pbVoiceRoomMyLevel.progressDrawable = getDrawable(R.drawable.draw_room_progress_my_charm_level)
            mBinding.llMyLevelDescriptionPanel.setBackgroundResource(R.mipmap.ic_room_my_level_charm_panel)
        } else {
            mBinding.vTopBg.setBackgroundColor(Color.parseColor("#211701"))
            mBinding.root.setBackgroundResource(R.drawable.draw_room_my_level_wealth_scene)
            mBinding.pbVoiceRoomMyLevel.progressDrawable = getDrawable(R.drawable.draw_room_progress_my_wealth_level)
            mBinding.llMyLevelDescriptionPanel.setBackgroundResource(R.mipmap.ic_room_my_level_wealth_panel)
        }
    }

    override fun initListener() {
        mBinding.flVoiceRoomMyLevelBack.setOnClickListener(this)
        mBinding.rgVoiceRoomMyLevel.setOnCheckedChangeListener(MyLevelTypeCheckListener(this))
    }


    override fun initObserver() {
        // Both streams render into the same views, so whichever emits last is what is shown. Only
        // a charm emission hides the loading indicator.
        viewModel.wealthLevel.observe(this) { renderLevel(it) }
        viewModel.charmLevel.observe(this) {
            showLoading(false)
            renderLevel(it)
        }
        // Wealth data is requested as soon as the observers exist, so the screen opens on wealth
        // data.
        viewModel.getLevelInfo("WEALTH")
    }

    /**
     * Null data leaves every view as it was. The description string depends on which radio button
     * is checked at render time, not on which stream delivered the data.
     */
    fun renderLevel(data: LevelInfo?) {
        data?.let {
            mBinding.tvVoiceRoomMyLevelDescription.text = getString(
                if (mBinding.rbVoiceRoomMyLevelWealth.isChecked) R.string.voiceroom_text_level_tip
                else R.string.voiceroom_text_level_charm_tip
            )

            ImageViewUtils.loadImageWithSize(
                mBinding.imgVoiceRoomMyLevelIcon,
                it.iconUrl,
                DensityUtils2.dpToPx(54f),
                DensityUtils2.dpToPx(54f)
            )

            ImageViewUtils.loadImageWithPlaceholder(
                mBinding.imgVoiceRoomMyLevelAvatar,
                it.avatar,
                DensityUtils2.dpToPx(48),
                DensityUtils2.dpToPx(24),
                0
            )

            // Progress is treated as a fraction and scaled to a percentage, and toInt truncates
            // it: 0.375 gives 37. A null value gives 0.
            mBinding.pbVoiceRoomMyLevel.progress = ((it.progress ?: 0.0) * 100).toInt()

            val footerNext = String.format(
                Locale.CHINA,
                getString(R.string.voiceroom_text_levle_next_format),
                it.nextLevelNeedPoint
            )
            // Highlight the points still needed for the next level
            val footerNextTip = SpannableStringBuilder(footerNext)
            val starColor = Color.parseColor("#FFCC5D")
            // The highlight range is found by searching the formatted text for the number's own
            // text. For example, 1200 highlights the first four-character "1200" in the string.
            val startIndex = footerNext.indexOf(it.nextLevelNeedPoint.toString())
            val endIndex = startIndex + it.nextLevelNeedPoint.toString().length
            footerNextTip.setSpan(
                ForegroundColorSpan(starColor),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.tvVoiceRoomMyLevelTip.text = footerNextTip
            // A null curLevel keeps the previous level text. Otherwise the fractional part is
            // dropped before formatting.
            it.curLevel?.let { level ->
                mBinding.tvVoiceRoomMyLevelLevel.text = String.format(
                    Locale.CHINA,
                    getString(R.string.voiceroom_text_lv_format),
                    level.toInt()
                )
            }

            // The whole list is replaced by levelConfList each time data renders.
            adapter.setList(it.levelConfList)
        }
    }

    override fun onClick(v: View) {
        // Only the back view is registered with this listener, and any other id is ignored.
        when (v.id) {
            R.id.flVoiceRoomMyLevelBack -> finish()
        }
    }

}
