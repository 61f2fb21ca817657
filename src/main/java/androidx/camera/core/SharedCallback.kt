/*
 * One class implements many listener and callback interfaces and sends each callback on to the
 * object in target, casting target to the type that callback needs. kind matters only in then,
 * execute, onApplyWindowInsets and onItemClick, where one interface has several callers; every
 * other method ignores it. So each instance must pair its target with the interface it is
 * registered for, or the first callback fails with ClassCastException. Many branches reach private
 * members of library or app classes by reflection or privateField, so they rely on those member
 * names. The class holds no state beyond its two constructor fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.core

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import bus.AppEventBus
import callback.Acceptor
import com.base.common.channel.OfficialFirstChargeFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.pictureSelector.PhotoPickerFragment
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.ImagePreviewActivity
import com.base.common.view.videoPhotoView.MediaViewBean
import com.base.common.view.videoPhotoView.ViewerLauncher
import com.base.common.widget.MusicMoveControlView
import com.base.common.widget.NavigationBarHeightImageView
import com.base.common.widget.NavigationBarHeightView
import com.base.common.widget.SwitchButton
import com.base.common.widget.anim.RoomFullScreenAnimView
import com.base.network.bean.ChatGiftUnlockBean
import com.cheers.samer.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.decoder.SimpleDecoder
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.model.chat.ui.activity.ChatReportActivity
import com.model.chat.ui.activity.ChatReportImageCallback
import com.model.chat.ui.activity.ChatUserSetActivity
import com.model.chat.ui.adapter.ChatReportImageSelectAdapter
import com.model.chat.ui.dialog.ChatGiftUnlockDialog
import com.model.login.ui.dialog.HomeChooseCountryDialog
import com.model.login.ui.dialog.task.fragment.MainTaskSignDialogFragment
import com.model.login.ui.viewmodel.SelectSexViewModel
import com.model.main.ui.activity.UserInfoActivity
import com.model.main.ui.fragment.otherUserInfo.UserInfoTopBannerFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoCarFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoGiftFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoHeadWearFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoMedalFragment
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.youth.banner.listener.OnBannerListener
import event.ConversationStickyEvent
import androidx.camera.core.impl.ImageReaderProxy as ImageSource
import mainbinding.UserInfoBinding
import databinding.FragmentUserInfoTopBannerBinding as UserInfoTopBannerBinding
import media.ImageMediaBean
import kotlin.math.roundToInt
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

// Shared callback object; kind selects the behaviour where one interface serves several callers.
class SharedCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    ImageSource.OnImageAvailableListener,
    com.chad.library.adapter.base.listener.OnItemClickListener,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    Acceptor<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    OutputBuffer.Owner<SubtitleOutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Continuation<Any?, Any?>,
    com.chad.library.adapter.base.listener.OnItemChildClickListener,
    SwitchButton.OnCheckedChangeListener,
    NestedScrollView.OnScrollChangeListener,
    OnBannerListener<Any?> {

    /**
     * Does nothing while the activity's ignoreSwitchChange is true, so the switch can be set from
     * code without reaching the SDK. Otherwise it pins (z true) or unpins the P2P conversation for
     * the prefixed id of the user in the view model, then announces the change.
     */
    override fun onCheckedChanged(button: SwitchButton, z: Boolean) {
        val inst = target as ChatUserSetActivity
        if (!inst.ignoreSwitchChange) {
             val userInfoBean = inst.viewModel.userInfo.value
             // account is null until the view model's userInfo holds a user. That null goes to the
             // SDK as is.
             val account = userInfoBean?.user?.getPrefixedId()
             val nimService = NIMClient.getService(MsgService::class.java)
             if (z) {
                 nimService.addStickTopSession(account, SessionTypeEnum.P2P, null)
             } else {
                 nimService.removeStickTopSession(account, SessionTypeEnum.P2P, null)
             }
             
             // Posted after the SDK call, in both branches, with an empty string in place of a
             // null account, so listeners always get the new sticky state z.
             AppEventBus.getInstance().post(ConversationStickyEvent(account ?: "", SessionTypeEnum.P2P, z))
        }
    }

    /**
     * For kind 17 the private onReportSendComplete runs by reflection and its return value is
     * passed on. For any other kind the latch is counted down once, whether the task succeeded or
     * failed, and null is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        // Only kind 17 uses the coordinator. Every other value expects a CountDownLatch in
        // target.
        return when(kind) {
            17 -> SessionReportingCoordinator::class.java.getDeclaredMethod("onReportSendComplete", Task::class.java)
                .apply { isAccessible = true }.invoke(target as SessionReportingCoordinator, task as Task<CrashlyticsReportWithSessionId>)
            else -> (target as CountDownLatch).countDown().let { null }
        }
    }
    
    /**
     * Runs as the critical section of a SynchronizationGuard. Kind 8 cleans the event store, kind
     * 9 returns the stored client metrics, and kind 10 resets the metrics of the Uploader's
     * private store and returns null. Any other kind treats target as a WorkInitializer: it loads
     * every active context from its private store and schedules each on its private scheduler with
     * 1 as the second argument.
     */
    override fun execute(): Any? {
        return when(kind) {
            8 -> (target as EventStore).cleanUp()
            9 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            // privateField reads the named private field of the uploader; resetClientMetrics
            // returns nothing, so null is returned.
            10 -> ((target as Uploader).privateField("clientHealthMetricsStore") as ClientHealthMetricsStore).resetClientMetrics().let { null }
            else -> (target as WorkInitializer).let { w -> (w.privateField("store") as EventStore).loadActiveContexts().forEach { (w.privateField("scheduler") as WorkScheduler).schedule(it, 1) } }.let { null }
        }
    }

    /**
     * result must be a non-null List of Uri values, or a cast fails. An empty list closes the
     * picker fragment and imports nothing.
     */
    override fun onActivityResult(result: Any?) {
        val uris = result as List<*>
        val inst = target as PhotoPickerFragment
        if (uris.isEmpty()) {
            inst.onKeyBackFragmentFinish()
            return
        }
        // Each Uri is stored as its string form in a new ArrayList, assigned to uris before
        // importMedia is called.
        val paths = uris.map { (it as Uri).toString() }
        inst.uris = ArrayList(paths)
        inst.importMedia()
    }

    /**
     * Stores the provider's component into the proxy's private AtomicReference once the deferred
     * native component arrives, replacing any value set earlier.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        ((target as CrashlyticsNativeComponentDeferredProxy).privateField("availableNativeComponent") as AtomicReference<CrashlyticsNativeComponent>).set(provider.get())
    }

    /**
     * p1 must be a Boolean that tells whether the animation is playing. A null or non-Boolean
     * value throws at the cast.
     */
    override fun accept(p1: Any?) {
         val inst = target as RoomFullScreenAnimView
         val isPlaying = p1 as Boolean
         val isFullScreen = inst.isFullScreen
         Log.d("RoomFullScreenAnimView", "playAnimStatusChangeCallback: isAnimating=$isPlaying, isCurrentStateFullScreen=$isFullScreen")
         
         // When not full screen, the mini view follows the playing flag and the container gets the
         // float background only while playing. For example, true shows the view with the
         // background, and false hides it and sets resource 0, which clears it.
         if (!inst.isFullScreen) {
             val bg = inst.animContainer
             val btn = inst.miniView
             
             ViewUtils.setVisibleOrGone(btn, isPlaying)
             bg.setBackgroundResource(if(isPlaying) R.drawable.draw_room_bg_float_anim else 0)
             Log.d("RoomFullScreenAnimView", "缩小状态：mMiniView.isVisible=${btn.visibility == View.VISIBLE}")
         } else {
              ViewUtils.setVisibleOrGone(inst.miniView, false)
              inst.animContainer.setBackgroundResource(0)
              Log.d("RoomFullScreenAnimView", "全屏状态：隐藏按钮")
         }
    }

    /**
     * Counts every available image exactly once. The count is raised before the source is handed
     * on to imageIncoming.
     */
    override fun onImageAvailable(source: ImageSource) {
        val inst = target as MetadataImageReader
        // Only the counter increment is held under the lock. imageIncoming runs outside it.
        synchronized(inst.privateField("mLock")!!) {
            // The private counter is read and written back through reflection, adding one each
            // call. This is only correct while the lock above is held.
            MetadataImageReader::class.java.getDeclaredField("mUnAcquiredAvailableImageCount").apply { isAccessible = true }
                .let { it.setInt(inst, it.getInt(inst) + 1) }
        }
        inst.imageIncoming(source)
    }

    /**
     * Builds a RandomTrackSelection for the definition's group, tracks and type. Every selection
     * made here gets the factory's own private Random instance rather than a new one.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, (target as RandomTrackSelection.Factory).privateField("random") as Random)
    }

    override fun OnBannerClick(p0: Any?, p1: Int) {
        val inst = target as UserInfoTopBannerFragment
        val images = inst.viewModel.imageList.value
        // Each banner entry with video == 1 uses resourcePath and is flagged as video. Any other
        // entry uses image. A null id becomes 0.
        val imageUrls = images?.map { 
            val url = if (it.video == 1) it.resourcePath else it.image
            MediaViewBean(it.id ?: 0L, url, it.video == 1)
        } ?: return
        // p1 is the clicked banner position and indexes the mapped list directly. That item is the
        // viewer's first item, and the whole list is passed so the viewer can page through it.
        ViewerLauncher.create((inst.binding as UserInfoTopBannerBinding).bannerUserInfo, imageUrls[p1], imageUrls).show()
    }

    /**
     * Calls the helper's private updateDefaultDisplayRefreshRateParams by reflection with the new
     * display, which may be null.
     */
    fun onDefaultDisplayChanged(p1: Display?) {
        VideoFrameReleaseHelper::class.java.getDeclaredMethod("updateDefaultDisplayRefreshRateParams", Display::class.java)
            .apply { isAccessible = true }.invoke(target as VideoFrameReleaseHelper, p1)
    }

    /**
     * Returns a finished subtitle buffer to the decoder by calling SimpleDecoder's private
     * releaseOutputBuffer by reflection on target.
     */
    override fun releaseOutputBuffer(outputBuffer: SubtitleOutputBuffer) {
        SimpleDecoder::class.java.getDeclaredMethod("releaseOutputBuffer", OutputBuffer::class.java)
            .apply { isAccessible = true }.invoke(target as SimpleSubtitleDecoder, outputBuffer)
    }

    /**
     * In every branch the insets are returned unchanged, so they are not consumed here.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // kind 5 and 4 select the image view and the music view. Any other value must pair
        // with a NavigationBarHeightView, or the cast fails.
        when(kind) {
            5 -> {
                val view = target as NavigationBarHeightImageView
                // type mask 2: navigation bars
                val height = insets.getInsets(2).bottom
                val TAG = view.TAG
                // Only a positive bottom inset replaces navigationBarHeight. A zero inset keeps
                // whatever height the view already holds as its fallback, and only logs it.
                if (height > 0) {
                    view.navigationBarHeight = (height)
                    Log.d(TAG, "使用 WindowInsets 高度: ${view.navigationBarHeight} px")
                } else {
                    Log.w(TAG, "WindowInsets 返回 0，使用降级方案: ${view.navigationBarHeight} px (设备: ${Build.BRAND} ${Build.MODEL})")
                }
                // The layout is requested in both cases, so the view re-measures with the current
                // height.
                view.requestLayout()
            }
            4 -> {
                // Keeps only the bottom inset of the combined mask in systemBarInset. No layout is
                // requested in this branch.
                val view = target as MusicMoveControlView
                // type mask 135: system bars and display cutout
                view.systemBarInset = insets.getInsets(135).bottom
            }
            else -> {
                val view = target as NavigationBarHeightView
                // type mask 2: navigation bars
                val height = insets.getInsets(2).bottom
                val TAG = view.TAG
                 // Same rule as kind 5: a positive inset replaces the stored height, and zero
                 // keeps the fallback already in the view.
                 if (height > 0) {
                    view.navigationBarHeight = (height)
                    Log.d(TAG, "使用 WindowInsets 高度: ${view.navigationBarHeight} px")
                } else {
                    Log.w(TAG, "WindowInsets 返回 0，使用降级方案: ${view.navigationBarHeight} px (设备: ${Build.BRAND} ${Build.MODEL})")
                }
                view.requestLayout()
            }
        }
        return insets
    }
    
    /**
     * Maps a time in microseconds to a FLAC sample number, which is the value a binary search seek
     * compares against.
     */
    fun timeUsToTargetTime(p1: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(p1)
    }

    /**
     * p1 is the vertical scroll position. The title text and the top bar fade in as the page
     * scrolls toward topOffset.
     */
    override fun onScrollChange(p0: NestedScrollView, scrollX: Int, p1: Int, oldScrollX: Int, oldScrollY: Int) {
        val inst = target as UserInfoActivity
        // For example, topOffset 200 and p1 100 give 0.5, and 0.5 × 255 = 127.5 rounds to alpha
        // 128.
        val alpha = p1 / inst.topOffset.toFloat()
        // At p1 0 the alpha is set to 0 directly, so roundToInt never sees the NaN from 0/0 when
        // topOffset is 0.
        val alphaFloat = if (p1 == 0) 0 else (alpha * 255).roundToInt()
        // Uses the user's background colour when the view model has one, and the default colour
        // resource otherwise.
        val defaultColor = inst.viewModel.backgroundColorInfo.value?.color ?: inst.resources.getColor(R.color.color_user_info_bg_default)
        
        // From topOffset on, both colours are fully opaque instead of using the computed alpha.
        val bgColor = if (p1 < inst.topOffset) {
            Color.argb(alphaFloat, Color.red(defaultColor), Color.green(defaultColor), Color.blue(defaultColor))
        } else {
            defaultColor
        }
        
        val textColor = if (p1 < inst.topOffset) {
             Color.argb(alphaFloat, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE))
        } else {
            Color.WHITE
        }
        inst.mBinding.tvUserInfoTopNickname.setTextColor(textColor)
        inst.mBinding.sbvUserInfo.setBackgroundColor(bgColor)
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any code not listed here lands in the medal branch, so target must then be a
        // WallUserInfoMedalFragment.
        when(kind) {
             // Marks only the clicked recharge tier as selected and redraws the price list. It
             // then loads the gift list of that tier into the gift adapter, if one exists.
             1 -> {
                 val inst = target as OfficialFirstChargeFragment
                 inst.selectedIndex = position
                 inst.firstRechargeBean?.forEach { it?.selected = false }
                 inst.firstRechargeBean?.get(position)?.selected = true
                 inst.priceAdapter?.notifyDataSetChanged()
                 inst.giftAdapter?.let {
                     it.setList(inst.firstRechargeBean?.get(inst.selectedIndex)?.giftList)
                 }
             }
             // Stores the clicked gift as the adapter's selection and redraws every row, so only
             // one gift shows as selected.
             21 -> { 
                 val inst = target as ChatGiftUnlockDialog
                     val adapter = inst.adapter
                     adapter.selectedGift = adapter.getItem(position) as ChatGiftUnlockBean?
                     adapter.notifyDataSetChanged()
             }
             // Writes the clicked position as the second value of the country pair only when the
             // list is non-empty and the position is inside it. The dialog is dismissed in every
             // case.
             22 -> { 
                  val inst = target as HomeChooseCountryDialog
                     val countryData = inst.viewModel.countryLiveData
                     val pair = countryData.value
                     if (pair != null) {
                         val countries = pair.first as Collection<*>?
                         if (countries != null && countries.isNotEmpty() && position < countries.size && position >= 0) {
                             countryData.value = Pair(pair.first, position)
                         }
                     }
                     inst.dismissAllowingStateLoss()
             }
             // Ignores positions outside the adapter data. Any valid row becomes checkinDetail,
             // but only a row whose needRemddy is true switches to the re-sign view.
             23 -> { 
                  val inst = target as MainTaskSignDialogFragment
                     if (position >= 0 && position < inst.mAdapter.data.size) {
                         val item = inst.mAdapter.data[position]
                         inst.checkinDetail = item
                         if (inst.checkinDetail?.needRemddy == true) {
                             inst.isReSignSelected = true
                             // Loads the make-up gift icon at 127 × 150 dp. It then fills the
                             // re-sign cost into the string resource before the switch animation
                             // runs.
                             ImageViewUtils.loadImage(inst.mBinding.remddyGift, inst.checkinDetail?.giftConf?.icon, DensityUtils2.dp2px(127), DensityUtils2.dp2px(150), 0)
                             inst.mBinding.remddy.text = String.format(inst.getString(R.string.text_sign_task_re_sign_coins), inst.checkinDetail?.giftConf?.reCheckinCost)
                             inst.playSwitchAnimation(inst.mBinding.signLl, inst.mBinding.remddyLl)
                         }
                     }
             }
             // Kinds 27, 26 and 28, and the default branch, open the matching wall page for the
             // viewed user. They do nothing while userId is still null.
             27 -> { 
                 val inst = target as WallUserInfoGiftFragment
                     val userId = inst.viewModel.userId.value
                     if (userId != null) {
                         com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute("/model_main/WallGiftActivity", "userId", userId)
                     }
             }
             26 -> { 
                 val inst = target as WallUserInfoCarFragment
                     val userId = inst.viewModel.userId.value
                     if (userId != null) {
                         com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute("/model_main/WallCarActivity", "userId", userId)
                     }
             }
             28 -> { 
                 val inst = target as WallUserInfoHeadWearFragment
                     val userId = inst.userInfoViewModel.userId.value
                     if (userId != null) {
                         com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute("/model_main/WallHeadWearActivity", "userId", userId)
                     }
             }
             else -> { 
                 val inst = target as WallUserInfoMedalFragment
                     val userId = inst.viewModel.userId.value
                     if (userId != null) {
                         com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute("/model_main/WallMedalActivity", "userId", userId)
                     }
             }
        }
    }

    /**
     * Handles taps on a report-image slot. A slot with no picture opens the picker and a filled
     * slot opens a preview.
     */
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val inst = target as ChatReportActivity
        val selectImageAdapter = inst.imageAdapter
        val selectImageBean = selectImageAdapter.getItem(position) as ChatReportImageSelectAdapter.SelectPicItemBean?
        when (view.id) {
            R.id.ivPic -> {
                // A slot with no picture, such as the placeholder, opens the picker. The pictures
                // already chosen are passed in, with the activity's maxImageCount as the limit.
                if (selectImageBean?.pic == null) {
                    val picList = mutableListOf<ImageMediaBean>()
                    selectImageAdapter.data.forEach { if (it.pic != null) picList.add(it.pic!!) }
                    
                    val callback = ChatReportImageCallback(inst)
                    PictureLauncher.launch(inst, inst.maxImageCount, false, 2, ArrayList(picList), false, 0.0f, callback = callback)
                } else {
                    // Shows a full-screen preview of the tapped picture's path, starting from the
                    // tapped view.
                    ImagePreviewActivity.start(inst, view, selectImageBean!!.pic!!.path)
                }
            }
            // After removing the item, the placeholder is appended again only if none is left in
            // the list, so one add slot comes back after a deletion.
            R.id.ivDelete -> {
                selectImageAdapter.removeAt(position)
                val idx = selectImageAdapter.data.indexOfFirst { it == inst.placeholder }
                if (idx < 0) selectImageAdapter.addData(inst.placeholder)
            }
        }
    }

}
