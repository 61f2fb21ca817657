/*
 * Runs a screen that either sets a first password or changes an existing one, with the mode taken
 * from the passwordExists intent extra in initData. The mode decides which fields show, their
 * hints, the rule that enables the submit button and the arguments passed on submit.
 * inflateBinding builds the view binding by looking up each required child by hand. On submit, the
 * field text goes to PasswordSetViewModel.submitPassword, and initListener reacts to its loading
 * and state LiveData, closing the screen once a save succeeds.
 */
package com.model.me.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.channel.ChannelClickListener as NavigateClickListener
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getColorValue
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.me.ui.viewmodel.PasswordSetViewModel

import databinding.ActivityPasswordSetBinding
import views.ViewFinder
import valretec.ItemChatUserInfoBinding as LayoutBinding

/**
 * Registered with ARouter under this path. Callers pass the boolean extra passwordExists; without
 * it the screen opens in first-password mode.
 */
@Route(path = "/model_me/PasswordSetActivity")
class PasswordSetActivity : BaseActivity<ActivityPasswordSetBinding>(), View.OnClickListener {
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * so it outlives configuration changes.
     */
    private val viewModel: PasswordSetViewModel by viewModels()

    /**
     * Stays false until initData reads the intent extra; onClick and updateSubmitEnabled both
     * branch on it, so it must be set before any edit or click.
     */
    private var hasPassword: Boolean = false

    override fun initView() {

    }

    /**
     * Inflated with no parent and attachToRoot false. The children are then looked up one by one
     * in a fixed order, and any null lookup abandons the run block.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityPasswordSetBinding {
        val view = inflater.inflate(R.layout.activity_password_set, null, false)
        // id is reassigned before each lookup, so when a lookup fails it still names that view.
        // For example, if imgSetPasswordOne is absent, run exits with id equal to
        // R.id.imgSetPasswordOne, and the exception below names that view.
        var id = R.id.edSetPasswordOne
        // 依次查找必需的子视图，任一缺失时抛出异常
        run {
            val edSetPasswordOne = ViewFinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.edSetPasswordThree
            val edSetPasswordThree = ViewFinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.edSetPasswordTwo
            val edSetPasswordTwo = ViewFinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.imgSetPasswordAvatar
            val imgSetPasswordAvatar = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.imgSetPasswordOne
            val imgSetPasswordOne = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.imgSetPasswordThree
            val imgSetPasswordThree = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.imgSetPasswordTwo
            val imgSetPasswordTwo = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.includedPrivacySetPasswordTitle
            val titleView = ViewFinder.findChildViewById(id, view) ?: return@run
            // The included title layout is wrapped in its own binding, which exposes statusBar,
            // ivBack, flBack and tvTitle to initData.
            val includedPrivacySetPasswordTitle = LayoutBinding.bind(titleView)
            id = R.id.tvSetPasswordCommit
            val tvSetPasswordCommit = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvSetPasswordId
            val tvSetPasswordId = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvSetPasswordNike
            val tvSetPasswordNike = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvSetPasswordOverTip
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return ActivityPasswordSetBinding(
                view as ConstraintLayout,
                edSetPasswordOne,
                edSetPasswordThree,
                edSetPasswordTwo,
                imgSetPasswordAvatar,
                imgSetPasswordOne,
                imgSetPasswordThree,
                imgSetPasswordTwo,
                includedPrivacySetPasswordTitle,
                tvSetPasswordCommit,
                tvSetPasswordId,
                tvSetPasswordNike
            )
        }
        // Reached only when one of the lookups above returned null; a complete lookup returns from
        // the function inside run.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // A missing extra counts as no existing password.
        hasPassword = intent.getBooleanExtra("passwordExists", false)
        setSystemBarsLight(true)
        // The included title bar is restyled to a white background with a dark back icon and dark
        // title text.
        binding.includedPrivacySetPasswordTitle.statusBar.setBackgroundColor(
            resources.getColor(
                R.color.color_white
            )
        )
        binding.includedPrivacySetPasswordTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        binding.includedPrivacySetPasswordTitle.rootView.setBackgroundColor(
            resources.getColor(
                R.color.color_white
            )
        )
        binding.includedPrivacySetPasswordTitle.tvTitle.setTextColor(
            getColorValue(
                R.color.color_333333,
                this
            )
        )
        binding.includedPrivacySetPasswordTitle.tvTitle.text =
            resources.getString(R.string.text_set_password)
        // The back area's clicks go through the shared channel listener, not through finish()
        // directly.
        binding.includedPrivacySetPasswordTitle.flBack.setOnClickListener(
            NavigateClickListener(
                this, 20
            )
        )

        // 根据密码状态调整界面显示
        binding.edSetPasswordTwo.visibility = if (hasPassword) View.VISIBLE else View.GONE
        // In first-password mode the second field and its icon are GONE, so they take no layout
        // space and only fields One and Three take input.
        binding.imgSetPasswordTwo.visibility = if (hasPassword) View.VISIBLE else View.GONE

        // The avatar is requested at 82dp square. If no user is cached, the safe call passes null
        // for the avatar, and the id and nickname below are null as well.
        ImageViewUtils.loadImage(
            binding.imgSetPasswordAvatar,
            UserInfoBean.getUserInfoCache()?.avatar,
            DensityUtils2.dpToPx(82f),
            DensityUtils2.dpToPx(82f)
        )
        binding.tvSetPasswordId.text =
            String.format(
                getString(R.string.text_id_format), UserInfoBean
                    .getUserInfoCache()?.id
            )
        binding.tvSetPasswordNike.text = UserInfoBean.getUserInfoCache()?.nickname
        ViewUtils.linkViews(binding.edSetPasswordOne, binding.imgSetPasswordOne)
        ViewUtils.linkViews(binding.edSetPasswordThree, binding.imgSetPasswordThree)
        ViewUtils.linkViews(binding.edSetPasswordTwo, binding.imgSetPasswordTwo)

        // 根据模式调整提示文字
        binding.edSetPasswordOne.hint = if (hasPassword)
            getString(R.string.text_please_input_old_password)
        else
            getString(R.string.text_please_input_password)
        binding.edSetPasswordThree.hint = if (hasPassword)
            getString(R.string.text_please_input_new_password)
        else
            getString(R.string.text_please_input_again_password)
        binding.edSetPasswordTwo.hint = if (hasPassword)
            getString(R.string.text_please_input_again_new_password)
        else
            getString(R.string.text_please_input_again_new_password)

        // 设置输入框监听，动态控制提交按钮状态
        binding.edSetPasswordOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.edSetPasswordThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.edSetPasswordTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })

        ViewUtils.setupEditText(binding.edSetPasswordOne)
        ViewUtils.setupEditText(binding.edSetPasswordThree)
        ViewUtils.setupEditText(binding.edSetPasswordTwo)
        // Only the commit button is routed to onClick, and onClick ignores any other id.
        binding.tvSetPasswordCommit.setOnClickListener(this)
    }

    override fun initListener() {
        // Each loading value is forwarded to showLoading, so the dialog follows the view model's
        // request lifecycle.
        viewModel.loading.observe(this) { showLoading(it) }
        // Observing with this activity as owner delivers events only while the activity is at
        // least started.
        viewModel.state.observe(this) { event ->
            when (event) {
                is PasswordSetViewModel.State.ValidationError -> ToastUtils.show(event.messageRes)
                is PasswordSetViewModel.State.PasswordSaved -> {
                    // A first password marks the cached user as having one, if a cached user
                    // exists.
                    if (event.isFirstPassword) {
                        // 更新本地用户信息
                        UserInfoBean.getUserBean()?.let {
                            // The cached bean is changed in place and then written back through
                            // updateUserBean, so later reads of the cache see the password flag.
                            it.withPasswordSet()
                            UserInfoBean.updateUserBean(it)
                        }
                    }
                    // 提示设置成功并关闭页面
                    ToastUtils.showSuccess(getString(R.string.text_set_password_success))
                    // The screen closes only on PasswordSaved; a validation error leaves it open
                    // with its inputs intact.
                    finish()
                }
            }
        }
    }



    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSetPasswordCommit -> {
                // The arguments are in the order of field One, field Three, field Two and the mode
                // flag. In change mode this gives old, new and repeated new.
                if (hasPassword) {
                    // 修改密码模式
                    viewModel.submitPassword(
                        binding.edSetPasswordOne.text.toString(),
                        binding.edSetPasswordThree.text.toString(),
                        binding.edSetPasswordTwo.text.toString(),
                        true
                    )
                } else {
                    // 设置密码模式
                    viewModel.submitPassword(
                        binding.edSetPasswordOne.text.toString(),
                        binding.edSetPasswordThree.text.toString(),
                        "",
                        false
                    )
                }
            }
        }
    }
    /**
     * The button is enabled only when every visible field is non-empty. In first-password mode,
     * with One holding "abc" and Three empty, the button stays disabled. Field Two is ignored
     * there even if it still has text.
     */
    private fun updateSubmitEnabled() {
        val p1 = binding.edSetPasswordOne.text.toString()
        val p2 = binding.edSetPasswordTwo.text.toString()
        val p3 = binding.edSetPasswordThree.text.toString()
        binding.tvSetPasswordCommit.setEnabled(
            if (hasPassword) 
                p1.isNotEmpty() && p2.isNotEmpty() && p3.isNotEmpty()
            else 
                p1.isNotEmpty() && p3.isNotEmpty()
        )
    }
}
