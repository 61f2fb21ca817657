/*
 * Lets pager code use adapter.TabPagerAdapter under the name HomeRoomFollowPagerAdapter.
 */
package pager

typealias HomeRoomFollowPagerAdapter = adapter.TabPagerAdapter
