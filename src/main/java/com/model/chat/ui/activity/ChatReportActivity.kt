/*
 * Lets the user report another user with a written reason and up to three pictures, and closes
 * once the view model reports success. initData reads the target from the userInfo extra and wires
 * the reason counter, the horizontal picture list and the submit button. initListener turns the
 * view model's loading and result states into a loading indicator and toasts. The picture list
 * starts with a placeholder item whose pic is null; tapping the placeholder opens the picker, and
 * tapping a picture removes it.
 */
package com.model.chat.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewBindingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.ui.adapter.ChatReportImageSelectAdapter
import com.model.chat.ui.viewmodel.ChatReportViewModel as ReportViewModel
import com.base.common.utils.pictureSelector.PictureLauncher.launch
import databinding.ActivityChatReportBinding
import databinding.ToolbarBinding

/**
 * 用户举报
 */
@Route(path = "/model_chat/ChatReportActivity")
class ChatReportActivity : BaseActivity<ActivityChatReportBinding>() {

    /**
     * Report target; it stays null if the intent has no userInfo extra, and the report is then
     * submitted with a null target.
     */
    var userInfo: UserInfoBean? = null
    val viewModel: ReportViewModel by viewModels()
    val imageAdapter = ChatReportImageSelectAdapter()

    /**
     * One shared placeholder instance; it is re-added as the same object, and its null pic keeps
     * it out of the submitted paths.
     */
    val placeholder = ChatReportImageSelectAdapter.SelectPicItemBean(null, null)

    val maxImageCount: Int = MAX_IMAGE_COUNT

    override fun initView() {

    }

    /** Inflates the layout and binds its views, failing on the first missing one. */
    override fun createBinding(inflater: LayoutInflater): ActivityChatReportBinding {
        val view = inflater.inflate(R.layout.activity_chat_report, null, false)
        val root = view as LinearLayout
        // Moved forward before each lookup so the exception names the first view not found; the
        // three title views are only checked for presence and are not kept in the binding.
        var missingId = R.id.edtReason
        val edtReason = ViewBindingUtils.findChildViewById(R.id.edtReason, view) as EditText?
        if (edtReason != null) {
            missingId = R.id.rvPic
            val rvPic = ViewBindingUtils.findChildViewById(R.id.rvPic, view) as RecyclerView?
            if (rvPic != null) {
                missingId = R.id.tb
                val toolbarView = ViewBindingUtils.findChildViewById(R.id.tb, view)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.tvReasonTitle
                    if (ViewBindingUtils.findChildViewById(R.id.tvReasonTitle, view) != null) {
                        missingId = R.id.tvSelectPicTitle
                        if (ViewBindingUtils.findChildViewById(R.id.tvSelectPicTitle, view) != null) {
                            missingId = R.id.tvSelectTips
                            if (ViewBindingUtils.findChildViewById(R.id.tvSelectTips, view) != null) {
                                missingId = R.id.tvSubmit
                                val tvSubmit = ViewBindingUtils.findChildViewById(R.id.tvSubmit, view) as TextView?
                                if (tvSubmit != null) {
                                    missingId = R.id.tvTextCount
                                    val tvTextCount =
                                        ViewBindingUtils.findChildViewById(R.id.tvTextCount, view) as TextView?
                                    if (tvTextCount != null) {
                                        missingId = R.id.vSelectPicBg
                                        val vSelectPicBg = ViewBindingUtils.findChildViewById(R.id.vSelectPicBg, view)
                                        if (vSelectPicBg != null) {
                                            missingId = R.id.vTopBg
                                            val vTopBg = ViewBindingUtils.findChildViewById(R.id.vTopBg, view)
                                            if (vTopBg != null) {
                                                return ActivityChatReportBinding(
                                                    root, edtReason, rvPic, toolbar,
                                                    tvSubmit, tvTextCount, vSelectPicBg, vTopBg
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        setSystemBarsLight(true)

        setupWindowInsets()

        // Read as a Serializable and cast to UserInfoBean; a missing extra gives null.
        userInfo = intent.getSerializableExtra("userInfo") as UserInfoBean?

        binding.run {
            header.nikeView.text = getString(R.string.text_chat_report_page_title)
            header.backButton.setOnClickListener { finish() }

            edtReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length against 200, for example 37/200; a null Editable
                    // counts as 0.
                    subtitleView.text = "${s?.length ?: 0}/200"
                }

            })

            rvPic.run {
                layoutManager = LinearLayoutManager(this@ChatReportActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = imageAdapter
            }

            titleView.setOnClickListener {
                // Sends only the paths of chosen pictures: mapNotNull drops the placeholder, whose
                // pic is null, and any picture without a path.
                viewModel.submitReport(
                    reportTarget = userInfo?.id,
                    reason = edtReason.text.toString(),
                    alignList = ArrayList(imageAdapter.data.mapNotNull { it.pic?.path })
                )
            }

            imageAdapter.setOnItemChildClickListener { _, _, p ->
                if (imageAdapter.getItem(p).pic != null) {
                    // A picture is removed only while another item remains, so a lone picture
                    // stays in the list.
                    if (imageAdapter.itemCount > 1) {
                        imageAdapter.removeAt(p)

                        // Re-adds the placeholder when the list no longer ends with one. For
                        // example, [A, B, C] minus B gives [A, C] and then [A, C, placeholder],
                        // while [A, placeholder] minus A gives [placeholder] and nothing is added.
                        if (imageAdapter.getItem(imageAdapter.itemCount - 1).pic != null) {
                            imageAdapter.addData(placeholder)
                        }
                    }
                } else {
                    // Opens the picture picker limited to maxImageCount and passes a
                    // ChatReportImageCallback holding this activity to receive the result.
                    launch(
                        this@ChatReportActivity, maxImageCount, false, 2, null,
                        false, 0.0f, 0.0f, null, null, ChatReportImageCallback(this@ChatReportActivity)
                    )
                }
            }

            // Seeds the list with the placeholder so the picker can be reached before any picture
            // exists.
            imageAdapter.addData(placeholder)

        }
    }

    override fun initListener() {
        viewModel.apply {
            // Forwards the view model's loading flag to the base activity's loading indicator.
            loading.observe(this@ChatReportActivity) { loading -> showLoading(loading) }

            // Failure shows a string resource and Message shows the given text. Success shows a
            // confirmation toast and closes the page.
            state.observe(this@ChatReportActivity) { state ->
                when (state) {
                    is ReportViewModel.ReportState.Failure -> {
                        ToastUtils.showToast(state.messageRes)
                    }

                    is ReportViewModel.ReportState.Message -> {
                        ToastUtils.showToast(state.text)
                    }

                    is ReportViewModel.ReportState.Success -> {
                        ToastUtils.showToast(getString(R.string.text_successful_operation))
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Upper bound on pictures, passed to the picker through maxImageCount.
         */
        private const val MAX_IMAGE_COUNT = 3
    }

}
