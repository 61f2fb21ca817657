package carloader

/** The ride animations' picture loaders under the names the ride preview and the room use. */
typealias CpCarLoader = mount.CpCarImageLoader

typealias DefaultCarLoader = mount.MountProfileImageLoader
