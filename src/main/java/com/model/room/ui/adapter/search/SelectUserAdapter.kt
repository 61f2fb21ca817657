/*
 * Builds and fills the rows of a user selection list and reports taps through itemClickListener.
 * createBinding requires six child views and wraps them, with the root, in an
 * ItemSelectUserBinding. convert fills gender, a 60dp avatar, a region flag, nickname, ID and up
 * to three medals from a RoomUser, handling a null user field by field. It then binds a root click
 * that passes that row's user to the listener.
 */
package com.model.room.ui.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.RoomUserMedalView
import com.cheers.samer.R
import app.ui.binding.UserMedalCardBinding as ItemSelectUserBinding
import country.CountryFlags
import views.ViewFinder
import user.RoomUser

class SelectUserAdapter : BaseBindingAdapter<RoomUser?, ItemSelectUserBinding>() {

    /**
     * This is set from outside, and row clicks do nothing while it is null. It is read when a
     * click happens, not when the row is bound, so replacing it also affects rows already on
     * screen.
     */
    var itemClickListener: ((RoomUser?) -> Unit)? = null

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ItemSelectUserBinding {
        val view = layoutInflater.inflate(R.layout.item_select_user, parent, false)
        //逐个查找必需控件，缺失时按资源名报错
        var missingId = R.id.ivAvatar
        val ivAvatar = ViewFinder.findChildViewById<ImageView>(R.id.ivAvatar, view)
        if (ivAvatar != null) {
            missingId = R.id.ivRegion
            val ivRegion = ViewFinder.findChildViewById<ImageView>(R.id.ivRegion, view)
            if (ivRegion != null) {
                missingId = R.id.tvUserId
                val tvUserId = ViewFinder.findChildViewById<TextView>(R.id.tvUserId, view)
                if (tvUserId != null) {
                    missingId = R.id.tvUserName
                    val tvUserName = ViewFinder.findChildViewById<TextView>(R.id.tvUserName, view)
                    if (tvUserName != null) {
                        missingId = R.id.userInfoGender
                        val userInfoGender = ViewFinder.findChildViewById<ImageView>(R.id.userInfoGender, view)
                        if (userInfoGender != null) {
                            missingId = R.id.userInfoMedal
                            val userInfoMedal =
                                ViewFinder.findChildViewById<RoomUserMedalView>(R.id.userInfoMedal, view)
                            if (userInfoMedal != null) {
                                return ItemSelectUserBinding(
                                    view as ConstraintLayout,
                                    ivAvatar,
                                    ivRegion,
                                    tvUserId,
                                    tvUserName,
                                    userInfoGender,
                                    userInfoMedal
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, item: RoomUser?) {
        (helper.binding as ItemSelectUserBinding).run {
            //用户性别
            userInfoGender.isSelected = item?.gender == "F"
            //用户头像
            ImageViewUtils.loadImage(
                ivAvatar,
                item?.avatarUrl,
                width = DensityUtils.dpToPx(60f),
                height = DensityUtils.dpToPx(60f)
            )
            //国家图标
            ImageViewUtils.loadAvatarImage(
                ivRegion,
                CountryFlags.getFlagRes(BaseApp.instance, item?.region ?: ""),
            )
            //用户昵称
            tvUserName.text = item?.nickname ?: ""
            //用户ID
            tvUserId.text = "ID: ${item?.userId}"
            //勋章墙
            val medalMap = LinkedHashMap<String, Float>()
            item?.medal1?.let {
                medalMap[it] = 2f
            }
            // The list always has three slots, in the order medal1, wealth level picture, medal3,
            // and any of them can be null. It is passed together with 18F and medalMap.
            userInfoMedal.showMedals(
                arrayListOf(
                    item?.medal1,
                    item?.wealthLevelPicUrl, /*财富等级*/
                    item?.medal3
                ),
                18F, medalMap
            )
            //点击事件
            ViewUtils.click(root) {
                // A new handler is passed on each bind and captures this call's item, so a
                // recycled row reports the user it currently shows.
                itemClickListener?.invoke(item)
            }
        }
    }
}
