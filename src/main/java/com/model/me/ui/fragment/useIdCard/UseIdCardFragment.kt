/*
 * Confirmation screen for using a premium ID card: it reads the selected item from the
 * activity-shared UseIdCardViewModel, then shows its picture and a tip with the ID highlighted.
 * Both view models are public fields, so the click listeners and the actions in this package reach
 * them through this fragment. The view refreshes each time mallInfo emits a non-null value, and
 * the commit and cancel buttons are wired in initListener.
 */
package com.model.me.ui.fragment.useIdCard

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getColorCompat
import com.cheers.samer.R
import com.model.me.ui.viewmodel.UseIdCardViewModel
import com.model.me.ui.viewmodel.userBackpack.UserBagViewModel
import app.ui.widget.FragmentUserIdCardBinding

/**
 * 使用靓号确认界面
 */
class UseIdCardFragment : BaseFragment<FragmentUserIdCardBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity shares the same instance and
     * sees the same mallInfo and useState.
     */
    val useIdCardViewModel: UseIdCardViewModel by activityViewModels()
    val userBagViewModel: UserBagViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentUserIdCardBinding {
        return FragmentUserIdCardBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.run {
            // Both buttons share one listener class; commit gets index 0 and cancel gets index 1.
            tvUseIdCardCommit.setOnClickListener(UseIdCardClickListener(this@UseIdCardFragment, 0))
            tvUseIdCardCancel.setOnClickListener(UseIdCardClickListener(this@UseIdCardFragment, 1))
        }
    }

    override fun initData() {
        // The fragment itself is the lifecycle owner, and a null emission is skipped, so the last
        // image and text stay on screen.
        useIdCardViewModel.mallInfo.observe(this) { info ->
            if (info != null) {
                binding.run {
                    ImageViewUtils.loadImageWithPlaceholder(
                        ivUseIdLogo,
                        info.picUrl,
                        DensityUtils.dp(110),
                        DensityUtils.dp(72),
                        0
                    )

                    // A null id falls back to "0", so the template always gets an argument and the
                    // highlight search has text to look for.
                    val idStr = info.id ?: "0"
                    val templateStr = getString(R.string.text_change_id_tip)
                    val tipStr = templateStr.format(idStr)

                    // 提示文案中高亮显示靓号
                    val spannableStr = SpannableStringBuilder(tipStr).apply {
                        // indexOf finds the first match. For example, the tip "Use 8888 now" with
                        // id "8888" gives start 4 and end 8, so only those four characters are
                        // colored.
                        val startIndex = tipStr.indexOf(idStr)
                        val endIndex = startIndex + idStr.length
                        setSpan(
                            ForegroundColorSpan(getColorCompat(R.color.color_9b1cff, requireContext())),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    tvUseIdCardTime.text = spannableStr
                }
            }
        }

    }

}
