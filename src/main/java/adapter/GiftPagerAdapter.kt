package adapter

/** The gift panel's pages, one for each fragment of the list. */
typealias GiftPagerAdapter = TabPagerAdapter
