/*
 * Lets the user pick a cropped image as a custom room background, preview it in a room layout, and
 * pay to upload it. The routed extras are injected first, inflateBinding builds the view binding,
 * and initData wires the click handlers and the view-model observers, while loadData registers the
 * view model and requests the wallet and config. Wallet balance, price, rule limit and the enabled
 * flag arrive asynchronously, and each arrival recomputes the upload button and the rule text. An
 * upload goes through a confirm dialog, a balance check and the uploading flag. The results are
 * stored in the background fields, which the back button returns to the caller.
 */
package com.model.room.ui.activity.voiceroomPreview

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus as ViewModelBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.videoPhotoView.setThrottleClick
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.dialog.voiceroomPreview.RoomPreviewConfirmDialog
import com.model.room.ui.viewmodel.RoomCustomBgUploadViewModel
import com.tencent.mars.xlog.Log
import app.ui.binding.RoomHeaderBinding
import app.dispatch.CallbackDispatcher
import java.math.BigDecimal
import picker.PickedImage
import views.ViewFinder as ViewUtils
/**
 * Routed target for ARouter. The four Autowired fields below are filled from intent extras of the
 * same names.
 */
@Route(path = "/model_room/RoomCustomBgUploadActivity")
class RoomCustomBgUploadActivity : BaseActivity<RoomHeaderBinding>() {
    /**
     * The four routed extras are only forwarded to the preview screen by navigateToPreview.
     * Injection assigns getStringExtra directly, so an absent extra turns the default into null.
     */
    @JvmField
    @Autowired(name = "roomCover")
    var roomCover: String? = ""

    @JvmField
    @Autowired(name = "roomName")
    var roomName: String? = ""

    @JvmField
    @Autowired(name = "micMode")
    var micMode: String? = ""

    @JvmField
    @Autowired(name = "freeMicType")
    var freeMicType: String? = "FREE"
    val viewModel: RoomCustomBgUploadViewModel by viewModels()
    /**
     * A non-empty value means an image is chosen. It enables the upload button, the change-image
     * label, the uploaded-state background and the preview.
     */
    var selectedImagePath: String? = null
    var uploadedFile: PickedImage? = null
    /**
     * Set just before viewModel.upload and cleared on any uploadState emission, so repeated
     * confirms cannot start a second upload meanwhile.
     */
    var uploading = false
    /**
     * Set only by showUploaded. Once true, the preview tap does nothing, the change-image label
     * stays hidden and back returns the result extras.
     */
    var isUploaded = false
    /**
     * These five fields are filled from uploadResult and sent back as the "newBackground*" extras
     * when the screen closes after an upload.
     */
    var backgroundId: String? = null
    var backgroundName: String? = null
    var imagePath: String? = null
    var previewUrl: String? = null
    var backgroundStatus: String? = null
    var uploadFileName: String = ""
    /**
     * Compared with price before uploading. It is zero until the wallet observer parses a balance.
     */
    var walletBalance: BigDecimal = BigDecimal.ZERO
    /**
     * Default price until config arrives, after which costGoldNum or coinCost replaces it.
     */
    var price: BigDecimal = BigDecimal("1000000")
    var ruleLimit = 30
    /**
     * When false the upload button stays disabled even with an image chosen. It defaults to true
     * when config omits open.
     */
    var configEnabled = true


    /**
     * Inflates the layout with no parent and checks every required child, but only ten of the
     * found views reach RoomHeaderBinding; the rest are checked for presence only.
     */
    override fun inflateBinding(inflater: LayoutInflater): RoomHeaderBinding {
        val view = inflater.inflate(R.layout.activity_room_custom_bg_upload, null, false)
        var id = R.id.barrierUploadSection
        // 逐个查找必需的子 View，缺失时按最后查找的 id 报错
        run {
            if ((ViewUtils.findChildViewById(id, view) as Barrier?) == null) return@run
            id = R.id.btnUpload
            val btnUpload = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.clStep1
            if ((ViewUtils.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.clStep2
            if ((ViewUtils.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.clStep3
            if ((ViewUtils.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.clStep4
            if ((ViewUtils.findChildViewById(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.flImageContainer
            val flImageContainer = ViewUtils.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.ivBack
            val ivBack = ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivSelectImagePlaceholder
            if ((ViewUtils.findChildViewById(id, view) as ImageView?) == null) return@run
            id = R.id.ivSelectedImage
            val ivSelectedImage = ViewUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivStep1Icon
            if ((ViewUtils.findChildViewById(id, view) as ImageView?) == null) return@run
            id = R.id.ivStep2Icon
            if ((ViewUtils.findChildViewById(id, view) as ImageView?) == null) return@run
            id = R.id.ivStep3Icon
            if ((ViewUtils.findChildViewById(id, view) as ImageView?) == null) return@run
            id = R.id.ivStep4Icon
            if ((ViewUtils.findChildViewById(id, view) as ImageView?) == null) return@run
            id = R.id.llSelectImagePlaceholder
            val llSelectImagePlaceholder = ViewUtils.findChildViewById(id, view) as LinearLayout? ?: return@run
            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            val rootView = view as ConstraintLayout
            id = R.id.onClick
            val onClick = ViewUtils.findChildViewById(id, view) ?: return@run
            id = R.id.tvChangeImage
            val tvChangeImage = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvCustomizeRules
            val tvCustomizeRules = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tvHowToCustomizeTitle
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep1Desc
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep1Title
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep2Desc
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep2Title
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep3Desc
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep3Title
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep4Desc
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvStep4Title
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvTitle
            if ((ViewUtils.findChildViewById(id, view) as TextView?) == null) return@run
            id = R.id.tvUnderReview
            val tvUnderReview = ViewUtils.findChildViewById(id, view) as TextView? ?: return@run
            return RoomHeaderBinding(
                rootView,
                btnUpload,
                flImageContainer,
                ivBack,
                ivSelectedImage,
                llSelectImagePlaceholder,
                onClick,
                tvChangeImage,
                tvCustomizeRules,
                tvUnderReview
            )
        }
        // Reached only when a lookup returned null, so id names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isChatActivity(): Boolean =
        true


    override fun initListener() {
    }


    /**
     * The registration is undone in onDestroy. The two fetches feed the wallet and config
     * observers set up in initData.
     */
    override fun loadData() {
        ViewModelBinder.getDefault().register(viewModel)
        viewModel.fetchWallet()
        viewModel.fetchConfig()
    }


    override fun initData() {
        val userInfo = UserInfoBean.getUserBean()
        // Picks the upload file name, with cuteId first, then id, then "bg_" plus the current
        // millis. For example, a cuteId of " abc " gives "abc", and a blank cuteId with id "42"
        // gives "42".
        val imageFileName = when {
            !userInfo?.cuteId.isNullOrBlank() -> userInfo?.cuteId?.trim().orEmpty()
            !userInfo?.id.isNullOrBlank() -> userInfo?.id?.trim().orEmpty()
            else -> "bg_" + System.currentTimeMillis()
        }
        uploadFileName = imageFileName

        // 设置点击事件
        binding.iconLeft.setThrottleClick(500L) {
            // Result extras are set only after a successful upload. Otherwise the caller receives
            // no OK result.
            if (isUploaded) {
                val intent = android.content.Intent()
                intent.putExtra("newBackgroundName", backgroundName)
                intent.putExtra("newBackgroundImagePath", imagePath)
                intent.putExtra("newBackgroundPreviewUrl", previewUrl)
                intent.putExtra("newBackgroundId", backgroundId)
                intent.putExtra("newBackgroundStatus", backgroundStatus)
                setResult(android.app.Activity.RESULT_OK, intent)
            }
            finish()
        }
        binding.headerDivider.setThrottleClick(500L) {
            openImagePicker()
        }
        binding.iconRight.setThrottleClick(500L) {
            // Preview is blocked after upload and needs a chosen image. With no path, only the
            // select-image toast appears.
            if (isUploaded) return@setThrottleClick
            val path = selectedImagePath
            if (path.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.voiceroom_text_click_to_select_image))
                return@setThrottleClick
            }
            navigateToPreview(path)
        }
        binding.labelOne.setThrottleClick(500L) {
            openImagePicker()
        }
        // Upload flow: show the price in a confirm dialog, then, on confirm, check the image, the
        // balance and the uploading flag before calling upload.
        binding.titleText.setThrottleClick(500L) {
            val priceText = formatPrice(price)
            val confirmDialog =
                ARouter.getInstance().build("/model_room/RoomPreviewConfirmDialog").navigation() as? RoomPreviewConfirmDialog
            if (confirmDialog != null) {
                confirmDialog.message = String.format(
                    getString(R.string.voiceroom_text_confirm_upload_message),
                    priceText ?: ""
                )
                confirmDialog.title = getString(R.string.voiceroom_text_confirm_upload_desc)
                confirmDialog.onConfirm = onConfirm@{
                    val file = uploadedFile
                    // uploadedFile and selectedImagePath must both be present. Either one missing
                    // only shows the select-image toast.
                    if (file == null || selectedImagePath.isNullOrEmpty()) {
                        ToastUtils.show(getString(R.string.voiceroom_text_click_to_select_image))
                        return@onConfirm
                    }
                    // Not enough balance opens a first-charge dialog for users with
                    // hasFirstCharge, otherwise a start-charge dialog, and the upload does not
                    // start.
                    if (walletBalance < price) {
                        val userInfo = UserInfoBean.getUserBean()
                        if (userInfo?.hasFirstCharge == true) {
                            // Both charge dialogs use the same tag, so a tagged fragment that is
                            // already added stops a second dialog from stacking.
                            val fragment = supportFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                            if (fragment == null || !fragment.isAdded) {
                                (ARouter.getInstance().build("/model_base_common/FirstChargeDialog")
                                    .navigation() as DialogFragment).showNow(
                                    supportFragmentManager,
                                    DialogFragment::class.java.name
                                )
                            }
                        } else {
                            val fragment = supportFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                            if (fragment == null || !fragment.isAdded) {
                                (ARouter.getInstance().build("/model_base_common/StartChargeDialog")
                                    .withString("tips", null)
                                    .navigation() as DialogFragment).show(
                                    supportFragmentManager,
                                    DialogFragment::class.java.name
                                )
                            }
                        }
                        return@onConfirm
                    }
                    // Marks the upload as in progress and refreshes the button before the request,
                    // so the button shows disabled while uploadState is pending.
                    if (uploading) return@onConfirm
                    uploading = true
                    updateUploadButton()
                    viewModel.upload(file, uploadFileName)
                }
                confirmDialog.show(supportFragmentManager, "RoomPreviewConfirmDialog")
            }
        }

        viewModel.showLoadingState.observe(this) { isLoading ->
            Log.d("加载定位", ".mShowLoadingState.observe(this) 触发 ")
            // The loading state is ignored once the activity is finishing or destroyed, so no
            // loading UI is shown on a closing screen.
            if (!isFinishing && !isDestroyed) {
                showLoading(isLoading)
            }
        }
        viewModel.eventLoadingState.observe(this) { hasImage ->
            // 图片选择完成后的处理：显示图片，隐藏 UI 元素
            if (hasImage) {
                // An empty fallback only reaches loadImage when the event fires without a chosen
                // path.
                val path = selectedImagePath ?: ""

                // Swaps the select-image area for the loaded image, shown at 202×243 dp.
                binding.buttonRow.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE    // 选择图片区域
                binding.iconRight.visibility = View.VISIBLE

                // 显示图片
                CommonUtils.loadImage(
                    binding.iconRight,
                    path,
                    width = DensityUtils2.dpToPx(202),
                    height = DensityUtils2.dpToPx(243),
                )

                binding.labelOne.visibility = android.view.View.VISIBLE
                updatePlaceholderBackground()
                updateUploadButton()
            } else {
                // 清空图片时，显示选择界面
                openImagePicker()
            }
        }
        viewModel.wallet.observe(this) { wallet ->
            val priceText = wallet?.balance
            // A balance such as "1,250.5" parses to 1250.5. A missing or unparsable balance counts
            // as zero, which fails the balance check.
            walletBalance = parsePrice(priceText)
            updateUploadButton()
        }
        viewModel.config.observe(this) { config ->
            config?.costGoldNum?.let { price = BigDecimal.valueOf(it.toLong()) }
                ?: config?.coinCost?.let { price = parsePrice(it) }
            config?.validDays?.toInt()?.let { ruleLimit = it }
            configEnabled = config?.open ?: true
            updateRuleText()
            updateUploadButton()
        }
        // The uploading flag is cleared for every state while the activity is alive, including
        // states that show no dialog.
        viewModel.uploadState.observe(this) { state ->
            Log.d("加载定位", "uploadStateLiveData.observe(this) 触发 ")
            if (!isFinishing && !isDestroyed) {
                uploading = false
                updateUploadButton()
                when (state) {
                    is RoomCustomBgUploadViewModel.UploadState.Success -> {
                        Log.d("加载定位", "showUploadSuccessDialog() 触发 ")
                        if (!isFinishing && !isDestroyed) {
                            val confirmDialog = ARouter.getInstance().build("/model_room/RoomPreviewConfirmDialog")
                                .navigation() as? RoomPreviewConfirmDialog
                            if (confirmDialog != null) {
                                confirmDialog.showCancel = false
                                confirmDialog.message = getString(R.string.voiceroom_text_upload_success)
                                confirmDialog.title = getString(R.string.voiceroom_text_upload_success_desc)
                                confirmDialog.onConfirm = {
                                    showUploaded()
                                }
                                confirmDialog.show(supportFragmentManager, "RoomPreviewConfirmDialog_success")
                            }
                        }
                        viewModel.fetchWallet()
                    }

                    is RoomCustomBgUploadViewModel.UploadState.Failure -> showUploadFailedDialog(
                        state.text
                    )

                    else -> Unit
                }
            }
        }
        // Non-null results fill the return fields with fallbacks. imagePath uses imageUrl, else
        // the local path. previewUrl uses thumbnailUrl, then imageUrl, then the local path. The
        // uploaded state is shown right away, without waiting for the dialog.
        viewModel.uploadResult.observe(this) { data ->
            if (!isFinishing && !isDestroyed && data != null) {
                backgroundId = data.id
                backgroundName = data.backgroundName
                imagePath = data.imageUrl ?: selectedImagePath
                previewUrl = data.thumbnailUrl ?: data.imageUrl ?: selectedImagePath
                backgroundStatus = data.status
                showUploaded()
            }
        }

        // Initial render with the default price, rule limit and no image, before wallet and config
        // arrive.
        updateRuleText()
        updateUploadButton()
        updatePlaceholderBackground()
    }

    /**
     * Opens a single-image picker with cropping at a 375:812 ratio. The output is 750×1624,
     * exactly twice that ratio.
     */
    private fun openImagePicker() {
        PictureLauncher.launch(
            this,
            1,
            false,
            1,
            null,
            isCrop = true,
            ratioX = 375.0f,
            ratioY = 812.0f,
            cropWidth = 750,
            cropHeight = 1624,
            callback = CallbackDispatcher(
                this,
                11
            )
        )
    }

    /**
     * Switches the root background between the image-chosen and no-image resources, based only on
     * selectedImagePath.
     */
    fun updatePlaceholderBackground() {
        val hasImage = !selectedImagePath.isNullOrEmpty()
        binding.rootView.setBackgroundResource(
            if (hasImage) {
                R.mipmap.ic_room_bg_agency_online_user_upload
            } else {
                R.mipmap.ic_room_bg_agency_online_user_noup
            }
        )
    }

    private fun navigateToPreview(path: String) {
        ARouter.getInstance().build("/model_room/RoomCustomBgPreviewActivity")
            .withString("roomBackground", path)
            .withString("roomCover", roomCover)
            .withString("roomName", roomName)
            .withString("micMode", micMode)
            .withString("freeMicType", freeMicType)
            .navigation()
    }

    /**
     * The button is enabled only with an image chosen, no upload in progress and config enabled.
     * For example, an image chosen while uploading gives a disabled button at 0.5 alpha.
     */
    fun updateUploadButton() {
        val hasImage = !selectedImagePath.isNullOrEmpty()
        val enabled = hasImage && !uploading && configEnabled
        binding.titleText.isEnabled = enabled
        binding.titleText.alpha = if (enabled) 1f else 0.5f
        // The change-image label shows only while an image is chosen and not yet uploaded.
        binding.labelOne.visibility = if (hasImage && !isUploaded) View.VISIBLE else View.GONE
    }

    fun updateRuleText() {
        // Zero is special-cased so any zero scale prints as "0". toPlainString keeps stripped
        // values out of exponent form, so 1000000 stays "1000000" rather than "1E+6", and 12.50
        // prints "12.5".
        val normalizedPrice = if (price.signum() == 0) {
            BigDecimal.ZERO
        } else {
            price.stripTrailingZeros()
        }
        val text = getString(
            R.string.voiceroom_text_customize_rule_format,
            normalizedPrice.toPlainString(),
            ruleLimit.toString()
        )
        binding.labelTwo.text = text
    }

    /**
     * Returns zero for null, empty or unparsable text, and strips commas first, so "1,000" gives
     * 1000.
     */
    private fun parsePrice(text: String?): BigDecimal {
        if (text.isNullOrEmpty()) return BigDecimal.ZERO
        return try {
            BigDecimal(text.replace(",", ""))
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * Uses the same normalisation as updateRuleText. A null input returns null, which the confirm
     * message replaces with "".
     */
    private fun formatPrice(value: BigDecimal?): String? {
        if (value == null) return null
        return (if (value.signum() == 0) BigDecimal.ZERO else value.stripTrailingZeros()).toPlainString()
    }

    private fun showUploadFailedDialog(text: String?) {
        if (!isFinishing && !isDestroyed) {
            val confirmDialog = ARouter.getInstance().build("/model_room/RoomPreviewConfirmDialog")
                .navigation() as? RoomPreviewConfirmDialog
            if (confirmDialog != null) {
                confirmDialog.message = getString(R.string.voiceroom_text_upload_failed_title)
                // The failure text from uploadState becomes the title, with a fixed description
                // used when it is null.
                confirmDialog.title = text ?: getString(R.string.voiceroom_text_upload_failed_desc)
                confirmDialog.showCancel = false
                confirmDialog.show(supportFragmentManager, "RoomPreviewConfirmDialog_failed")
            }
        }
    }

    /**
     * Hides the upload button and the change-image label and shows subtitleText. isUploaded then
     * also governs back-press results and the preview tap.
     */
    private fun showUploaded() {
        isUploaded = true
        binding.titleText.isVisible = false
        binding.subtitleText.isVisible = true
        binding.labelOne.isVisible = false
    }

    /**
     * Mirrors loadData's registration and removes every observer added in initData. Loading is
     * hidden before super.onDestroy runs.
     */
    override fun onDestroy() {
        ViewModelBinder.getDefault().unregister(viewModel)
        viewModel.showLoadingState.removeObservers(this)
        viewModel.eventLoadingState.removeObservers(this)
        viewModel.wallet.removeObservers(this)
        viewModel.config.removeObservers(this)
        viewModel.uploadState.removeObservers(this)
        viewModel.uploadResult.removeObservers(this)
        showLoading(false)
        super.onDestroy()
    }
}
