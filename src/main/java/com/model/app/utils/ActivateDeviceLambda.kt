/*
 * A callback that stores "activate" under the "device_is_active_v2" preference, whatever
 * DeviceActivateBean it receives.
 */
package com.model.app.utils

import bean.DeviceActivateBean
import storage.PreferenceUtil

class ActivateDeviceLambda : (DeviceActivateBean) -> Unit {
    override fun invoke(result: DeviceActivateBean) {
        PreferenceUtil.putString("device_is_active_v2", "activate")
    }
}
