/*
 * Names adapters.AdminPagerAdapter within pageradapter; both names denote one class.
 */
package pageradapter

typealias AdminPagerAdapter = adapters.AdminPagerAdapter
