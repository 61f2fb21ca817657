/*
 * Shows the user's account-security screen, covering password state, phone, email and Google link,
 * and lets the user change each one or log out. initData fills the rows from the UserInfoBean
 * caches. onResume asks AccountSafeViewModel for bind info and a refresh, and the LiveData
 * observers registered in initListener then overwrite the phone, email and Google rows. Every tap
 * goes through onClick: the password row navigates by ARouter, phone and email open lazily created
 * dialogs whose confirm callbacks call updateUserPhoneOrEmail, and the Google row launches a
 * sign-in intent whose result onActivityResult passes to bindGoogle.
 */
package com.model.me.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.utils.getColor
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.model.me.ui.dialog.EditPhoneDialog
import com.model.me.ui.dialog.EditEmailDialog as EmailDialog
import com.model.me.ui.dialog.LogoutDialog
import com.model.me.ui.viewmodel.AccountSafeViewModel
import databinding.ActivityAccountSafeBinding
import drarotia.UserBindInfoBean

/**
 * Registered under this ARouter path, so other modules open it by this string rather than by class
 * reference.
 */
@Route(path = "/model_me/AccountSafeActivity")
class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>(), View.OnClickListener {

    /**
     * Both dialogs are created on the first tap and then kept, so later taps reuse the same
     * instance and the same callback.
     */
    private var editPhoneDialog: EditPhoneDialog? = null
    private var emailDialog: EmailDialog? = null

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and its LiveData hands the latest value to a newly registered observer.
     */
    private val viewModel: AccountSafeViewModel by viewModels()

    override fun initView() {

    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityAccountSafeBinding.inflate(inflater, null, false)


    override fun initData() {

        setSystemBarsLight(true)
        binding.includedAccountSecurityTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        binding.includedAccountSecurityTitle.root.setBackgroundColor(resources.getColor(R.color.color_white))
        binding.includedAccountSecurityTitle.tvTitle.setTextColor(getColor(R.color.color_333333, this))
        binding.includedAccountSecurityTitle.statusBar.setBackgroundColor(resources.getColor(R.color.color_white))
        binding.includedAccountSecurityTitle.tvTitle.text = getString(R.string.text_app_name)
        binding.includedAccountSecurityTitle.flBack.setOnClickListener {
            finish()
        }
        // With a password set, text and hint are both the change-password string; otherwise the
        // text is empty, so the hint shows the not-set message instead.
        binding.tvAccountName.hint =
            if (UserInfoBean.getUserBean()?.isPasswordSet == true) getString(R.string.text_change_password)
            else getString(R.string.text_password_no_set)

        binding.tvAccountName.text = if (UserInfoBean.getUserBean()?.isPasswordSet == true) getString(R.string.text_change_password) else ""
        // Cached values appear at once; the contact observer replaces them when refresh delivers.
        binding.tvTelPhone.text = UserInfoBean.getUserInfoCache()?.phone ?: ""
        binding.tvEmail.text = UserInfoBean.getUserInfoCache()?.email ?: ""
        binding.tvAccountTip.setOnClickListener(this)
        binding.tvEmailTip.setOnClickListener(this)
        binding.tvGoogleTip.setOnClickListener(this)
        binding.tvTelTip.setOnClickListener(this)
        binding.tvLogOutTip.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Repeats the password logic from initData so that a password set on the password screen
        // shows up when the user returns here.
        binding.tvAccountName.text = if (UserInfoBean.getUserBean()?.isPasswordSet == true) getString(R.string.text_change_password) else ""
        binding.tvAccountName.hint =
            if (UserInfoBean.getUserBean()?.isPasswordSet == true) getString(R.string.text_change_password)
            else getString(R.string.text_password_no_set)
        // Both requests run on every resume, including the first start and the return from the
        // sign-in or password screen.
        viewModel.getBindInfo()
        viewModel.refresh()
    }

    /**
     * Stays null until bindInfo first emits, and the Google tap handler requires it to be
     * non-null, so taps before then do nothing.
     */
    private var userBindInfo: UserBindInfoBean? = null
    override fun initListener() {
        viewModel.bindInfo.observe(this) {
            userBindInfo = it
            binding.tvGoogleName.text = it?.name
            // A null or empty name leaves the text blank, so the hint shows the unbound label.
            binding.tvGoogleName.hint = if (it?.name.isNullOrEmpty()) getString(R.string.text_unbound) else it?.name
        }

        viewModel.contact.observe(this) {
            binding.tvTelPhone.text = it.phone ?: ""
            binding.tvEmail.text = it.email ?: ""
        }

        viewModel.loading.observe(this) {
            showLoading(it)
        }

        viewModel.contactState.observe(this) {
            // Only Default is handled: it shows a toast and refetches bind info so the Google row
            // picks up the new name, and other states are ignored.
            when (it) {
                is AccountSafeViewModel.ContactState.Default -> {
                    ToastUtils.showToast(resources.getString(R.string.text_account_bind_success))
                    viewModel.getBindInfo()
                }
            }
        }
    }

    /**
     * Must match both the startActivityForResult call in onClick and the check in
     * onActivityResult.
     */
    private val REQUEST_GOOGLE_SIGN_IN = 10001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理谷歌登录回调
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch
                // hides the spinner shown before launch and shows an error toast.
                val account = task.getResult(ApiException::class.java)
                // A missing server auth code is sent as an empty string, while idToken is passed
                // as it is.
                viewModel.bindGoogle(account.idToken, account.serverAuthCode ?: "")
            } catch (e: ApiException) {
                showLoading(false)
                ToastUtils.showToast(resources.getString(R.string.text_account_bind_error))
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvAccountTip -> {
                // Passes whether a password exists, read from the same cached flag that drives the
                // row's text.
                ARouter.getInstance().build("/model_me/PasswordSetActivity").withBoolean("passwordExists", UserInfoBean.getUserBean()?.isPasswordSet == true).navigation()
            }
            R.id.tvEmailTip -> {
                emailDialog = emailDialog ?: EmailDialog(this).apply {
                    callback = object : EmailListener {
                        override fun onConfirm(email: String) {
                            // The phone argument is null here, so only the email is passed.
                            viewModel.updateUserPhoneOrEmail(null, email)
                        }
                    }
                }
                emailDialog?.show()
            }

            R.id.tvTelTip -> {
                editPhoneDialog = editPhoneDialog ?: EditPhoneDialog(this).apply {
                    accountSafeActivity = object : PhoneCallback {
                        override fun onConfirm(phone: String) {
                            // The mirror of the email case: the email argument is null and only
                            // the phone is passed.
                            viewModel.updateUserPhoneOrEmail(phone, null)
                        }
                    }
                }
                editPhoneDialog?.show()
            }
            R.id.tvLogOutTip -> {
                // Each tap creates a new fragment and shows it under the "LogOutDialog" tag.
                LogoutDialog().show(this.supportFragmentManager, "LogOutDialog")
            }

            R.id.tvGoogleTip -> {
                // Sign-in starts only after bind info has loaded and shows no linked name, so taps
                // while an account is linked or before loading do nothing.
                if (userBindInfo != null && TextUtils.isEmpty(userBindInfo?.name)) {
                    showLoading(true)
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", false)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .build()
                    val googleSignInClient = GoogleSignIn.getClient(this, gso)
                    // Signing out first clears the client's cached account, so the sign-in intent
                    // offers account selection instead of reusing the last account.
                    googleSignInClient.signOut()
                    val signInIntent = googleSignInClient.signInIntent
                    startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN)
                }
            }

            else -> {}
        }

    }

    /** Receives the number the phone dialog confirms, dial code first ("+44 7700900123"). */
    interface PhoneCallback {
        fun onConfirm(phone: String)
    }

    /** Receives the address the email dialog confirms. */
    interface EmailListener {
        fun onConfirm(email: String)
    }
}
