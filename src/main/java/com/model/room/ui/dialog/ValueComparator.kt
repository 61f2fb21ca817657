package com.model.room.ui.dialog

import drarotia.AppRewardDetail

class ValueComparator<T> : Comparator<AppRewardDetail?> {
    override fun compare(a: AppRewardDetail?, b: AppRewardDetail?): Int {
        // Sorts in descending order of value, and a null item or null value counts as 0.
        return (b?.value ?: 0L).compareTo(a?.value ?: 0L)
    }
}
