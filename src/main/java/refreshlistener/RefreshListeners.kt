/*
 * Re-exports the smart refresh library's refresh and load-more listeners here.
 */
package refreshlistener

typealias OnRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
typealias OnLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
