package com.model.main.ui.viewmodel.homeGame

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.HomeGameItemBean
import com.base.network.http.NetworkManager
import com.base.network.http.buildRequest
import com.base.network.http.execute
import state.MainActivitiesState

class ActivityGameViewModel : BaseViewModel() {

    /**
     * Counts banners loaded so far and is sent as the page parameter.
     */
    var offset = 0
    val hotGames: MutableLiveData<List<HomeGameItemBean>?> = MutableLiveData()
    val mainActivities: MutableLiveData<MainActivitiesState?> = MutableLiveData()

    fun getHotGamesInfo(){

        val request = NetworkManager.apiService.getHotGamesInfo()
        val r = request.buildRequest(
            onSuccess = {
                hotGames.value = it?.data?.games
            }
        )

        execute(r, disposables)

    }



    fun getMainActivities(offset:Int){

        // A negative argument keeps the current offset to load the next page, and 0 restarts.
        if (offset >= 0)this.offset = offset


        val request = NetworkManager.apiService.getActivities(
            page = this.offset
        )
        // isRefresh is read before the offset grows. For example, offset 0 with 10 banners gives
        // isRefresh true and a next offset of 10. A failure resets the offset and posts null.
        request.buildRequest(
            onSuccess = {
                val isRefresh = this.offset == 0
                val hasMore = it?.data?.hasMore?:false
                val lists = it?.data?.banners
                if (!lists.isNullOrEmpty()){
                    this.offset += lists.size
                }
                this.mainActivities.value = MainActivitiesState(
                    datas = lists,
                    hasMore = hasMore,
                    isRefresh = isRefresh)
            }, onFailure = { _, msg ->
                this.offset = 0
                mainActivities.value = null
            })



    }

}
