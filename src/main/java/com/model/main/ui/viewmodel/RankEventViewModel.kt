/*
 * Holds an event stream carrying four parameterless rank events: refresh, reset, show tip and show
 * rules.
 */
package com.model.main.ui.viewmodel

import com.base.common.base.base.BaseViewModel
import livedata.EventLiveData

class RankViewModel : BaseViewModel() {

    sealed class Event {
        object Refresh : Event()
        object Reset  : Event()
        object ShowTip : Event()
        object ShowRules : Event()
    }

    val events = EventLiveData<Event>()

    companion object
}
