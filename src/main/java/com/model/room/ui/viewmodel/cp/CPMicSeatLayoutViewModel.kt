/*
 * Drives CP invitation state for a mic seat layout through three LiveData outputs. checkUserHadCp
 * sends the other user's id and the cached current user's id to checkUserList, then posts the
 * annotated request to checkCpStatus. proposeCp sends an invite, showing a toast on success and
 * reporting a 402 failure through alreadyHasCp. onBindService must run before proposeInvite
 * receives the pending invite and later pushes from CpInviteStateHolder.
 */
package com.model.room.ui.viewmodel.cp

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.showToast
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import com.model.room.services.CpInviteStateHolder
import com.model.room.services.RoomModel
import drarotia.UserCheckListParamsBean
import viewmodelbase.BaseMicViewModel

class CPMicSeatLayoutViewModel : BaseMicViewModel() {
    val proposeInvite: MutableLiveData<CPProposeInviteAttachment.CPProposeInviteBean> =
        MutableLiveData()
    val checkCpStatus: MutableLiveData<CheckCpStatusBean?> = MutableLiveData<CheckCpStatusBean?>()
    val alreadyHasCp: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * CP status check against another user; allNoCp holds the server's answer.
     */
    data class CheckCpStatusBean(
        val otherUser: RoomInfoBean.User,
        val requestId: Long = System.currentTimeMillis(),
        var allNoCp: Boolean? = null
    )

    fun checkUserHadCp(data: CheckCpStatusBean) {
        // If either id is missing, no request is made and checkCpStatus is not updated.
        val otherUserId = data.otherUser.id ?: return
        val mineUserId = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: return
        NetworkManager.instance.checkUserList(
            UserCheckListParamsBean(listOf(otherUserId, mineUserId))
        ).request({
                // Only a result exactly equal to "YES" gives true; a null response or any other
                // value gives false.
                data.allNoCp = ("YES" == it?.data?.result)
                checkCpStatus.value = data
            }, showLoading = true).addTo(disposables)
    }

    fun proposeCp(userId: String, itemId: String, roomId: String) {
        val call = NetworkManager.instance.inviteCp(userId, itemId, roomId)
        val success = CpRequestSuccessHandler
        val failure: (Int, String) -> Unit = { code, msg ->
            when (code) {
                // 402: the user already has a CP, reported through alreadyHasCp instead of a toast
                402 -> {
                    alreadyHasCp.value = true
                }

                else -> {
                    showToast(msg)
                }
            }
        }
        call.request(success, failure)
    }

    override fun onBindService(binder: RoomModel.Binder) {
        eltaDex?.let {
            val holder = it.getService(CpInviteStateHolder::class.java)
            // The pending invite is handed over and then cleared, so a later bind does not show it
            // again.
            proposeInvite.value = holder.cpInviteBean
            holder.cpInviteBean = null
            // Later invites arrive through this subscription, which is disposed with the view
            // model.
            holder.cpInviteBeanCallback.subscribe { proposeInvite.value = it }.addTo(disposables)
        }
    }

    override fun onRelease() {

    }

}
