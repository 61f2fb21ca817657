/*
 * Loads and saves a user's headwear honor wall. getHeadWearList fetches the wall into
 * headWearList. submitHeadWear sends the selected entries, stores the wall returned by the server
 * in headWearList, sets submitSuccess to true or false by outcome, and wraps the request in
 * submitLoading. On success it also posts a HonorWallUpdateEvent of type HeadWearWall.
 */
package com.model.main.ui.viewmodel.wall

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import event.HonorWallUpdateEvent
import drarotia.UserHeadwearHonorWallBean
import org.greenrobot.eventbus.EventBus

class WallHeadWearViewModel : BaseViewModel() {

    val headWearList = MutableLiveData<UserHeadwearHonorWallBean>()

    fun getHeadWearList(userId: String) {
        // When the response data is null, headWearList is not touched and keeps its earlier value.
        NetworkManager.instance.getHeadWearList(userId).request(onSuccess = {
                it?.data?.let { bean ->
                    headWearList.setValue(bean)
                }
            },
            showToast = true
        )
    }

    val submitLoading = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()

    fun submitHeadWear(nameplateList: ArrayList<*>) {
        // onFinally sets this back to false after either callback runs.
        submitLoading.setValue(true)

        // Each element's toString() is joined with commas, e.g. [3, 7] gives "3,7".
        val collect = nameplateList.joinToString(separator = ",")
        NetworkManager.instance.submitHeadWear(collect).request(onSuccess = {
                it?.data?.let { bean ->
                    headWearList.setValue(bean)
                }
                submitSuccess.setValue(true)

                ToastUtils.show(R.string.text_success)
                EventBus.getDefault().post(HonorWallUpdateEvent(HonorWallUpdateType.HeadWearWall))
            },
            onError = { _, _ ->
                submitSuccess.setValue(false)
            },
            onFinally = {
                submitLoading.setValue(false)
            },
            showToast = true
        )
    }

}
