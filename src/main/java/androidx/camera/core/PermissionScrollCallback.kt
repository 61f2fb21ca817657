package androidx.camera.core

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.pictureSelector.GlideImageLoader
import com.base.network.bean.RoomInfoBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.model.main.ui.activity.wall.WallHeadWearActivity
import com.model.main.ui.activity.wall.WallNameplateActivity
import com.model.room.ui.viewmodel.game.baishun.BaiShunGameViewModel
import host.CallbackHost
import model.BaseResponse
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Callback that performs one of several actions, selected by [kind], on [target]
 * with [argument] as its argument: a permission outcome (3, 4, 5), a scroll of a wall screen
 * (20, 22) or the answer of a room request (26).
 */
class PermissionScrollCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : CallbackHost, NestedScrollView.OnScrollChangeListener, (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) {
        // Nothing opens unless every permission asked for was granted.
        if (!allGranted) return
        when (kind) {
            // Audio files for the room's music list, handed to the list's callback.
            3 -> PictureSelector.create(target as FragmentActivity)
                .openGallery(SelectMimeType.ofAudio())
                .setImageEngine(GlideImageLoader())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) =
                        (argument as (ArrayList<LocalMedia>) -> Unit)(result)

                    override fun onCancel() {}
                })

            // The chat's camera and album action.
            4 -> (argument as () -> Unit)()

            // One video for the tapped slot of the profile's video grid.
            5 -> PictureSelector.create(target as FragmentActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageLoader())
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .forResult(argument as OnResultCallbackListener<LocalMedia>)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The title bar fades in over the first target.element pixels scrolled.
        val alpha = (scrollY.toFloat() / (target as Ref.IntRef).element).coerceIn(0F, 1F)
        when (kind) {
            20 -> (argument as WallHeadWearActivity).mBinding.titleBar.contentView.alpha = alpha
            22 -> (argument as WallNameplateActivity).mBinding.titleBar.contentView.alpha = alpha
        }
    }

    override fun invoke(p1: Any?) {
        // 26: the seats while a game runs, numbered in order like the room's own list.
        val seats = (p1 as BaseResponse<*>).data as? List<*> ?: return
        val micList = seats.filterIsInstance<RoomInfoBean.MicInfo>()
        micList.forEachIndexed { index, micInfo -> micInfo.micSeatPosition = index }
        (argument as BaiShunGameViewModel).micList.value = micList
    }
}
