/*
 * Bridges the NIM client's misc service to CacheSizeViewModel in two stages. A type 0 callback is
 * attached to a cache-clearing request. Once the clear succeeds, it starts a size query over
 * cacheFileTypes and attaches a type 1 callback to that query. The type 1 callback puts the
 * resulting Long into the view model's cacheSize. Failures and exceptions are routed to private
 * handlers chosen by type.
 */
package com.model.me.ui.viewmodel

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.misc.MiscService

/**
 * Type 0 handles the end of a cache clear and then queries the cache size;
 * any other type receives the queried size.
 */
internal class CacheSizeCallback<T>(val viewModel: CacheSizeViewModel, private val type: Int) :
    RequestCallback<T> {

    override fun onSuccess(data: T) {
        when (type) {
            0 -> {
                NIMClient.getService<MiscService>(MiscService::class.java)
                    .getSizeOfDirCache(CacheSizeViewModel.cacheFileTypes, 0, 0)
                    .setCallback(CacheSizeCallback<Long>(viewModel, 1))
            }

            else -> {
                // Every type other than 0 reaches this cast, so a result that is not a Long throws
                // a ClassCastException here.
                data as Long
                viewModel.cacheSize.setValue(data)
            }
        }
    }

    /**
     * Only types 0 and 1 are dispatched, both here and in onException; a callback of any other
     * type ignores failures and exceptions.
     */
    override fun onFailed(code: Int) {
        when (type) {
            0 -> {
                handleFailedCode(code)
            }

            1 -> {
                handleCode(code)
            }
        }
    }

    override fun onException(exception: Throwable?) {
        when (type) {
            0 -> {
                handleException(exception)
            }

            1 -> {
                handleError(exception)
            }
        }
    }

    private fun handleFailedCode(code: Int) {
    }

    private fun handleException(exception: Throwable?) {
    }

    private fun handleCode(code: Int) {
    }

    private fun handleError(error: Throwable?) {
    }
}
