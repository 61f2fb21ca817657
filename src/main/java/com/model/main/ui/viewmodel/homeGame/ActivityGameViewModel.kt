/*
 * Loads the hot games list and pages through main activities, publishing each result to LiveData
 * for observers. getMainActivities keeps a running offset that advances by the size of each loaded
 * list and resets to zero on error. A result that arrives while the offset is zero is marked as a
 * refresh.
 */
package com.model.main.ui.viewmodel.homeGame

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.RoomGameBean as HomeGameItemBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import state.MainActivitiesState

class ActivityGameViewModel : BaseViewModel() {

    var offset = 0
    val hotGames: MutableLiveData<List<HomeGameItemBean>?> = MutableLiveData()
    val mainActivities: MutableLiveData<MainActivitiesState?> = MutableLiveData()

    fun getHotGamesInfo(){

        val request = NetworkManager.apiService.getHotGamesInfo()
        val r = request.request(onSuccess = {
                hotGames.value = it?.data?.games
            }
        )

        r.addTo(disposables)

    }



    fun getMainActivities(offset:Int){

        // A negative argument keeps the stored offset, so the next request continues from where
        // the last one stopped.
        if (offset >= 0)this.offset = offset


        val request = NetworkManager.apiService.getActivities(
            page = this.offset
        )
        request.request(onSuccess = {
                val isRefresh = this.offset == 0
                val hasMore = it?.data?.hasNext?:false
                val lists = it?.data?.infoList
                if (!lists.isNullOrEmpty()){
                    // The offset counts items, not pages. For example, after 20 items load from
                    // offset 0, the next request sends page = 20.
                    this.offset += lists.size
                }
                this.mainActivities.value = MainActivitiesState(
                    list = lists,
                    hasMore = hasMore,
                    isRefresh = isRefresh)
            }, onError = { _, msg ->
                this.offset = 0
                mainActivities.value = null
            }).addTo(disposables)



    }

}
