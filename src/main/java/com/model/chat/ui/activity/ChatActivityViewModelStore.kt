/*
 * Gives the activity's ViewModel store as a store-producing function, reading it from the activity
 * on each call.
 */
package com.model.chat.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's [androidx.activity.ComponentActivity.viewModelStore]. */
class ChatActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
