/*
 * Lets this package use the adapters package's pager adapter under the same name.
 */
package adapter

typealias AdminPagerAdapter = adapters.AdminPagerAdapter
