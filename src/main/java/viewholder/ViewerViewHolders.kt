package viewholder

/** The image viewer's pages under the names its customizer and loader use. */
typealias ImageViewHolder = gallelin.SubsamplingViewHolder
typealias GifViewHolder = gallelin.PhotoViewHolder
