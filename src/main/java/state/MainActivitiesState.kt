package state

import drarotia.HomeBannerInfoBean

/**
 * One loaded page of the home activity banners: its rows, whether more pages follow, and whether
 * it starts the list over (a refresh) or extends it.
 */
data class MainActivitiesState(
    val list: List<HomeBannerInfoBean>?,
    val hasMore: Boolean,
    val isRefresh: Boolean,
)
