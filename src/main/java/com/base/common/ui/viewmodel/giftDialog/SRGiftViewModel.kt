/*
 * Holds the state of a gift dialog: it loads the gift catalogue, backpack items, wallet balance
 * and wealth-level info through HttpCall, exposes them as LiveData, and sends the chosen gift.
 * Server gift groups are keyed by tab string resource ids in giftMap, while tabList decides which
 * tabs appear. selectGift pairs the picked item with a GiftTopType that names its fragment and tab
 * height. sendGift reads selectedGift and giftCount, so an item must be selected first. The
 * instance registers with EventBus on creation, unregisters in onCleared, and refreshes the wallet
 * on payment events.
 */
package com.base.common.ui.viewmodel.giftDialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.event.eventData.PayStateEvent
import com.base.common.ui.fragment.giftDialog.SRGiftCustomFragment
import com.base.common.ui.fragment.giftDialog.SRGiftDefaultFragment
import com.base.common.ui.fragment.giftDialog.SRGiftLuckFragment
import com.base.common.ui.fragment.giftDialog.SRGiftWeekFragment
import com.base.common.ui.fragment.giftDialog.SRRoomGiftActivityFragment
import com.base.common.ui.fragment.giftDialog.SRRoomGiftWeekFirstPeriodFragment
import com.base.network.bean.RoomGiftBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.HttpCall
import com.base.network.http.NetworkManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import livedata.SingleLiveEvent
import drarotia.UserLevelInfoBean as LevelInfo
import drarotia.Chat1v1SendGiftParamsBean as SendGiftRequest

/**
 * Room Gift Dialog ViewModel
 */
class SRGiftViewModel : BaseViewModel() {

 /**
  * Each constant pairs a code string with the fragment class shown for that kind of gift and its
  * tab height; selectGift chooses the constant.
  */
 enum class GiftTopType(
  val code: String,
  val fragmentClass: Class<out Fragment>,
  val tabHeight: Float
 ) {
  LUCK("LUCK", SRGiftLuckFragment::class.java, 82f),
  WEEK("WEEK", SRGiftWeekFragment::class.java, 62f),
  DEFAULT("DEFAULT", SRGiftDefaultFragment::class.java, 68f),
  // 周星第一期特殊礼物
  WEEK_FIRST_PERIOD("WEEK_FIRST_PERIOD", SRRoomGiftWeekFirstPeriodFragment::class.java, 62f),

  // 自定义礼物
  CUSTOM("CUSTOM", SRGiftCustomFragment::class.java, 64f),

  // 活动礼物
  ACTIVITY("ACTIVITY", SRRoomGiftActivityFragment::class.java, 62f);

  /**
   * Returns tabHeight unchanged.
   */
  val height get() = tabHeight
 }


 val title: MutableLiveData<String> = MutableLiveData<String>("")
 val tabList = MutableLiveData<List<Int>>()
 /**
  * Returns the same LiveData instance as tabList, so observing either sees the same updates.
  */
 val titleList get() = tabList
 val tabTypes = MutableLiveData<List<Int>>()
 // 发送成功事件
 val sendSuccess = SingleLiveEvent<Boolean>()
 // 余额不足事件
 val rechargeRequired = SingleLiveEvent<Boolean>()
 /**
  * Alias of rechargeRequired, the same instance.
  */
 val showChargeDialog get() = rechargeRequired
 // 首充标记
 val firstGiftFlag = MutableLiveData<Boolean?>()
 // 等级信息
 val levelInfo = MutableLiveData<LevelInfo?>()
  // 当前选中的礼物
 val selectedGift = MutableLiveData<Pair<GiftTopType, RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>>()
 /**
  * Alias of selectedGift, the same instance.
  */
 val tabSelection get() = selectedGift
 // 钱包余额
 val walletBalance = MutableLiveData<String>("--")

 /**
  * Keys are tab string resource ids such as R.string.text_gift_tab_normal, and values are the
  * server group for that tab; once this map is non-empty, loadRoomGift skips the request.
  */
 val giftMap = MutableLiveData<Map<Int, RoomGiftBean.VoiceRoomGiftBeanItem>>()
 // 赠送数量
 val giftCount = MutableLiveData<Int>(1)
 val payRefresh = MutableLiveData(false)
 val backpackGifts = MutableLiveData<ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>>()
 // 等级信息刷新重试次数
 var retryCount = 0

 init {
  // Paired with the unregister in onCleared; without it the bus would keep this ViewModel after it
  // is cleared.
  EventBus.getDefault().register(this)
 }

 /**
  * ASYNC mode runs this off the main thread, which is why payRefresh uses postValue.
  */
 @Subscribe(threadMode = ThreadMode.ASYNC)
 fun receiverEvent(event: PayStateEvent?) {
  // A null event or chargeBean makes both checks false, so nothing happens.
  if (event?.chargeBean?.isChargeSuccess() == true) {
   payRefresh.postValue(false)
   loadWallet()
  } else if (event?.chargeBean?.isRefreshNeeded() == true) {
   loadWallet()
  }
 }

 /**
  * A null response or balance resets the text to "--", the same as the initial value.
  */
 fun loadWallet() {
  val response = NetworkManager.getInstance().getWallet()
  HttpCall.execute(
   HttpCall.create(response, { response ->
    walletBalance.value = response?.data?.balance ?: "--"
   }), disposables
  )
 }

 /**
  * A null item is ignored; tab is a string resource id from tabList. Example: on the normal tab,
  * an item with isWeekStart and isWeekFirstPeriod maps to WEEK_FIRST_PERIOD. On the lucky tab,
  * isWeekStartWithUsername maps to WEEK. The country, my-custom and backpack tabs fall to else.
  */
 fun selectGift(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?, tab: Int?) {
  vo ?: return

  val defaultGift = GiftTopType.DEFAULT
  val weekGift = GiftTopType.WEEK

  when (tab) {
   R.string.text_gift_tab_normal -> {
    // isWeekStart is tested before isWeekStartWithUsername, so an item with both flags follows the
    // first-period check.
    if (vo.isWeekStart) {
     if (vo.isWeekFirstPeriod) {
      selectedGift.value = Pair(GiftTopType.WEEK_FIRST_PERIOD, vo)
     } else {
      selectedGift.value = Pair(weekGift, vo)
     }
    } else if (vo.isWeekStartWithUsername) {
     selectedGift.value = Pair(weekGift, vo)
    } else {
     selectedGift.value = Pair(defaultGift, vo)
    }
   }

   R.string.text_gift_tab_lucky -> {
    if (vo.isWeekStartWithUsername) {
     selectedGift.value = Pair(weekGift, vo)
    } else {
     selectedGift.value = Pair(GiftTopType.LUCK, vo)
    }
   }

   R.string.text_gift_tab_activity -> {
    selectedGift.value = Pair(GiftTopType.ACTIVITY, vo)
   }

   R.string.text_gift_tab_custom -> {
    selectedGift.value = Pair(GiftTopType.CUSTOM, vo)
   }

   else -> {
    if (vo.isWeekStartWithUsername) {
     selectedGift.value = Pair(weekGift, vo)
    } else {
     selectedGift.value = Pair(defaultGift, vo)
    }
   }
  }
 }

 fun loadRoomGift() {
  // A null or empty map falls through and loads again.
  if (giftMap.value?.isNotEmpty() == true) {
   return
  }
  HttpCall.execute(
   HttpCall.create(
    NetworkManager.getInstance().getRoomGift("VOICE_ROOM"),
    { response ->

     viewModelScope.launch(Dispatchers.IO) {
      // This local map shadows the property of the same name, so the property is reached through
      // this@SRGiftViewModel below.
      val giftMap = HashMap<Int, RoomGiftBean.VoiceRoomGiftBeanItem>()
      response?.data?.forEach {
       // Unlisted giftType codes are dropped, and a repeated code overwrites the earlier group for
       // that tab.
       when (it.giftType) {
        "1" -> {
         val value = it.giftDisplayVOList ?: ArrayList()
         // A null list becomes an empty ArrayList, and the group is given its own copy.
         val newValue = ArrayList(value)
         it.giftDisplayVOList = newValue
         giftMap[R.string.text_gift_tab_normal] = it
        }

        "3" -> {
         giftMap[R.string.text_gift_tab_lucky] = it
        }

        "5" -> {
         val value = it.giftDisplayVOList ?: ArrayList()
         val customList = ArrayList(value)
         // Custom items get viewType 3; sendGift treats only viewType 2 as backpack, so these pay
         // with GOLD.
         customList.forEach { giftVO -> giftVO ?: return@forEach; giftVO.viewType = 3 }
         it.giftDisplayVOList = customList
         giftMap[R.string.text_gift_tab_custom] = it
        }

        "10" -> {
         giftMap[R.string.text_gift_tab_activity] = it
        }

        "4" -> {
         giftMap[R.string.text_gift_tab_cp] = it
        }

        "7" -> {
         giftMap[R.string.text_gift_tab_country] = it
        }
        "9" -> {
         giftMap[R.string.text_gift_tab_my_custom] = it
        }
       }
      }
      // Tab order is normal, then lucky unless the user is a gold agent, then activity only when a
      // type "10" group arrived, then country, custom, my-custom and backpack, which are added
      // even if the map has no entry for them.
      val mutableList = mutableListOf<Int>()
      mutableList.add(R.string.text_gift_tab_normal)
      val current = UserInfoBean.userInfoCache
      if (!(current?.isGoldAgent == true)) {
       mutableList.add(R.string.text_gift_tab_lucky)
      }
      if (giftMap[R.string.text_gift_tab_activity] != null) {
       mutableList.add(R.string.text_gift_tab_activity)
      }
      mutableList.add(R.string.text_gift_tab_country)
      mutableList.add(R.string.text_gift_tab_custom)
      mutableList.add(R.string.text_gift_tab_my_custom)
      mutableList.add(R.string.text_gift_tab_backpack)

      // postValue is used because this runs in an IO coroutine.
      this@SRGiftViewModel.giftMap.postValue(giftMap)

      tabList.postValue(mutableList)
     }
    }, { _, msg ->
     ToastUtils.showToast(msg)
    }), disposables
  )
 }

 /**
  * message is used as the single recipient user id; null becomes an empty string.
  */
 fun sendGift(message: String?) {

  val currentSelected = this@SRGiftViewModel.selectedGift.value?.second
  if (currentSelected == null) {
   ToastUtils.showToast(R.string.text_gift_select_tips)
   return
  }
  val giftId = currentSelected.id.toString()
  val backpackId = currentSelected.timeGiftRelId

  // Example: viewType 2 with an empty timeGiftRelId gives BACKPACK, and with an id gives
  // TIMEBACKPACK; any other viewType gives GOLD.
  val payType = if (currentSelected.viewType == 2) {
   if (backpackId.isNullOrEmpty()) "BACKPACK" else "TIMEBACKPACK"
  } else "GOLD"

  val request = SendGiftRequest(
   giftId = giftId,
   recvUserIdList = listOf(message ?: ""),
   sendNum = this@SRGiftViewModel.giftCount.value ?: 1,
   giftSource = payType,
   sendSource = "PERSONAL_CHAT",
   relId = backpackId
  )
  HttpCall.execute(
   HttpCall.create(NetworkManager.getInstance().sendGiftBody(request),
    { response ->
     response?.data?.balance?.let {
      // The balance changes only when the response carries one.
      walletBalance.value = it
     }
     sendSuccess.value = true
     ToastUtils.showToast(R.string.text_send_gift_success)
    },
    { code, msg ->
     if (code == 402) {
      rechargeRequired.value = true
     } else {
      ToastUtils.showToast(msg)
     }
    },
    isSilent = false
   ), disposables
  )
 }

 override fun onCleared() {
  super.onCleared()
  EventBus.getDefault().unregister(this)
 }

 fun loadBackpack() {
  val liveData = NetworkManager.getInstance().getBackpackList("VOICE_ROOM")
  HttpCall.execute(
   HttpCall.create(liveData, { response ->
    val result = response?.data
    if (result != null) {
     result.forEach {
      // Marking viewType 2 makes sendGift pay these items from the backpack.
      it?.viewType = 2
     }
     backpackGifts.value = result
    } else {
     // Null data or a failure still emits an empty list, so observers always receive a value.
     backpackGifts.value = arrayListOf()
    }
   }, { _, _ ->
    backpackGifts.value = arrayListOf()
   }, isSilent = true), disposables
  )
 }

 fun loadGiftLevel() = loadLevelInfo()

 fun loadLevelInfo() {

  val liveData =
   NetworkManager.getInstance().getLevelInfo("WEALTH")

  HttpCall.execute(
   HttpCall.create(liveData, {
    val current = it?.data
    levelInfo.value = current
    if (current != null) {
     // A value of zero or less reloads until retryCount reaches 4: the first call plus three
     // retries makes four requests. The count is not reset when it stops, so later bad values do
     // not retry until a positive value resets it. levelInfo is set even for a bad value.
     if (current.nextLevelNeedPoint <= 0) {
      // 尝试去刷新为正常数值
      retryCount++
      if (retryCount < 4) {
       // 还未到4次那就继续刷
       loadLevelInfo()
      }
     } else {
      retryCount = 0
     }
    }
   }, isSilent = true), disposables
  )
 }

}
