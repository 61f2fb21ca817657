/*
 * Keeps one mic-seat child fragment in R.id.fragmentWrapper that matches the room's mic mode. Both
 * the roomInfo and roomUpdate observers on the activity-scoped RoomViewModel pass micMode to
 * switchSeatFragment. That method maps it to a SeatsType, then replaces the child with that type's
 * micFragmentClass.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.FragmentRoomSeatContainerBinding

class RoomSeatContainerFragment:BaseFragment<FragmentRoomSeatContainerBinding>() {
    private val roomViewModel by activityViewModels<RoomViewModel>()
    /**
     * The same tag is used to look up the current child and to register each replacement, so the
     * class check sees only fragments added here.
     */
    private val fragmentTag = "micSeatFragmentTag"

    override fun getViewBinding(inflater: LayoutInflater): FragmentRoomSeatContainerBinding =
        FragmentRoomSeatContainerBinding.inflate(inflater)

    override fun initData() {

    }

    // Shows the seat fragment that fits the room's mic mode, unless it is already shown.
    private fun switchSeatFragment(micMode: String?) {
        // A null mode is turned into an empty string; any mode fromString cannot map gives null,
        // which shows a toast and keeps the current child.
        val seatsType = SeatsType.fromString(micMode ?: "")
        if (seatsType == null) {
            ToastUtils.show(R.string.voiceroom_text_mic_mode_error)
            return
        }

        val micSeatFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        val curModeClass = micSeatFragment?.javaClass
        val newmodeClass = seatsType.micFragmentClass
        // An unchanged mode arriving again leaves the shown fragment and its state untouched.
        if (curModeClass == newmodeClass) return

        val ft :FragmentTransaction = childFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets a late LiveData delivery still swap fragments after state
        // is saved, though that swap can be lost on restore.
        ft.replace(R.id.fragmentWrapper,newmodeClass,null,fragmentTag)
            .commitAllowingStateLoss()

    }

    override fun initListener() {
    }

    override fun initView() {
        roomViewModel.roomInfo.observe(this){
            room ->
            switchSeatFragment(room.micMode)
        }
        roomViewModel.roomUpdate.observe(this){
            attachment ->
            switchSeatFragment(attachment.micMode)
        }
    }

}
