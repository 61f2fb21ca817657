/*
 * Click listener for the dynamic fragment whose action depends on type. Type 0 opens the publish
 * screen directly. Any other type reads the view model's current state: an explicit canPost of
 * false asks the repository to refresh, and otherwise the state's isBanned flag decides whether
 * the publish screen opens.
 */
package com.model.dynamic.ui

import android.content.Intent
import android.view.View

class DynamicFragmentClickListener(
    private val fragment: DynamicFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val c = fragment.requireContext()
                c.startActivity(
                    Intent(c, DynamicPublishActivity::class.java)
                )
            }
            else ->
                when (fragment.viewModel.stateLiveData.value?.canPost) {
                    // Only an explicit false refreshes. A null state falls to the else branch,
                    // where the isBanned comparison is also false, so that click does nothing.
                    false -> {
                        fragment.viewModel.repository.refresh()
                    }
                    else -> {
                        // Only opens the publish screen once the state is known and not banned
                        if (
                            fragment.viewModel.stateLiveData.value?.isBanned
                            == false
                        ) {
                            val c = fragment.requireContext()
                            c.startActivity(
                                Intent(
                                    c,
                                    DynamicPublishActivity::class.java
                                )
                            )
                        }
                    }
                }
        }
    }
}
