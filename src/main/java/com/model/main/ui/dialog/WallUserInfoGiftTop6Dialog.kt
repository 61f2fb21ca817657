/*
 * Shows a centred dialog listing up to six top supporters for the user whose id arrives in the
 * fragment arguments. initData checks that id, starts a supporters request through NetworkManager
 * tied to the fragment's lifecycleScope, and wires the close button. When the result arrives, the
 * list is cut or padded to exactly six entries. Each of the six fixed name, number and avatar
 * slots is then either filled and shown or cleared and hidden. inflateBinding supplies the view
 * binding the base dialog works with.
 */
package com.model.main.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.cheers.samer.R
import com.model.main.databinding.DialogWallUserInfoGiftTop6Binding

/**
 * ARouter registers the dialog under this path, so callers that navigate by the string must use it
 * exactly.
 */
@Route(path = "/model_main/WallUserInfoGiftTop6Dialog")
class WallUserInfoGiftTop6Dialog : BaseDialogFragment<DialogWallUserInfoGiftTop6Binding>() {

    /**
     * Filled from the "userId" argument in initData, which overwrites any value set on the
     * property beforehand.
     */
    var userId: String? = null

    /**
     * Makes the base dialog place the window in the centre of the screen.
     */
    override fun getGravity(): Int = Gravity.CENTER

    /**
     * The id check runs before anything else, so an empty id never sends a request; on that path
     * the close-button listener is never set either, since the dialog is already closing.
     */
    override fun initData() {
        // The key must match the one the caller puts into the arguments bundle; a missing key
        // yields null.
        userId = arguments?.getString("userId")
        // Null and "" are treated alike; dismissAllowingStateLoss avoids the exception a plain
        // dismiss can throw once the host state is saved.
        if (userId.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // The success block writes straight into the binding, so it must only run while the view
        // exists; addTo ties the request to lifecycleScope.
        NetworkManager.instance.getSupportersList(userId).request({
                dataBindingView.run {
                    // A null response or list becomes empty, and take caps it at six, e.g. nine
                    // supporters give the first six and two give two.
                    val list = it?.list.orEmpty().take(6)
                    // Pad to six slots so empty ones are cleared and hidden
                    val l = list + List(6 - list.size) { null }

                    // l always has six entries, so getOrNull stays in range; with four supporters,
                    // item5 and item6 are null and those slots hide.
                    val item1 = l.getOrNull(0)
                    if (item1 == null) {
                        // Name text and avatar are cleared so content set earlier does not remain;
                        // the number text is only hidden, not cleared.
                        tvSupportersTop1Name.text = ""
                        ivSupportersTop1Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop1Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop1Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop1Avatar, false)
                    } else {
                        // Name and number are copied as given, with no formatting or null fallback
                        // here.
                        tvSupportersTop1Name.text = item1.name
                        tvSupportersTop1Number.text = item1.number
                        // The avatar is loaded at a 44 dp square converted to pixels for this
                        // device's density.
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop1Avatar,
                            item1.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        // Visibility is set back to true because the same slot may have been
                        // hidden by an earlier bind.
                        ViewUtils.setVisibleOrGone(tvSupportersTop1Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop1Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop1Avatar, true)
                    }

                    // Slot two follows the same fill-or-hide rule, using index 1 of the padded
                    // list.
                    val item2 = l.getOrNull(1)
                    if (item2 == null) {
                        tvSupportersTop2Name.text = ""
                        ivSupportersTop2Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop2Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop2Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop2Avatar, false)
                    } else {
                        tvSupportersTop2Name.text = item2.name
                        tvSupportersTop2Number.text = item2.number
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop2Avatar,
                            item2.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        ViewUtils.setVisibleOrGone(tvSupportersTop2Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop2Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop2Avatar, true)
                    }

                    // Slot three uses index 2; it is hidden whenever fewer than three supporters
                    // came back.
                    val item3 = l.getOrNull(2)
                    if (item3 == null) {
                        tvSupportersTop3Name.text = ""
                        ivSupportersTop3Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop3Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop3Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop3Avatar, false)
                    } else {
                        tvSupportersTop3Name.text = item3.name
                        tvSupportersTop3Number.text = item3.number
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop3Avatar,
                            item3.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        ViewUtils.setVisibleOrGone(tvSupportersTop3Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop3Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop3Avatar, true)
                    }

                    // Slot four uses index 3, with the same 44 dp avatar size as the other slots.
                    val item4 = l.getOrNull(3)
                    if (item4 == null) {
                        tvSupportersTop4Name.text = ""
                        ivSupportersTop4Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop4Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop4Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop4Avatar, false)
                    } else {
                        tvSupportersTop4Name.text = item4.name
                        tvSupportersTop4Number.text = item4.number
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop4Avatar,
                            item4.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        ViewUtils.setVisibleOrGone(tvSupportersTop4Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop4Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop4Avatar, true)
                    }

                    // Slot five uses index 4; a list of exactly five fills every slot but the
                    // last.
                    val item5 = l.getOrNull(4)
                    if (item5 == null) {
                        tvSupportersTop5Name.text = ""
                        ivSupportersTop5Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop5Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop5Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop5Avatar, false)
                    } else {
                        tvSupportersTop5Name.text = item5.name
                        tvSupportersTop5Number.text = item5.number
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop5Avatar,
                            item5.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        ViewUtils.setVisibleOrGone(tvSupportersTop5Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop5Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop5Avatar, true)
                    }

                    // Slot six uses index 5 and is filled only when at least six supporters came
                    // back.
                    val item6 = l.getOrNull(5)
                    if (item6 == null) {
                        tvSupportersTop6Name.text = ""
                        ivSupportersTop6Avatar.setImageDrawable(null)
                        ViewUtils.setVisibleOrGone(tvSupportersTop6Name, false)
                        ViewUtils.setVisibleOrGone(tvSupportersTop6Number, false)
                        ViewUtils.setVisibleOrGone(ivSupportersTop6Avatar, false)
                    } else {
                        tvSupportersTop6Name.text = item6.name
                        tvSupportersTop6Number.text = item6.number
                        ImageViewUtils.loadImageWithPlaceholder(
                            ivSupportersTop6Avatar,
                            item6.avatar,
                            DensityUtils.dpToPx(44f),
                            DensityUtils.dpToPx(44f)
                        )
                        ViewUtils.setVisibleOrGone(tvSupportersTop6Name, true)
                        ViewUtils.setVisibleOrGone(tvSupportersTop6Number, true)
                        ViewUtils.setVisibleOrGone(ivSupportersTop6Avatar, true)
                    }
                }
            }).addTo(lifecycleScope)
        // Set after the request has started, so the close button works while the list is still
        // loading.
        dataBindingView.ivSupportersDismiss.setOnClickListener { dismiss() }
    }

    /**
     * Called by the base dialog to build the binding; the container argument is not used.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWallUserInfoGiftTop6Binding {
        // Inflating with a null root and attachToRoot false gives a detached view whose root
        // layout_ attributes are ignored; bind then wraps that view.
        return DialogWallUserInfoGiftTop6Binding.bind(
            layoutInflater.inflate(
                R.layout.dialog_wall_user_info_gift_top6,
                null,
                false
            )
        )
    }
}
