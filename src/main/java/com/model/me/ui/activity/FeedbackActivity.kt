/*
 * Runs the feedback screen, where the user types a reason and picks pictures, then sends them for
 * a user id. initData resolves that id from the "userInfo" extra or the cached user info and
 * builds the view; initListener turns the view model's LiveData into a loading state, toasts and
 * closing. The picture adapter and its add tile are fields, so they exist before initData uses
 * them.
 */
package com.model.me.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.me.ui.adapter.FeedbackImageSelectAdapter
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler
import com.model.me.ui.viewmodel.FeedbackViewModel
import databinding.ActivityFeedbackBinding

/**
 * 反馈
 */
@Route(path = "/model_me/FeedbackActivity")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>()  {
    val viewModel by viewModels<FeedbackViewModel>()

    override fun initView() {}


    override fun getViewBinding(inflater: LayoutInflater): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(inflater)
    }

    override fun initData() {
        setSystemBarsLight(true)
        setupWindowInsets()
        // 从启动器中获取传递过来的数据
        val model = intent.getSerializableExtra("userInfo") as? drarotia.UserOtherInfoDataBean
            ?: UserInfoBean.userInfoCache()
        // A null model or blank id finishes the activity and returns, so no views or listeners are
        // set up. An id of "" ends here.
        val userId = model?.id?.takeIf { it.isNotBlank() } ?: run {
            finish()
            return
        }
        // model can't be null here because the id check above passed; let only scopes the setup.
        model?.let {
            binding.tb.nikeView.text = getString(R.string.me_feedback_title)
            binding.tb.backButton.setOnClickListener { finish() }
            binding.edtReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(edit: Editable?) {
                    val maxLength = 200
                    // Shows the current length against 200, e.g. "12/200"; the watcher only
                    // reports the count and doesn't cut the text.
                    binding.tvTextCount.text = "${edit?.length ?: 0}/$maxLength"
                }
            })
            binding.rvPic.layoutManager = LinearLayoutManager(this).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rvPic.adapter = imageAdapter
            binding.tvSubmit.setOnClickListener {
                // mapNotNull drops entries whose pic or path is null, such as the add tile, so
                // only chosen pictures' paths are sent. Null text becomes an empty string after
                // trimming.
                viewModel.submitFeedback(userId, ArrayList(imageAdapter.data.mapNotNull { it.pic?.path }), binding.edtReason.text?.toString()?.trim().orEmpty())
            }
            // 点击已选图片时移除该图片，并保留添加按钮
            imageAdapter.setOnItemClickListener { _, _, position ->
                if (imageAdapter.getItem(position) != addItem) {
                    // After a picture is removed, the add tile is put back at the end if it was
                    // missing. Three pictures with no tile become two pictures plus the tile.
                    imageAdapter.remove(position)
                    if (!imageAdapter.data.contains(addItem)) {
                        imageAdapter.addData(addItem)
                    }
                }
            }
            // The add tile opens the picker, a picture opens its preview, its cross removes it
            imageAdapter.addChildClickViewIds(R.id.ivPic, R.id.ivDelete)
            imageAdapter.setOnItemChildClickListener(CallbackHandler(this@FeedbackActivity, 1))

            // Starts the list with the add tile as its only entry.
            imageAdapter.addData(addItem)
        }
    }

    override fun initListener() {
        // Loading is shown or hidden each time the submitting flag changes.
        viewModel.isSubmitting.observe(this) { isSubmitting ->
            showLoading(isSubmitting)
        }
        // Only Success closes the screen; Error shows its message text, and ValidationError shows
        // a string resource.
        viewModel.submitResult.observe(this) { event ->
            when (event) {
                is FeedbackViewModel.SubmitResult.Success -> {
                    ToastUtils.showMessage(getString(R.string.text_successful_operation))
                    finish()
                }
                is FeedbackViewModel.SubmitResult.Error -> {
                    ToastUtils.showError(event.message)
                }
                is FeedbackViewModel.SubmitResult.ValidationError -> {
                    ToastUtils.showMessage(getString(event.messageRes))
                }
            }
        }
    }

    // 最大选择图片数量
    val maxImageCount = 3

    // 添加对象
    val addItem = FeedbackImageSelectAdapter.SelectPicItemBean(null, null)

    // 设置适配器
    val imageAdapter = FeedbackImageSelectAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
