package resourcefetch

/** The VAP player's source of a video's mixed-in images and texts, under the name the play views use. */
typealias FetchResource = sadvswpzmer.IFetchResource
