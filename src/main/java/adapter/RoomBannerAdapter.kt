package adapter

/** The room list's top banner adapter, under the name its fragment uses. */
typealias RoomBannerAdapter = binder.RoomBannerBinder
