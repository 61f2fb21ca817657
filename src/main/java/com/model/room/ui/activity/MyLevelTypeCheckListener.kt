/*
 * Switches the level screen between charm and wealth when a radio button is checked. It applies
 * the matching theme, then either renders the level already held in the activity's view model or
 * asks the view model to fetch it.
 */
package com.model.room.ui.activity

import android.widget.RadioGroup
import com.cheers.samer.R

class MyLevelTypeCheckListener(
    private val activity: MyLevelActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbVoiceRoomMyLevelCharm -> {
                activity.applyTheme(true)
                val charm = activity.viewModel.charmLevel.value
                // When no value is held yet, the level is requested by its type name instead of
                // rendered.
                if (charm == null) {
                    activity.showLoading(true)
                    activity.viewModel.getLevelInfo("CHARM")
                } else {
                    activity.renderLevel(charm)
                }
            }
            R.id.rbVoiceRoomMyLevelWealth -> {
                activity.applyTheme(false)
                val wealth = activity.viewModel.wealthLevel.value
                if (wealth == null) {
                    activity.viewModel.getLevelInfo("WEALTH")
                } else {
                    activity.renderLevel(wealth)
                }
            }
        }
    }
}
