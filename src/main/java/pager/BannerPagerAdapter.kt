package pager

/** The task dialog's pager adapter, under the name the dialog imports. */
typealias BannerPagerAdapter = zensavan.MainZensaVanAdapter
