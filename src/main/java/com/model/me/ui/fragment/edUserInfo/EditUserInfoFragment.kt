/*
 * Shows profile fields from the activity-scoped EditUserInfoViewModel and lets the nickname, intro
 * and birth date be edited through dialogs. Each dialog is built on its first click and then
 * reused. Its confirm callback sends a UserInfoUpdateRequest carrying only the edited field
 * through updateProfile, turning loading on before the call and off in onComplete. The screen text
 * is never set from dialog input; it changes only when the userInfo observer fires.
 */
package com.model.me.ui.fragment.edUserInfo

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import databinding.FragmentEditUserInfoBinding
import com.base.common.base.base.BaseFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.dialog.BirthdayDialog as BirthdayPickerDialog
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.me.ui.dialog.EditIntroDialog
import com.model.me.ui.dialog.EditNicknameDialog
import com.model.me.ui.viewmodel.EditUserInfoViewModel
import request.UserInfoUpdateRequest

class EditUserInfoFragment : BaseFragment<FragmentEditUserInfoBinding>() {

    /**
     * Cached dialogs stay null until first use, so each listener is attached once and reused for
     * the fragment's lifetime.
     */
    private var introDialog: EditIntroDialog? = null
    private var nikeDialog: EditNicknameDialog? = null
    var ageDialog: BirthdayPickerDialog? = null

    //出生日期 选中的年月日
    var year = 0
    var month = 0
    var day = 0
    /**
     * Reused buffer for the "yyyy-MM-dd"-style birth date string sent to the server.
     */
    private val birthdayBuilder = StringBuilder()

    /**
     * Scoped to the hosting activity, so the same instance and its userInfo are shared with other
     * fragments of that activity.
     */
    val viewModel by activityViewModels<EditUserInfoViewModel>()

    override fun createBinding(inflater: LayoutInflater): FragmentEditUserInfoBinding {
        return FragmentEditUserInfoBinding.inflate(inflater)
    }

    override fun initListener() {
        binding.run {
            // Every click target opens its dialog only when unLoading(view) returns true; nickname
            // and intro each have two targets that open the same dialog.
            tvEdUserInfoOtherAgeTip.setOnClickListener { view -> if (viewModel.unLoading(view)) showAgeDialog() }
            tvEdUserInfoOtherNike.setOnClickListener { view -> if (viewModel.unLoading(view)) showEditNikeDialog() }
            tvEdUserInfoOtherNikeTip.setOnClickListener { view -> if (viewModel.unLoading(view)) showEditNikeDialog() }
            tvEdUserInfoOtherSelfTip.setOnClickListener { view -> if (viewModel.unLoading(view)) showEditIntroDialog() }
            tvEdUserInfoOtherSelf.setOnClickListener { view -> if (viewModel.unLoading(view)) showEditIntroDialog() }
        }
    }

    override fun initView() {
    }

    override fun initData() {
        viewModel.userInfo.observe(this) { userBean ->
            binding.run {
                //昵称
                tvEdUserInfoOtherNike.text = userBean?.nickname
                //性别
                tvEdUserInfoOtherGender.text = if (userBean?.gender == "M") resources.getText(R.string.text_male) else resources.getText(R.string.text_female)
                //国家
                activity?.let {
                    // A null userBean or region icon falls back to 0.
                    ImageViewUtils.loadWithTransform(ivEdUserInfoOtherCountry, userBean?.getRegionIcon(it) ?: 0)
                }
                //年龄
                tvEdUserInfoOtherAge.text = userBean?.birthday
                //简介
                tvEdUserInfoOtherSelf.text = userBean?.intro
                //描述字数
                tvIntroNum.text = "${userBean?.intro?.length ?: 0}/200"
            }
        }
    }

    //用户昵称修改弹窗
    fun showEditNikeDialog() {
        if (nikeDialog == null) {
            nikeDialog = EditNicknameDialog(requireContext()).apply {
                // The loading state shown here is cleared only through onComplete.
                listener = EditNicknameDialog.OnConfirmListener { newNickname ->
                    showLoading(true)
                    val request = UserInfoUpdateRequest(nickname = newNickname)
                    viewModel.updateProfile(request, onError = { errorCode, errorMsg ->
                        // 101039: the nickname was rejected, show the server message in a confirm dialog
                        if (errorCode == 101039) {
                            // Other error codes never reach here: updateProfile toasts them
                            // itself.
                            val pop = ConfirmDialog(requireActivity(), 1).apply {
                                setMessage(errorMsg)
                                setConfirmText(getStringById(R.string.text_ok))
                            }
                            pop.show()
                        }
                    }, onComplete = {
                        showLoading(false)
                    })
                }
            }
        }
        nikeDialog?.show()
    }

    //自我介绍修改弹窗
    fun showEditIntroDialog() {
        if (introDialog == null) {
            introDialog = EditIntroDialog(requireContext()).apply {
                listener = EditIntroDialog.OnConfirmListener { newIntro ->
                    showLoading(true)
                    val request = UserInfoUpdateRequest(intro = newIntro)
                    // Unlike the nickname path, every error message is toasted here whatever its
                    // code.
                    viewModel.updateProfile(request, onError = { errorCode, errorMsg ->
                        ToastUtils.showToast(errorMsg)
                    }, onComplete = {
                        showLoading(false)
                    })
                }
            }
        }
        introDialog?.show()
    }

    //出生年月修改弹窗
    private fun showAgeDialog() {
        if (ageDialog == null) {
            ageDialog = BirthdayPickerDialog(requireContext()).apply {
                listener = AgeDialogListener()
            }
        }
        ageDialog?.show()
    }

    /**
     * Inner so it can write the fragment's date fields and reach showLoading and viewModel.
     */
    inner class AgeDialogListener : BirthdayPickerDialog.OnDateSelectListener {
        override fun onDateSelected(selectYr: Int, selectMo: Int, selectDa: Int) {
            year = selectYr
            month = selectMo
            day = selectDa
            // Zero-pads single digits and adds the dash: year 1995, month 3, day 7 gives "-03" and
            // "-07", so the request carries "1995-03-07"; month 12 gives "-12".
            val mo = if (month < 10) "-0${month}" else "-${month}"
            val da = if (selectDa < 10) "-0${selectDa}" else "-${selectDa}"
            // Clears the previous selection so repeated picks don't concatenate onto the old
            // string.
            birthdayBuilder.setLength(0)
            birthdayBuilder.append(year).append(mo).append(da)
            showLoading(true)
            val request = UserInfoUpdateRequest(birthDate = birthdayBuilder.toString())
            viewModel.updateProfile(request, onError = { errorCode, errorMsg ->
                ToastUtils.showToast(errorMsg)
            }, onComplete = {
                showLoading(false)
            })
        }
    }
}
