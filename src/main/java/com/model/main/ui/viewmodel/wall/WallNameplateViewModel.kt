/*
 * Fetches and saves the nameplates shown on a user's honor wall and exposes the results as
 * LiveData. The submit path sets submitting, sends the selected ids as one comma-separated string,
 * and on success stores the returned list and flags submitSuccess. It also shows a toast and posts
 * a NameplateWall event so other listeners refresh. An error sets submitSuccess to false, and
 * onFinally clears submitting.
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
import drarotia.UserNameplateHonorWallBean
import org.greenrobot.eventbus.EventBus

class WallNameplateViewModel : BaseViewModel() {

    /**
     * Written by both the load and the submit paths, so the latest response of either wins.
     */
    val nameplateList = MutableLiveData<UserNameplateHonorWallBean>()

    val submitting = MutableLiveData<Boolean>()

    val submitSuccess = MutableLiveData<Boolean>()

    fun getNameplateList(userId: String) {

        NetworkManager.getInstance().getUserNameplateList(userId).request(
            {
                it?.data?.let { data -> nameplateList.setValue(data) }
            }
        ).addTo(disposables)
    }


    fun submitNameplate(nameplateList: ArrayList<*>) {
        submitting.setValue(true)

        // For example, ids [12, 40] are sent as "12,40".
        val nameplateIds = nameplateList.joinToString(",")
        NetworkManager.getInstance().saveNameplate(nameplateIds).request(
            {
                // The this. prefix is required because the parameter named nameplateList shadows
                // this property; without it the call would target the ArrayList, which has no
                // setValue.
                it?.data?.let { data -> this.nameplateList.setValue(data) }
                submitSuccess.setValue(true)
                ToastUtils.showToast(R.string.text_success)

                // Notify the honor wall that the nameplate selection changed
                EventBus.getDefault().post(HonorWallUpdateEvent(HonorWallUpdateType.NameplateWall))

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
