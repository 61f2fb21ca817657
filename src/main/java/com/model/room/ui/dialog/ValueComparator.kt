package com.model.room.ui.dialog

import drarotia.AppRewardDetail

class ValueComparator<T> : Comparator<AppRewardDetail?> {
    override fun compare(a: AppRewardDetail?, b: AppRewardDetail?): Int {
        // Sorts newest reward first, and a null item or null time counts as 0.
        return (b?.rewardTime ?: 0L).compareTo(a?.rewardTime ?: 0L)
    }
}
