/*
 * Backs the personal center screen: it fetches user, wallet, follow counts, car info, service
 * contact and backpack unread state, and publishes each result into its own LiveData. Each request
 * is added to disposables, so it is bound to this view model's lifetime. The view model registers
 * with the default event bus when it is built and unregisters in onRelease. A pay-success event
 * re-runs loadUserInfo. Most results are also written into the global user holder or cache, where
 * other screens read them.
 */
package com.model.me.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import storage.AppStorage as ObjectCache
import com.base.common.base.base.BaseViewModel
import com.base.common.event.AppEvent
import com.base.common.event.UnreadMineEvent
import com.base.network.bean.UserCarInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import livedata.EventLiveData
import drarotia.UserFollowNewCountBean as FollowInfo
import drarotia.ChatServiceContactBean as ServiceContact
import drarotia.UserWalletBean as Wallet
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息中心
 */
class MeViewModel : BaseViewModel() {
    /**
     * Seeded from the holder's cached user, so observers get data before the first request
     * returns.
     */
    val userInfo: MutableLiveData<UserInfoBean?> = MutableLiveData(UserInfoBean.Holder.getUserBean())
    val wallet: MutableLiveData<Wallet?> = MutableLiveData(null)
    val backpackVisible = MutableLiveData<Boolean>()
    val serviceContact = EventLiveData<ServiceContact?>()
    val carInfo = MutableLiveData<UserCarInfoBean?>()
    val newFriendCounts = MutableLiveData<FollowInfo?>()

    init {
        EventDispatcher.getDefault().register(this)
    }

    @EventSubscriber(
        threadMode = ThreadMode.MAIN
    )
    fun receiverEvent(event: AppEvent<*>?) {
        // Only this exact event name triggers a refresh; a null event or any other name is
        // ignored.
        if (event?.name == "app/pay/success") {
            loadUserInfo()
        }
    }

    fun loadCarInfo() {
        // Passes the cached user's id, which is null if no user is cached. The result goes to the
        // LiveData, the persistent cache under "USER_CAR_INFO", and the static carInfoCache.
        NetworkManager.getApi().getUserCarInfo(UserInfoBean.Holder.getUserBean()?.id).request(onSuccess = {
            val carInfoBean = it?.base
            carInfo.value = carInfoBean
            ObjectCache.putObject(carInfoBean, "USER_CAR_INFO")
            UserInfoBean.carInfoCache = carInfoBean
        }).addTo(disposables)
    }

    fun loadUserInfo() {
        // Missing counts become 0. For example, 2 new followers and 3 new followings give an
        // unread count of 5.
        NetworkManager.getApi().getFollowInfo().request(onSuccess = {
            val info = it?.base
            UnreadMineEvent.unreadCount = (info?.newFollowerCount ?: 0) + (info?.newFollowingCount ?: 0)
            UnreadMineEvent.notifyChanged()
            newFriendCounts.value = info
        }).addTo(disposables)
        // Runs independently of the follow request, so either may finish first. The holder is
        // updated before the LiveData, so observers that read the holder see fresh data.
        NetworkManager.getApi().getUserInfo().request(onSuccess = {
            val info = it?.base
            UserInfoBean.Holder.setUserBean(info?.user)
            UserInfoBean.Holder.setUserInfo(info?.userInfo)
            userInfo.value = info?.user
            wallet.value = info?.wallet
        }).addTo(disposables)

    }

    override fun onRelease() {
        super.onRelease()
        // Unregistering keeps the default bus from holding this released view model and delivering
        // further events to it.
        EventDispatcher.getDefault().unregister(this)
    }

    fun loadServiceContact(view: View){
        NetworkManager.getApi().getServiceContact().request(onSuccess = {
            serviceContact.setValue(it?.base)
        }, view = view).addTo(disposables)
    }

    fun loadBackpackInfo() {
        // A null body leaves backpackVisible unchanged.
        NetworkManager.getApi().getSystemMessage().request({
            it?.base?.let { bean ->
                backpackVisible.value = bean.hasUnread
            }
        }).addTo(disposables)
    }
}
