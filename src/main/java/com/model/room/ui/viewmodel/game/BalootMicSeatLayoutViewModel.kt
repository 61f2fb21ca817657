/*
 * Mirrors a Baloot room's seating, stake and ready state into LiveData for the seat layout.
 * onBindService starts collectors on RoomBalootGameModel flows and a mic-list subscription on
 * RoomMicViewModel2. The stake collector reads gameCostGears, which the detail collector refills.
 * readyBalootGame posts the ready state, edits readyUserIds in place and runs a countdown that
 * drives readyStatus. changeGameCost only sends a gear to the server and does not set bettingState
 * itself.
 */
package com.model.room.ui.viewmodel.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.model.room.services.RoomBalootGameModel
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import roombase.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BalootMicSeatLayoutViewModel : BaseViewModel() {

    /** 准备计时 */
    private var timeDownSubscription: Disposable? = null

    /** 准备计时（秒） */
    private val readyCountdown = 3L

    /** 已准备的用户ID */
    val readyUserIds = MutableLiveData<MutableSet<String>>()

    /**
     * 游戏费用档位
     */
    val gameCostGears = arrayListOf<RoomBalootGameInfoBean.GameCostGearResponse>()

    /**
     *游戏费用变化LiveData
     */
    val bettingState = MutableLiveData<BalootBettingBean>()

    /**
     * 游戏是否正在进行中
     */
    val gameInProgress = MutableLiveData<Boolean>()

    /**
     * 显示我的头像的麦位
     */
    val mySeatPosition = MutableLiveData<Int>()

    /**
     * 准备状态变化LiveData
     */
    val readyStatus = MutableLiveData<ReadyStatusBean>()

    /**
     * 金币不足的LiveData
     */
    val notEnoughCoins = MutableLiveData<Boolean>()

    /**
     * 是否4名玩家都已准备
     */
    val allSeated = MutableLiveData<Boolean>()

    /**
     * 游戏是否已经进行
     */
    val gameOpen = MutableLiveData<Boolean>()

    /**
     * 监听巴卢特游戏数据变化
     */
    override fun onBindService(binder: RoomModel.Binder) {

        binder.getService(RoomBalootGameModel::class.java).let {

            viewModelScope.launch {
                it.detailFlow.collect { gameInfo ->
                    gameInProgress.value = binder.roomInfo?.isOwner == true
                    gameCostGears.clear()
                    // Replaced wholesale so stake lookups in the cost collector match the latest
                    // gear list.
                    gameCostGears.addAll(gameInfo.gameCostGearList)
                    // 计算自己在麦位上的索引
                    binder.roomInfo?.micInfoList?.let { mic ->
                        val myIndex = mic.indexOfFirst { it?.user?.id == UserInfoBean.getUserInfoCache()?.userId?.toString() }
                        // indexOfFirst yields -1 when the cached user sits on no mic seat.
                        mySeatPosition.value = myIndex
                    }
                }
            }

            viewModelScope.launch {
                it.balootGameCostFlow.collect {
                    val num = it.gameCost
                    // Example with gears 10, 20, 50: stake 20 gives index 1, so both minus and
                    // plus are allowed. An unmatched stake shows the first gear's cost with index
                    // -1, so minus is off and plus is on. An empty list returns without emitting.
                    val defaultCost = gameCostGears.firstOrNull { it.gameCost == num } ?: gameCostGears.getOrNull(0)
                    val gameCost = defaultCost?.gameCost ?: return@collect
                    val index = gameCostGears.indexOfFirst { it.gameCost == num }
                    bettingState.value = BalootBettingBean(index > 0, index < gameCostGears.size - 1, gameCost)
                }
            }

            viewModelScope.launch {
                it.readyStatusFlow.collect { readyIds ->
                    val tempIds = readyUserIds.value
                    // The first emission creates the set; later ones refill the same instance and
                    // reassign it so observers are notified.
                    if (tempIds == null) {
                        readyUserIds.value = readyIds.toMutableSet()
                    } else {
                        tempIds.clear()
                        tempIds.addAll(readyIds)
                        readyUserIds.value = tempIds
                    }
                    // True only when exactly four IDs are ready.
                    allSeated.value = readyIds.size == 4
                    // Only written while no countdown is running (timeDown 0), so server pushes do
                    // not overwrite a countdown in progress.
                    if (readyStatus.value == null || readyStatus.value?.timeDown == 0) {
                        val currentUserId = UserInfoBean.getUserInfoCache()?.userId?.toString()
                        readyStatus.value = ReadyStatusBean(readyIds.contains(currentUserId), 0)
                    }
                }
            }

            viewModelScope.launch {
                it.playStatusFlow.collect {
                    gameOpen.value = it.isOpen()
                }
            }

            // Recomputes the seat index whenever the mic list changes; the subscription is
            // released through disposables.
            binder.getService(RoomMicViewModel2::class.java).micInfoCallback.subscribe { mic ->
                mySeatPosition.value = mic.indexOfFirst { it.user?.id == UserInfoBean.getUserInfoCache()?.userId?.toString() }
            }.addTo(disposables)
        }

    }

    override fun onRelease() {
    }

    /**
     * 设置准备状态
     */
    fun readyBalootGame(isReady: Boolean) {
        // These literal status values are what the server receives.
        val status = if (isReady) "READY" else "UNREADY"
        val roomId = binder?.roomId ?: return
        // On success the shared set is edited without reassigning readyUserIds, so observers only
        // see the change through readyStatus ticks.
        NetworkManager.instance.setGameReady(roomId, status).request(onSuccess = {
                UserInfoBean.getUserInfoCache()?.userId?.toString()?.let { userId ->
                    val mutableSet = readyUserIds.value
                    if (isReady) {
                        mutableSet?.add(userId)
                    } else {
                        mutableSet?.remove(userId)
                    }
                }
                timeDownSubscription?.dispose()
                timeDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(readyCountdown + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // interval(0, 1s).take(4) emits 0 to 3, giving timeDown 3, 2, 1 and 0. The
                        // final 0 lets the ready-status collector write readyStatus again.
                        // Membership is re-read on each tick from the shared set.
                        val isReady = readyUserIds.value?.contains(UserInfoBean.getUserInfoCache()?.userId?.toString().orEmpty()) == true
                        readyStatus.value = ReadyStatusBean(isReady, (readyCountdown - it).toInt())
                    }
            },
            onError = { code, msg ->
                if (code == 402) { // code == 402，金币不足
                    notEnoughCoins.value = true
                } else {
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * 切换游戏费用档位
     */
    fun changeGameCost(index: Int) {
        // An out-of-range index, or no bound room, sends nothing.
        val gameCost = gameCostGears.getOrNull(index) ?: return
        val roomId = binder?.roomId ?: return
        NetworkManager.instance.changeGameCost(
            roomId,
            gameCost.gameCostGear, gameCost.gameCost
        ).request(showLoading = true)
    }

    /**
     * canMinus and canPlus tell whether a lower or higher gear exists next to the current stake.
     */
    data class BalootBettingBean(
        val canMinus: Boolean,
        val canPlus: Boolean,
        val gameCost: String
    )

    /**
     * A timeDown of 0 marks that no ready countdown is active.
     */
    data class ReadyStatusBean(
        val isReady: Boolean,
        val timeDown: Int
    )

}
