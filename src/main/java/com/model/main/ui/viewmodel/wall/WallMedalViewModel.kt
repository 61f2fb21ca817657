/*
 * Loads a user's medal honor-wall data and saves a new medal selection, reporting results through
 * LiveData. getMedalList only fills medalList. submitSelectMedal raises submitting and joins the
 * chosen ids into one string. On success it replaces medalList with the returned data, sets
 * submitSuccess and posts a MedalWall update event.
 */
package com.model.main.ui.viewmodel.wall

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.event.eventData.HonorWallUpdateType
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.http.NetworkManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import event.HonorWallUpdateEvent
import drarotia.UserMedalHonorWallBean
import org.greenrobot.eventbus.EventBus

class WallMedalViewModel : BaseViewModel() {

    /**
     * Set only when a response carries non-null data; otherwise the previous value stays.
     */
    val medalList = MutableLiveData<UserMedalHonorWallBean>()

    val submitting = MutableLiveData<Boolean>()

    val submitSuccess = MutableLiveData<Boolean>()


    fun getMedalList(userId: String) {
        NetworkManager.getInstance().getUserMedalList(userId).request({
            it?.data?.let { data -> medalList.setValue(data) }
        }).addTo(disposables)
    }

    fun submitSelectMedal(nameplateList: ArrayList<*>) {
        submitting.setValue(true)
        // Each element's toString is joined, so [3, 7] becomes "3,7".
        val medalIds = nameplateList.joinToString(",")

        NetworkManager.getInstance().saveSelectMedal(medalIds).request(
            {
                it?.data?.let { data -> medalList.setValue(data) }

                // Set after medalList has been updated, so observers reacting to success already
                // find the new data stored.
                submitSuccess.setValue(true)
                ToastUtils.showToast(R.string.text_success)

                // Notify the honor wall that the medal selection changed
                EventBus.getDefault().post(HonorWallUpdateEvent(HonorWallUpdateType.MedalWall))
            },
            onError = {
                _, _ ->
                submitSuccess.setValue(false)
            },
            onFinally = {
                submitting.setValue(false)
            }
        ).addTo(disposables)
    }


}
