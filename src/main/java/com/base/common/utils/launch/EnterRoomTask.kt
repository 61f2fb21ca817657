/*
 * Launch task that, when run against MainActivity, enters a voice room by id, with an empty
 * password by default.
 */
package com.base.common.utils.launch

import com.base.common.utils.EnterVoiceRoomUtils
import com.model.login.ui.activity.MainActivity

class EnterRoomTask(
    private val roomId: String,private val password: String=""
) : LaunchTask() {
    override fun execute(activity: MainActivity) {
        EnterVoiceRoomUtils.enterVoiceRoom(activity.supportFragmentManager, roomId, password,)
    }
}
