/*
 * Drives the profile-completion form shown after login. It binds the form views by hand and wires
 * them to SelectSexViewModel. User input flows into the model: the nickname comes from the text
 * field or its hint, the birthday from a picker built on first use, the country from a list dialog
 * and the image from the photo picker through a weakly held callback. The model's LiveData and
 * one-off UI events flow back into labels, dialogs and navigation. Only the NavigateToMain event
 * sets the flag that keeps onDestroy from wiping the stored login tokens; any other destruction
 * except a configuration change clears them.
 */
package com.model.login.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.ConfirmDialog as CommonDialog
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.dialog.BirthdayDialog as BirthDatePickerDialog
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.login.ui.viewmodel.SelectSexViewModel
import app.binding2.RegisterFormBinding
import imagepicker.ImageSelectCallback
import imagepicker.PhotoPickUtils
import media.MediaItem
import storage.MmkvHelper
import java.lang.ref.WeakReference
import java.util.Locale
import views.ViewFinder

/**
 * 完善资料界面 Activity
 */
@Route(path = "/model_login/SelectSexActivity")
class SelectSexActivity : BaseActivity<RegisterFormBinding>() {
    /**
     * Created through viewModels(), so the model is scoped to this activity and survives a
     * configuration change. That is why onDestroy skips clearing when isChangingConfigurations is
     * true.
     */
    val viewModel: SelectSexViewModel by viewModels()

    @Autowired(name = "hitName")
    @JvmField
    var hitName: String = ""

    /**
     * Injected the same way from the "avatar" extra. loadData hands it to viewModel.setRegion.
     */
    @Autowired(name = "avatar")
    @JvmField
    var avatar: String = ""

    /**
     * Stays null until the birthday label is first tapped. After that one dialog instance, with
     * its listener, is reused for later taps.
     */
    var birthDatePicker: BirthDatePickerDialog? = null
    /**
     * Set only by the NavigateToMain event, just before finish(). onDestroy reads it to decide
     * whether to keep the saved credentials.
     */
    var navigatingToMain = false

    override fun loadData() {
        viewModel.setRegion(avatar)
        viewModel.loadCountryList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 34 and above, passing 0 for both animations removes the opening transition. Older
        // versions keep the default animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        }
    }

    /**
     * 用户未完成完善资料就退出时，清理已保存的登录凭证与用户信息。
     * navigatingToMain 为 true 说明已正常跳转到主界面，视为完成流程，不做清理。
     */
    override fun onDestroy() {
        super.onDestroy()
        // The tokens and user info saved at login are cleared on every destroy that did not come
        // from NavigateToMain or a configuration change. Going to the login screen does clear them.
        if (!navigatingToMain && !isChangingConfigurations) {
            MmkvHelper.remove("login_user_im_token")
            MmkvHelper.remove("login_user_im_name")
            MmkvHelper.remove("login_user_token")
            UserInfoBean.clear()
            NetworkManager.userToken = ""
        }
    }

    override fun initData() {
        // The loader is shown before any observer is attached. It stays visible until the loading
        // LiveData emits false.
        showLoading(true)
        viewModel.setNickname(hitName)
        // The hint holds the initial nickname. The text watcher below falls back to it whenever
        // the field is emptied.
        binding.editInput.hint = viewModel.nickname

        // Each emitted URL is loaded into leftIcon at a fixed 90dp by 90dp size.
        viewModel.defaultRegion.observe(this) { url ->
            ImageViewUtils.loadImageSized(
                binding.leftIcon,
                url,
                DensityUtils2.dpToPx(90f),
                DensityUtils2.dpToPx(90f)
            )
        }

        // The pair carries the list and the selected index. Nothing changes unless both are
        // non-null and the index is within range, so a stale index cannot throw.
        viewModel.countryLiveData.observe(this) { (countries, index) ->
            if (countries != null && index != null && index in countries.indices) {
                val country = countries[index]
                // Normalises the code. For example, " de" becomes "DE", which passes the
                // two-letter check, and Locale("", "DE") then gives "Germany" under an English
                // locale.
                val code = (country.countryCode ?: "").trim().uppercase(Locale.ROOT)
                // 两位大写字母的地区码优先显示为当前语言下的国家名
                var displayName: String? = null
                if (code.length == 2 && code.all { it in 'A'..'Z' }) {
                    val name = Locale("", code)
                        .getDisplayCountry(resources.configuration.locales[0])
                    // getDisplayCountry returns the code itself when it has no name for it. For
                    // example, "ZZ" yields "ZZ", and that case falls back to the country's own
                    // name.
                    if (!name.isBlank() && !name.equals(code, ignoreCase = true)) {
                        displayName = name
                    }
                }
                binding.hintText.text = displayName ?: (country.name ?: "")
            }
        }

        viewModel.birthdayLiveData.observe(this) { formatted ->
            binding.labelText.text = formatted
        }

        viewModel.loading.observe(this) { visible ->
            showLoading(visible)
        }

        viewModel.uiEvents.observe(this) { event ->
            when (event) {
                is SelectSexViewModel.UiEvent.ShowDialog -> {
                    // Shows a one-button confirm dialog with the event's message and an OK label.
                    val dialog = CommonDialog(this@SelectSexActivity, 1)
                    dialog.setMessage(event.message)
                    dialog.setConfirmText(getStringById(R.string.text_ok))
                    dialog.show()
                }
                is SelectSexViewModel.UiEvent.ShowToast -> {
                    ToastUtils.showToast(event.message)
                }
                is SelectSexViewModel.UiEvent.NavigateToLogin -> {
                    ARouter.getInstance().build("/model_login/LoginActivity")
                        .navigation()
                    finish()
                }
                is SelectSexViewModel.UiEvent.NavigateToMain -> {
                    // The flag must be set before finish(). Otherwise onDestroy would clear the
                    // tokens the main screen needs.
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
                // Requests at most one image. The result goes to AvatarSelectCallback, not to a
                // lambda, so the picker never holds this activity.
                PhotoPickUtils.selectListPhoto(
                    this@SelectSexActivity,
                    1,
                    AvatarSelectCallback(viewModel)
                )
            })

        binding.labelText.setOnClickListener(
            View.OnClickListener {
                if (birthDatePicker == null) {
                    // The listener writes the three date parts into the model and pushes the
                    // formatted text. The birthdayLiveData observer then puts that text into
                    // labelText.
                    birthDatePicker = BirthDatePickerDialog(this).apply {
                        listener = object : BirthDatePickerDialog.OnDateSelectListener {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                viewModel.birthYear = year
                                viewModel.birthMonth = month
                                viewModel.birthDay = day
                                viewModel.birthdayLiveData.value =
                                    viewModel.formatBirthday(year, month, day)
                            }
                        }
                    }
                }
                birthDatePicker?.show()
            })

        binding.inputLayout.setOnClickListener(
            View.OnClickListener {
                // If the country list has not loaded, the dialog opens with no items. The names
                // array keeps the list order, so `which` is a valid index for setSelectedCountry.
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

        // Setting any click listener makes the view clickable. Taps on it are therefore consumed
        // here instead of reaching views beneath.
        binding.separatorView.setOnClickListener { }

        binding.submitText.setOnClickListener(
            View.OnClickListener {
                // Validation, upload and the resulting dialog, toast or navigation event are
                // handled by the model.
                viewModel.upDataUserInfo()
            })

        // rbMan sets the sex M and rbWoman F; any other id leaves it.
        binding.genderGroup.setOnCheckedChangeListener(RadioCheckedChangeListener(this, 0))


        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press clears the same credentials before finishing. Leaving this screen
                    // by back therefore abandons the login instead of returning to a
                    // half-completed session.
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

            // An example of the flow: the hint is "abc" and the user types "xy", so the nickname
            // becomes "xy". Deleting everything sets it back to "abc", so the model never holds an
            // empty nickname from this watcher.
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
        // Lets content draw behind the status and navigation bars. The transparent colours below
        // make that edge-to-edge layout visible.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun inflateBinding(inflater: LayoutInflater): RegisterFormBinding {
        val view = inflater.inflate(R.layout.activity_select_sex, null, false)
        // Every child is required; the id of the first missing one is reported.
        var missingId = R.id.tvRegion
        // The labelled run block lets any failed lookup return null at once. A lookup fails when
        // the view is missing or has an unexpected type, since the `as X?` cast yields null only
        // for a missing view and throws on a wrong type.
        val registerBinding = run bind@{
            val tvRegion = ViewFinder.findChildViewById(R.id.tvRegion, view) as TextView? ?: return@bind null
            missingId = R.id.bvRegion
            val bvRegion = ViewFinder.findChildViewById(R.id.bvRegion, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.completeInfoDetailsBackground
            val background = ViewFinder.findChildViewById(R.id.completeInfoDetailsBackground, view) ?: return@bind null
            missingId = R.id.etNickname
            val etNickname = ViewFinder.findChildViewById(R.id.etNickname, view) as EditText? ?: return@bind null
            missingId = R.id.ivAvatar
            val ivAvatar = ViewFinder.findChildViewById(R.id.ivAvatar, view) as ImageView? ?: return@bind null
            missingId = R.id.ivRegionArrow
            val ivRegionArrow = ViewFinder.findChildViewById(R.id.ivRegionArrow, view) as ImageView? ?: return@bind null
            missingId = R.id.rgSex
            val rgSex = ViewFinder.findChildViewById(R.id.rgSex, view) as RadioGroup? ?: return@bind null
            missingId = R.id.tvBirthday
            val tvBirthday = ViewFinder.findChildViewById(R.id.tvBirthday, view) as TextView? ?: return@bind null
            missingId = R.id.btNext
            val btNext = ViewFinder.findChildViewById(R.id.btNext, view) as TextView? ?: return@bind null
            // The argument order must match RegisterFormBinding's constructor. The root must be a
            // ConstraintLayout or the cast throws.
            RegisterFormBinding(
                view as ConstraintLayout, tvRegion, bvRegion, background, etNickname,
                ivAvatar, ivRegionArrow, rgSex, tvBirthday, btNext
            )
        }
        // A null binding means a lookup bailed out. missingId still holds the id being looked up
        // at that moment, and its resource name goes into the message.
        return registerBinding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * 头像选择回调，只弱引用 ViewModel
     */
    class AvatarSelectCallback(viewMode: SelectSexViewModel) : ImageSelectCallback<MediaItem> {
        @JvmField
        val viewModelRef: WeakReference<SelectSexViewModel> = WeakReference(viewMode)

        override fun onResult(mediaItems: ArrayList<MediaItem>?) {
            val model = viewModelRef.get()
            if (model != null) {
                // Only the first item is used, which matches the single-image request. A null or
                // empty list leaves the model unchanged.
                val item = mediaItems?.firstOrNull()
                if (item != null) {
                    model.avatarFile = item
                    // The compressed copy is preferred when one exists. The path then goes to the
                    // same setRegion that loadData feeds with the injected avatar.
                    val path = if (item.isCompressed) {
                        item.compressPath
                    } else {
                        item.path
                    }
                    model.setRegion(path)
                }
            }
        }

        /**
         * Cancelling the picker keeps the previous image and file.
         */
        override fun onCancel() = Unit
    }
}
