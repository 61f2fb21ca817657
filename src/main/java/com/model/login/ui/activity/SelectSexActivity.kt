package com.model.login.ui.activity

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.sawvxoycmer_2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.CommonDialog
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.dialog.BirthDatePickerDialog
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.login.ui.viewmodel.SelectSexViewModel
import app.binding2.RegisterFormBinding
import fileutils.PathUtils
import imagepicker.ImageSelectCallback
import imagepicker.PhotoPickUtils
import media.MediaItem
import storage.MmkvHelper
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 完善资料界面 Activity
 */
@Route(path = "/model_login/SelectSexActivity")
class SelectSexActivity : BaseActivity<RegisterFormBinding>() {
    val viewModel: SelectSexViewModel by viewModels()

    @Autowired(name = "hitName")
    @JvmField
    var hitName: String = ""

    @Autowired(name = "avatar")
    @JvmField
    var avatar: String = ""

    var birthDatePicker: BirthDatePickerDialog? = null
    var navigatingToMain = false

    override fun initParams() {
        viewModel.setAvatar(avatar)
        viewModel.loadCountryList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 34) {
            com.google.android.gms.common.api.sagnbrlamer_2.safrclvymer(this)
        }
    }

    /**
     * 用户未完成完善资料就退出时，清理已保存的登录凭证与用户信息。
     * navigatingToMain 为 true 说明已正常跳转到主界面，视为完成流程，不做清理。
     */
    override fun onDestroy() {
        super.onDestroy()
        // The tokens and user info saved at login are cleared on every destroy that did not come
        // from NavigateToMain. Going to the login screen does clear them.
        if (!navigatingToMain) {
            MmkvHelper.remove("login_user_im_token")
            MmkvHelper.remove("login_user_im_name")
            MmkvHelper.remove("login_user_token")
            UserInfoBean.clear()
            NetworkManager.userToken = ""
        }
    }

    override fun initData() {
        showLoading(true)
        viewModel.setNickname(hitName)
        // The hint doubles as the fallback nickname when the input is cleared.
        binding.editInput.hint = viewModel.nickname

        viewModel.avatarLiveData.observe(this) { url ->
            ImageViewUtils.loadImageSized(
                binding.leftIcon,
                url,
                DensityUtils2.dpToPx(90f),
                DensityUtils2.dpToPx(90f)
            )
        }

        // Nothing changes unless both parts are present and the index is inside the list, so the
        // last shown region stays on screen.
        viewModel.countryLiveData.observe(this) { (countries, index) ->
            if (countries != null && index != null && index in countries.indices) {
                val country = countries[index]
                val code = (country.countryCode ?: "").trim().uppercase(Locale.ROOT)
                // 两位大写字母的地区码优先显示为当前语言下的国家名
                var displayName: String? = null
                // Two-letter codes are turned into a country name in the current UI language. For
                // example, " cn" is trimmed and uppercased to "CN", then looked up.
                if (code.length == 2 && code.all { it in 'A'..'Z' }) {
                    val name = Locale("", code)
                        .getDisplayCountry(resources.configuration.locales[0])
                    // If the lookup returns a blank name or just the code again, the server name
                    // from country.name is shown instead.
                    if (!name.isBlank() && !name.equals(code, ignoreCase = true)) {
                        displayName = name
                    }
                }
                binding.tvRegion.text = displayName ?: (country.name ?: "")
            }
        }

        viewModel.birthdayLiveData.observe(this) { formatted ->
            binding.labelText.text = formatted
        }

        viewModel.loadingLiveData.observe(this) { visible ->
            updateLoading(visible)
        }

        viewModel.uiEvents.observe(this) { event ->
            when (event) {
                is SelectSexViewModel.UiEvent.ShowDialog -> {
                    val dialog = CommonDialog(this@SelectSexActivity, 1)
                    dialog.setMessage(event.message)
                    dialog.setConfirmText(getStringById(R.string.text_ok))
                    dialog.show()
                }
                is SelectSexViewModel.UiEvent.ShowToast -> {
                    ToastUtils.showToast(event.message)
                }
                is SelectSexViewModel.UiEvent.NavigateToLogin -> {
                    // navigatingToMain stays false here, so onDestroy also clears the saved
                    // credentials.
                    ARouter.getInstance().build("/model_login/LoginActivity")
                        .navigation()
                    finish()
                }
                is SelectSexViewModel.UiEvent.NavigateToMain -> {
                    // This must be set before finish(), or onDestroy will wipe the login token
                    // that the main screen relies on.
                    navigatingToMain = true
                    ARouter.getInstance().build("/model_login/MainActivity").navigation()
                    finish()
                }
            }
        }
    }

    override fun isChatActivity(): Boolean {
        return true
    }

    override fun initListener() {
        binding.leftIcon.setOnClickListener(
            View.OnClickListener {
                PhotoPickUtils.selectListPhoto(
                    this@SelectSexActivity,
                    1,
                    AvatarSelectCallback(viewModel)
                )
            })

        binding.labelText.setOnClickListener(
            View.OnClickListener {
                // The date picker is built on first tap and reused after that, so it keeps its
                // state between openings.
                if (birthDatePicker == null) {
                    birthDatePicker = BirthDatePickerDialog.Builder(this)
                        .setOnDateSelectedListener(object : BirthDatePickerDialog.OnDateSelectedListener {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                viewModel.birthYear = year
                                viewModel.birthMonth = month
                                viewModel.birthDay = day
                                viewModel.birthdayLiveData.sacooselmer(
                                    viewModel.formatBirthday(year, month, day)
                                )
                            }
                        })
                        .build()
                }
                birthDatePicker?.show()
            })

        binding.bvRegion.setOnClickListener(
            View.OnClickListener {
                // The names keep the country list order, so the tapped position "which" is also
                // the index passed to setSelectedCountry. With no list loaded, the dialog has no
                // items.
                val countries = viewModel.countryLiveData.value?.first ?: emptyList()
                val names = countries.map {
                    it.name ?: ""
                }.toTypedArray()
                AlertDialog.Builder(this)
                    .setItems(names) { dialog, which ->
                        viewModel.setSelectedCountry(which)
                        dialog.dismiss()
                    }
                    .show()
            }
        )

        // An empty listener still makes the background clickable, so taps on it stop there and do
        // not reach the views behind it.
        binding.completeInfoDetailsBackground.setOnClickListener { }

        binding.btNext.setOnClickListener(
            View.OnClickListener {
                viewModel.submitCompleteInfo()
            })

        // Sex codes are 1 for rbMan, 2 for rbWoman, and 0 for any other id, including a cleared
        // selection.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbMan -> viewModel.setSex(1)
                R.id.rbWoman -> viewModel.setSex(2)
                else -> viewModel.setSex(0)
            }
        }


        // Back always removes the same credentials as onDestroy and then closes the screen. It is
        // never passed to the default back handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    MmkvHelper.remove("login_user_im_token")
                    MmkvHelper.remove("login_user_im_name")
                    MmkvHelper.remove("login_user_token")
                    UserInfoBean.clear()
                    NetworkManager.userToken = ""
                    finish()
                }
            }
        )

        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // An emptied field falls back to the hint. The hint holds the nickname set from
            // hitName in initData, so the nickname is reset rather than left empty.
            override fun afterTextChanged(editable: Editable?) {
                // 优先使用用户刚输入的文本
                if (!editable.isNullOrEmpty()) {
                    viewModel.setNickname(editable.toString())
                } else {
                    // 如果用户没输入，使用 hint（用户信息中的 nickname）
                    viewModel.setNickname(binding.editInput.hint.toString())
                }
            }
        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        sawvxoycmer_2.sagnbrlamer(window)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun inflateBinding(inflater: LayoutInflater): RegisterFormBinding {
        return RegisterFormBinding.inflate(inflater)
    }

    /**
     * 头像选择回调，只弱引用 ViewModel
     */
    class AvatarSelectCallback(viewMode: SelectSexViewModel) : ImageSelectCallback<MediaItem> {
        /**
         * The callback holds the ViewModel only weakly. If the ViewModel has already been
         * collected, the picked result is dropped.
         */
        @JvmField
        val viewModelRef: WeakReference<SelectSexViewModel> = WeakReference(viewMode)

        override fun onSuccess(mediaItems: ArrayList<MediaItem>?) {
            val model = viewModelRef.get()
            if (model != null) {
                // Only the first picked item is used. A null or empty result leaves the current
                // avatar unchanged.
                val item = mediaItems?.firstOrNull()
                if (item != null) {
                    model.avatarFile = item
                    val path = if (item.isCompressed) {
                        if (PathUtils.isContentUri(item.path)) {
                            item.compressPath
                        } else {
                            item.originalPath
                        }
                    } else {
                        item.compressPath
                    }
                    model.setAvatar(path)
                }
            }
        }

        override fun onCancel() = Unit
    }
}
