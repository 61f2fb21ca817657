/*
 * Click handler for the password login screen: type 0 closes the screen, and any other type
 * submits the typed credentials to the view model.
 */
package com.model.login.ui.activity

import android.view.View

class PwdLoginClickListener(private val activity: PwdLoginActivity, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                activity.finish()
            }

            else -> {
                // Both fields are passed exactly as typed, without trimming, and either may be
                // empty.
                activity.viewModel.loginByPassword(
                    activity.binding.accountInput.text.toString(),
                    activity.binding.passwordInput.text.toString()
                )
            }
        }
    }
}
