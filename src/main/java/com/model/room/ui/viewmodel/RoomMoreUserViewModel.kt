/*
 * Runs moderation actions on one room member: kicking, turning text mute on or off, adding to or
 * removing from the blacklist, and granting or removing the admin role. Each companion function
 * makes one API call through request and shows a toast on success. The instance handlers read the
 * room id from the bound room model and pass it on, so the companion functions can also be called
 * without a view model instance.
 */
package com.model.room.ui.viewmodel

import base.BaseViewModel
import com.base.network.bean.RoomUserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.services.RoomModel

class RoomMoreUserViewModel : BaseViewModel() {

    companion object {
        /**
         * Returns without making a call when roomId is null. userId is passed through as given,
         * even if it is null.
         */
        fun kickUserOutRoom(roomId: String?, userId: String?) {
            if (roomId == null) return
            NetworkManager.apiService.kickMicUser(roomId, userId).request({
                ToastUtils.show(R.string.text_exit_success)
            })
        }

        /**
         * Unlike the kick and role functions, this one does not check roomId, so a null is passed
         * to the API call. The "1440" argument is sent as it is.
         */
        fun muteUserSendText(roomId: String?, userId: String?) {
            NetworkManager.apiService.muteUser(roomId, userId, "1440").request({
                ToastUtils.show(R.string.text_open_mic_success)
            })
        }

        fun unMuteUserSendText(roomId: String?, userId: String?) {
            NetworkManager.apiService.unmuteUser(roomId, userId).request({
                ToastUtils.show(R.string.text_close_mic_success)
            })
        }

        fun addBlackUser(roomId: String?, userId: String?) {
            NetworkManager.apiService.addBlackList(roomId, userId).request({
                ToastUtils.show(R.string.text_black_list_add_success)
            })
        }

        /**
         * Moves the user to the "USER" role. Nothing is sent when roomId is null.
         */
        fun removeAdminToMember(roomId: String?, userId: String?) {
            if (roomId == null) return
            NetworkManager.apiService.setRole(roomId, userId, "USER").request({
                ToastUtils.show(R.string.text_admin_remove_success)
            })
        }

        fun setMemberToAdmin(roomId: String?, userId: String?) {
            if (roomId == null) return
            NetworkManager.apiService.setMemberRole(roomId, userId, "MANAGER").request({
                ToastUtils.show(R.string.text_admin_set_success)
            })
        }

        /**
         * The only function here with a failure callback, which shows the server's message text.
         */
        fun deleteBlackUser(roomId: String?, userId: String?) {
            NetworkManager.apiService.deleteBlackList(roomId, userId).request({
                ToastUtils.show(R.string.text_admin_remove_success)
            }, {_,msg->
                ToastUtils.showText(msg)
            })
        }

    }

    // The more-user menu's actions, on the bound room.
    private val roomId get() = binder?.roomInfo?.roomId

    /**
     * roomId is read again on each call, so it is null while no binder or room info is set.
     */
    fun onKickUserOutOfRoom(user: RoomUserInfoBean) = kickUserOutRoom(roomId, user.id)

    /**
     * A user whose muteStatus is exactly "YES" is unmuted. Any other value, null included, leads
     * to a mute.
     */
    fun onBanOnMessage(user: RoomUserInfoBean) =
        if (user.muteStatus == "YES") unMuteUserSendText(roomId, user.id) else muteUserSendText(roomId, user.id)

    fun onAddToBlackList(user: RoomUserInfoBean) = addBlackUser(roomId, user.id)

    fun onRemoveFromBlackList(user: RoomUserInfoBean) = deleteBlackUser(roomId, user.id)

    fun onSetAdmin(user: RoomUserInfoBean) = setMemberToAdmin(roomId, user.id)

    fun onRemoveAdmin(user: RoomUserInfoBean) = removeAdminToMember(roomId, user.id)

    override fun onBind(binder: RoomModel.Binder) {
    }

    override fun onUnbind() {
    }

}
