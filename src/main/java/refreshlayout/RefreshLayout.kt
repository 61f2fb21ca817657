/*
 * Re-exports the smart refresh library's RefreshLayout interface under this package.
 */
package refreshlayout

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
