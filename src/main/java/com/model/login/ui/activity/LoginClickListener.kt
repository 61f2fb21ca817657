/*
 * Handles the two login buttons, and both require the agreement checkbox to be ticked, otherwise
 * showing only a toast. Type 0 starts Google sign-in, and any other type opens the password login
 * route.
 */
package com.model.login.ui.activity

import android.view.View
import com.base.common.base.base.Navigator
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class LoginClickListener(private val activity: LoginActivity, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                if (!activity.binding.agreementCheck.isChecked) {
                    ToastUtils.show(R.string.text_login_agreement_protocol)
                } else {
                    // Loading is shown before the asynchronous sign-out and sign-in so the user
                    // sees progress while they run.
                    activity.showLoading(true)
                    // The options ask for the email, a server auth code and an ID token, with the
                    // same client ID given to both requests.
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", false)
                        .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .build()
                    val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
                    // Signing out first clears the cached Google account, so the sign-in intent
                    // shows the account picker again instead of reusing the last choice; the
                    // listener is bound to the activity, so it is dropped when the activity stops.
                    googleSignInClient.signOut()
                        .addOnCompleteListener(activity) {
                            // The sign-in result comes back to the activity under its own
                            // requestCode.
                            activity.startActivityForResult(googleSignInClient.signInIntent, activity.requestCode)
                        }
                }
            }

            else -> {
                if (!activity.binding.agreementCheck.isChecked) {
                    ToastUtils.show(R.string.text_login_agreement_protocol)
                } else {
                    Navigator.navigate("/model_login/PwdLoginActivity")
                }
            }
        }
    }
}
