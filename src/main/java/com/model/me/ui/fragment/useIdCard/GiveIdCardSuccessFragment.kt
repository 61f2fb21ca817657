/*
 * Shows the confirmation screen after an ID card is given, reading from and writing to a
 * GiveIdCardViewModel shared at activity scope. initData observes its mall and user values and
 * copies them into the views, while the OK button sets its giveSuccess flag to true.
 */
package com.model.me.ui.fragment.useIdCard

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import com.model.me.ui.viewmodel.GiveIdCardViewModel
import databinding.FragmentGiveIdCardSuccessBinding

class GiveIdCardSuccessFragment : BaseFragment<FragmentGiveIdCardSuccessBinding>() {

    /**
     * Activity-scoped, so this is the same instance that other fragments of the host activity get.
     */
    private val viewModel: GiveIdCardViewModel by activityViewModels()
    override fun createBinding(inflater: LayoutInflater): FragmentGiveIdCardSuccessBinding =
        FragmentGiveIdCardSuccessBinding.inflate(inflater)

    override fun initListener() {

        ClickUtils.clickDebounce(mBinding.tvGiveIdCardSuccessOk, 500L) {
            viewModel.giveSuccess.value = true
        }
    }

    override fun initView() {

    }

    override fun initData() {
        // A null mall leaves the logo as it was.
        viewModel.mall.observe(this) {
            it?.let {

                ImageViewUtils.loadImageWithPlaceholder(mBinding.ivGiveIdCardLogoSuccess, it.imageUrl, DensityUtils2.dp(110), DensityUtils2.dp(72), 0)
            }
        }
        viewModel.user.observe(this) {
            if (it != null) {
                ImageViewUtils.loadAvatar(
                    mBinding.ivGiveIdCardUserSuccessAvatar,
                    it.avatarUrl,
                    DensityUtils2.dp(32f),
                    DensityUtils2.dp(32f)
                )
                mBinding.ivGiveIdCardUserSuccessName.text = it.nickname
                // The user ID is inserted into the text_id_format string resource.
                mBinding.ivGiveIdCardUserSuccessId.text = String.format(getStringById(R.string.text_id_format), it.userId)

            } else {
                ImageViewUtils.loadPlaceholder(
                    mBinding.ivGiveIdCardUserSuccessAvatar,
                    R.mipmap.ic_give_id_card_default
                )
                mBinding.ivGiveIdCardUserSuccessName.text = "xxxxx"
                mBinding.ivGiveIdCardUserSuccessId.text = String.format(getStringById(R.string.text_id_format),"xxxxxx")
            }
        }
    }

}
