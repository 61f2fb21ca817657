package com.model.main.ui.viewmodel.homeGame

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.RoomGameBean as HomeGameItemBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.ActionResultBean
import drarotia.RoomIdBean

class ActivityGameMatchViewModel : BaseViewModel() {

    val gameInfo: MutableLiveData<HomeGameItemBean> = MutableLiveData()

    val matchState: MutableLiveData<MatchState> = MutableLiveData()
    val enterRoomResult: MutableLiveData<ActionResultBean?> = MutableLiveData()
    val roomInfo: MutableLiveData<RoomIdBean?> = MutableLiveData()





    /**
     * A failure with code 100002 runs successCall, while other failure codes run neither callback.
     * failedCall runs once the request ends either way. On success, roomInfo may be set to null.
     */
    fun assignGameRoom(successCall:(() -> Unit)?,failedCall:(() -> Unit)?) {
        val info = gameInfo.value
        val request = NetworkManager.apiService.assignRoom(
            gameId = info?.micMode
        )
        val r = request.request(onSuccess = {
            roomInfo.value = it?.data
        },onError = {code,_->
            if (code == 100002){
                successCall?.invoke()
            }
        }, onFinally = {
            failedCall?.invoke()
        })
        r.addTo(disposables)
    }

    fun startMatch() {
        val info = gameInfo.value
        val request = NetworkManager.apiService.matchGame(
            info?.micMode
        )
        // A failure still posts a value, ActionResultBean("", "NO"), so enterRoomResult observers see a
        // result.
        val r = request.request(onSuccess = {
              enterRoomResult.value = it?.data
        },onError = {_,_->
            val actionResultBean = ActionResultBean("","NO")
            enterRoomResult.value = actionResultBean
        })
        r.addTo(disposables)
    }


    enum class MatchState(
        val code:String
    ){
        //匹配中
        ING("ING"),
        //错误/失败
        ERROR("ERROR")


    }


}
