package decoration

/** The grid and wall decorations the screens import from this package under these names. */
typealias GridSpacingItemDecoration = com.model.room.ui.fragment.WalletFragment.GridSpacingItemDecoration
typealias GridSpaceDecoration = profile.HonorShelfDecoration
typealias WallItemDecoration = profile.NameplateWallDecoration
