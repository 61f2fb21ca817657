/*
 * Routes a LiveData change to one of three fragment types picked by kind: 0 toggles MeFragment's
 * bag unread dot, and other kinds pass null to a floating-button fragment's rocket setter,
 * ignoring the value.
 */
package com.model.me.ui.fragment

import androidx.lifecycle.Observer
import com.base.common.base.base.BaseFragment
import com.base.common.utils.setVisibleOrGone
import com.model.room.ui.fragment.voiceroomFloating.RoomExpandedFloatingButtonFragment
import com.model.room.ui.fragment.voiceroomFloating.RoomFloatingButtonFragment

// kind selects which fragment the observed change is applied to
class FragmentObserver(private val fragment: BaseFragment<*>, private val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Value must be a non-null Int; a count above zero shows the dot.
            0 -> (fragment as MeFragment).mBinding.imgMineBagUnRead.setVisibleOrGone(value as Int > 0)
            1 -> (fragment as RoomExpandedFloatingButtonFragment).setRocketData(null)
            else -> (fragment as RoomFloatingButtonFragment).setRocketInfo(null)
        }
    }
}
