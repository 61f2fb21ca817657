/*
 * Builds the settings screen, where each row either opens another screen by route, shows a confirm
 * dialog, or opens a web page. inflateBinding finds every required view by hand and builds the
 * binding that initData, the cache observer and onClick all read. loadData asks the NIM
 * MiscService for the size of the cache directories, and CacheSizeCallback hands the result to the
 * activity-scoped view model. initListener observes cacheSize on that view model and writes a
 * readable size into tvCache. The logout and clear-cache dialogs are created on the first click
 * and then kept on the activity for reuse.
 */
package com.model.me.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.base.base.Navigator
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.LogoutHelper
import com.base.common.utils.domain.DomainSwitchHelper
import com.base.common.utils.getColorCompat
import com.base.common.view.web.MyWebActivity
import com.base.network.http.HttpConfig
import com.blankj.utilcode.util.AppUtils
import com.cheers.samer.R
import com.model.me.ui.viewmodel.CacheSizeCallback
import com.model.me.ui.viewmodel.CacheSizeViewModel as CacheViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.misc.MiscService
import valretec.ItemChatUserInfoBinding
import views.ViewFinder
import databinding.ActivitySetBinding
import api.DomainConfig
import storage.MmkvUtils
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 设置界面
 *
 */
@Route(path = "/model_me/SetActivity")
class SetActivity : BaseActivity<ActivitySetBinding>(), View.OnClickListener {
    /**
     * Stays null until the first logout click builds the dialog, then the same instance is shown
     * on every later click.
     */
    private var logoutDialog: ConfirmDialog? = null
    /**
     * Built lazily like logoutDialog, and likewise reused once created.
     */
    private var clearCacheDialog: ConfirmDialog? = null

    /**
     * Scoped to this activity, so the CacheSizeCallback instances in loadData and the clear-cache
     * dialog feed the same model that initListener observes.
     */
    private val viewModel by viewModels<CacheViewModel>()

    /**
     * Inflates with no parent, then looks up each required child in a fixed order and returns the
     * binding only when all are found; the first null lookup ends the run block and throws. For
     * example, if tvCache is absent, id still holds R.id.tvCache and the exception names that
     * resource.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivitySetBinding {
        val view = inflater.inflate(R.layout.activity_set, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.includedSettingsTitle
        // A null lookup uses return@run to jump to the throw below, while the return inside the
        // block returns from inflateBinding itself.
        run {
            val includedSettingsTitle = ViewFinder.findChildViewById(id, view) ?: return@run
            // The included title row is bound as ItemChatUserInfoBinding, and initData styles its
            // title, rootLayout, statusBar, back and backIcon children.
            val titleBinding = ItemChatUserInfoBinding.bind(includedSettingsTitle)
            id = R.id.tvAccountSecurity
            val tvAccountSecurity = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvCache
            val tvCache = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvChangeDomain
            val tvChangeDomain = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvClearCache
            val tvClearCache = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvLanguage
            val tvLanguage = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvLoginOut
            val tvLoginOut = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvNotification
            val tvNotification = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvPrivacySettings
            val tvPrivacySettings = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvUserAgreement
            val tvUserAgreement = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvVersion
            val tvVersion = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.tvVersionCode
            val tvVersionCode = (ViewFinder.findChildViewById(id, view) as TextView?) ?: return@run
            id = R.id.vBg
            val vBg = ViewFinder.findChildViewById(id, view) ?: return@run
            // The root view must be a ConstraintLayout, otherwise this cast throws.
            return ActivitySetBinding(
                view as ConstraintLayout,
                titleBinding, tvAccountSecurity, tvCache, tvChangeDomain, tvClearCache, tvLanguage,
                tvLoginOut, tvNotification, tvPrivacySettings, tvUserAgreement, tvVersion, tvVersionCode, vBg
            )
        }
        // This point is reached only after a failed lookup, so id names the view that is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Styles the title bar and sets this activity as click handler for nine rows, so onClick picks
     * the action by view id. The version row gets the app version name from AppUtils.
     */
    override fun initData() {
        showLoading(true)
        binding.includedSettingsTitle.apply {
            title.text = resources.getString(R.string.text_settings)
            title.setTextColor(getColorCompat(R.color.color_333333, this@SetActivity))
            rootLayout.setBackgroundColor(resources.getColor(R.color.white))
            statusBar.setBackgroundColor(resources.getColor(R.color.color_white))
            back.setOnClickListener {
                finish()
            }
            backIcon.setImageResource(R.mipmap.ic_back_black)
        }
        // A row whose id has no branch in onClick gets no action when clicked.
        binding.tvAccountSecurity.setOnClickListener(this)
        binding.tvCache.setOnClickListener(this)
        binding.tvChangeDomain.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.tvNotification.setOnClickListener(this)
        binding.tvPrivacySettings.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvVersion.text = AppUtils.getAppVersionName()
    }

    /**
     * Chooses a unit by comparing against powers of 1024 and divides by that power, keeping two
     * decimals. For example, 1536 is at least 1024 but below 1048576, so it becomes 1536 / 1024.0
     * = 1.5, formatted as "1.50KB".
     */
    override fun initListener() {
        viewModel.cacheSize.observe(this) {
            val size: Long = it
            // With the "#.00" pattern, zero would print with no integer digit, so the zero case
            // below returns "0B" directly.
            val format: NumberFormat = DecimalFormat("#.00")
            binding.tvCache.text = when {
                size == 0L -> "0B"
                size < 1024L -> format.format(size.toDouble()) + "B"
                size < 1048576L -> format.format(size / 1024.0) + "KB"
                size < 1073741824L -> format.format(size / 1048576.0) + "MB"
                else -> format.format(size / 1073741824.0) + "GB"
            }
        }
    }

    /**
     * The size query runs asynchronously with the file types from CacheViewModel.cacheFileTypes
     * and DEFAULT_VALUE for both long arguments. The result goes to a CacheSizeCallback built with
     * the view model and 1.
     */
    override fun loadData() {
        NIMClient.getService(MiscService::class.java)
            .getSizeOfDirCache(
                CacheViewModel.cacheFileTypes,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
            .setCallback(CacheSizeCallback(viewModel, 1))
    }

    /**
     * Dispatches on the clicked view's id, and ids with no matching branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLoginOut -> {
                if (null == logoutDialog) {
                    logoutDialog = ConfirmDialog(this, -1)
                    logoutDialog?.setTips(getString(R.string.text_tips))
                    logoutDialog?.setMessage(getString(R.string.mine_settings_log_out_desc))
                    logoutDialog?.callback = object : ConfirmDialog.Callback {
                        override fun onResult(confirm: Boolean) {
                            // LogoutHelper.logout runs only when the user confirms.
                            if (confirm) {
                                LogoutHelper.logout()
                            }
                        }
                    }
                }
                logoutDialog?.show()
            }
            R.id.tvAccountSecurity -> {
                Navigator.navigate("/model_me/AccountSafeActivity")
            }
            R.id.tvPrivacySettings -> {
                Navigator.navigate("/model_me/PrivacyActivity")
            }
            R.id.tvClearCache -> {
                if (null == clearCacheDialog) {
                    clearCacheDialog = ConfirmDialog(this, -1)
                    // Only the clear-cache dialog gets applyTheme; the logout dialog is shown
                    // without it.
                    clearCacheDialog?.applyTheme()
                    clearCacheDialog?.setTips(getString(R.string.text_tips))
                    clearCacheDialog?.setMessage(getString(R.string.mine_settings_clear_cache_desc))
                    clearCacheDialog?.callback = object : ConfirmDialog.Callback {
                        override fun onResult(confirm: Boolean) {
                            if (confirm) {
                                // Clears the same file types with the same DEFAULT_VALUE arguments
                                // as the size query in loadData, but the callback is built with 0
                                // instead of 1.
                                NIMClient.getService(MiscService::class.java)
                                    .clearDirCache(
                                        CacheViewModel.cacheFileTypes,
                                        DEFAULT_VALUE,
                                        DEFAULT_VALUE
                                    )
                                    .setCallback(CacheSizeCallback(viewModel, 0))
                            }
                        }
                    }
                }
                clearCacheDialog?.show()
            }
            R.id.tvChangeDomain -> {
                DomainSwitchHelper.showDialog()
            }
            R.id.tvUserAgreement -> {
                // Resolves the H5 base address once. When HttpConfig has none, a default is built
                // from the first entry of DomainConfig.domains, replaced by the MMKV value saved
                // under the domain key if present, and stored back into HttpConfig so later clicks
                // skip this lookup.
                var baseH5WwwUrl = HttpConfig.h5WwwUrl
                if (baseH5WwwUrl == null) {
                    baseH5WwwUrl = String.format("https://www.%s/", DomainConfig.domains[0])
                    val savedUrl = MmkvUtils.getString("domain_config.Base_H5_WWW_Url", baseH5WwwUrl)
                    // The stored default is returned when the key is absent, so this check only
                    // skips a null result.
                    if (savedUrl != null) {
                        baseH5WwwUrl = savedUrl
                    }
                    HttpConfig.h5WwwUrl = baseH5WwwUrl
                }
                // The base must end with a slash, because terms.html is appended directly to it.
                MyWebActivity.start(
                    this,
                    "${baseH5WwwUrl}terms.html",
                    resources.getString(R.string.text_user_agreement)
                )
            }
            R.id.tvLanguage -> {
                Navigator.navigate("/model_me/LanguageSetActivity")
            }
            R.id.tvNotification -> {
                // 修改通知配置页面
                Navigator.navigate("/model_me/SystemMessageSetActivity")
            }
        }
    }

    companion object {
        /**
         * Passed as both long arguments to the size query in loadData and to the clearDirCache
         * call.
         */
        private const val DEFAULT_VALUE = 0L
    }
}
