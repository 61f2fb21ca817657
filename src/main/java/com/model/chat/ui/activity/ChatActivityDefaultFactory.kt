/*
 * Hands the activity's default ViewModel factory to code that expects a factory-producing
 * function, reading it from the activity on each call.
 */
package com.model.chat.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's [androidx.activity.ComponentActivity.defaultViewModelProviderFactory]. */
class ChatActivityDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
