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
 * Callback that performs one of several actions, selected by [saeqsudxmer], on [samswcjwmer]
 * with [saywvofnmer] as its argument: a permission outcome (3, 4, 5), a scroll of a wall screen
 * (20, 22) or the answer of a room request (26).
 */
class saldzufamer_2(
    @JvmField val saeqsudxmer: Int,
    @JvmField val samswcjwmer: Any?,
    @JvmField val saywvofnmer: Any?,
) : CallbackHost, NestedScrollView.OnScrollChangeListener, (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) {
        // Nothing opens unless every permission asked for was granted.
        if (!allGranted) return
        when (saeqsudxmer) {
            // Audio files for the room's music list, handed to the list's callback.
            3 -> PictureSelector.create(samswcjwmer as FragmentActivity)
                .openGallery(SelectMimeType.ofAudio())
                .setImageEngine(GlideImageLoader())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) =
                        (saywvofnmer as (ArrayList<LocalMedia>) -> Unit)(result)

                    override fun onCancel() {}
                })

            // The chat's camera and album action.
            4 -> (saywvofnmer as () -> Unit)()

            // One video for the tapped slot of the profile's video grid.
            5 -> PictureSelector.create(samswcjwmer as FragmentActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageLoader())
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .forResult(saywvofnmer as OnResultCallbackListener<LocalMedia>)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The title bar fades in over the first samswcjwmer pixels scrolled.
        val alpha = (scrollY.toFloat() / (samswcjwmer as Ref.IntRef).element).coerceIn(0F, 1F)
        when (saeqsudxmer) {
            20 -> (saywvofnmer as WallHeadWearActivity).mBinding.titleBar.contentView.alpha = alpha
            22 -> (saywvofnmer as WallNameplateActivity).mBinding.titleBar.contentView.alpha = alpha
        }
    }

    override fun invoke(p1: Any?) {
        // 26: the seats while a game runs, numbered in order like the room's own list.
        val seats = (p1 as BaseResponse<*>).data as? List<*> ?: return
        val micList = seats.filterIsInstance<RoomInfoBean.MicInfo>()
        micList.forEachIndexed { index, micInfo -> micInfo.micSeatPosition = index }
        (saywvofnmer as BaiShunGameViewModel).micList.value = micList
    }
}
