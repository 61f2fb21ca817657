/*
 * Callback carrying one boolean outcome to onResult.
 */
package com.base.common.base.base

interface OnResultListener {

    fun onResult(state:Boolean)
}
