/*
 * Dialog button listener that finishes the publish activity, whichever button was pressed.
 */
package com.model.dynamic.ui

import android.content.DialogInterface

class FinishOnClickListener(
    private val activity: DynamicPublishActivity
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        activity.finish()
    }
}
