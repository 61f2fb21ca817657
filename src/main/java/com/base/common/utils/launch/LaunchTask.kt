/*
 * Base class for actions run against MainActivity; its default execute does nothing.
 */
package com.base.common.utils.launch

import com.model.login.ui.activity.MainActivity

abstract class LaunchTask {
    open fun execute(activity: MainActivity) {}
}
