/*
 * Result screen shown after an ID card is used: it observes idCardResult on the activity-shared
 * UseIdCardViewModel, then fills the user ID view and an expiry tip with the time highlighted. Its
 * only control is the OK button, which gets an IdCardClickListener with index 1.
 */
package com.model.me.ui.fragment.useIdCard

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.TimeFormatter
import com.base.common.utils.getColorCompat
import com.base.common.widget.UserIdTextView
import com.cheers.samer.R
import com.model.me.ui.viewmodel.UseIdCardViewModel
import app.ui.widget.FragmentUserIdCardSuccessBinding
import java.util.Locale

class UseIdCardSuccessFragment : BaseFragment<FragmentUserIdCardSuccessBinding>() {

    val useIdCardViewModel: UseIdCardViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentUserIdCardSuccessBinding {
        return FragmentUserIdCardSuccessBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.run {
            tvUseIdCardSuccessOk.setOnClickListener(IdCardClickListener(this@UseIdCardSuccessFragment, 1))
        }
    }

    override fun initData() {
        // Null results are ignored, so the view keeps whatever it showed before.
        useIdCardViewModel.idCardResult.observe(this) { info ->
            if (info != null) {
                binding.run {
                    // The user ID view is built from the result's userId, cuteId and
                    // levelResource, with the literal "YES" passed as the first argument.
                    uivUseIdCardSuccess.setUserId(
                        UserIdTextView.UserIdBean("YES", info.userId, info.cuteId, info.levelResource)
                    )

                    // The highlight below works only if this formatted time appears word for word
                    // inside tipStr.
                    val time = TimeFormatter.getInstance().format(info.expireTime)
                    // Locale.CHINA fixes the formatting rules, whatever the device locale is.
                    val tipStr =
                        getString(R.string.text_acquisition_time_format).format(
                            Locale.CHINA, time
                        )
                    // 提示文案中高亮显示获得时间
                    val spannableStr: SpannableStringBuilder = SpannableStringBuilder(tipStr).apply {
                        // For example, with the tip "Valid until 12:30" and the time "12:30",
                        // start is 12 and end is 17, so only the time is colored.
                        val startIndex: Int = tipStr.indexOf(time)
                        val endIndex: Int = startIndex + time.length
                        setSpan(
                            ForegroundColorSpan(getColorCompat(R.color.color_9b1cff, requireContext())),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvUseIdCardSuccessExpirationTime.text = spannableStr
                }
            }

        }

    }


}
