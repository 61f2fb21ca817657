/*
 * Turns the room's lucky-bag flows into LiveData for the lucky-bag list screens, and checks a
 * chosen bag with the server, posting the outcome as a one-shot event. No list appears until
 * onBindService runs. After that, both list LiveData carry the cached luckyBags list.
 */
package com.model.room.ui.viewmodel.lucky_bag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.launch
import livedata.SingleLiveData
import drarotia.GiftLuckyBagListBean as LuckyBag
import viewmodel.RoomMicViewModelHolder

class LuckyBagListViewModel : RoomMicViewModelHolder() {
    /**
     * Filled from luckyBagListFlow. The same list object is handed to both list LiveData, so its
     * contents change with each new emission.
     */
    private val luckyBags = mutableListOf<LuckyBag>()

    val luckyBagsRefreshed = MutableLiveData<List<LuckyBag>>()
    val bagsLoaded = MutableLiveData<List<LuckyBag>>()
    val loading = SingleLiveData(false)
    val checkoutState = SingleLiveData<Event>()
    // The lucky-bag screens observe the same events under these names.
    val events get() = checkoutState
    val resultEvent get() = checkoutState

    fun checkoutLuckBag(luckBagId: String) {
        if (luckBagId.isEmpty()) return
        loading.value = true
        NetworkManager.apiService
            .checkLuckBag(luckBagId)
            .request(onSuccess = {
                when (it?.data?.status) {
                    "YES" -> checkoutState.value = Event.ShowResult(luckBagId, "1")
                    else -> checkoutState.value = Event.OpenBag(luckBagId)
                }
            }, onFinally = {
                loading.value = false
            }, showToast = true)
            .addTo(disposables)
    }

    sealed class Event {
        data class ShowResult(val luckBagId: String, val type: String) : Event()
        data class OpenBag(val luckBagId: String) : Event()
    }

    typealias Action = Event

    override fun onBindService(binder: RoomModel.Binder) {
        val luckyBagModel = binder.getService(RoomLuckyBagModel::class.java)
        viewModelScope.launch {
            luckyBagModel.luckyBagListFlow.collect {
                luckyBags.clear()
                luckyBags.addAll(it)
                bagsLoaded.value = luckyBags
            }
        }

        viewModelScope.launch {
            luckyBagModel.luckyBagFloatFlow.collect {
                // The float flow's value is ignored. Each emission only re-posts the cached list.
                luckyBagsRefreshed.value = luckyBags
            }
        }
    }

    override fun onRelease() {
    }
}
