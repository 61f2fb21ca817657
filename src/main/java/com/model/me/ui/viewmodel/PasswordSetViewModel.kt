/*
 * Validates a password form, then either changes an existing password or sets a first one. Results
 * are reported through state and loading. The when branches are checked in order and the first
 * match wins, so at most one validation error is emitted per call and no request is sent. Only
 * input that passes every check reaches the network call. Both calls reset loading on success and
 * on error.
 */
package com.model.me.ui.viewmodel

import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.cheers.samer.R
import livedata.EventLiveData
import java.util.regex.Pattern

class PasswordSetViewModel : BaseViewModel() {

    val loading = EventLiveData(false)
    val state = EventLiveData<State>()

    sealed class State {
        data class ValidationError(val messageRes: Int) : State()
        data class PasswordSaved(val isFirstPassword: Boolean) : State()
    }

    fun submitPassword(oldPassword: String, newPassword: String, confirmPassword: String, requireOldOrNew: Boolean) {
        // With requireOldOrNew true, newPassword is validated. Otherwise oldPassword holds the
        // password being set, and newPassword acts as its confirmation.
        val password = if (requireOldOrNew) newPassword else oldPassword
        when {
            newPassword != confirmPassword && requireOldOrNew -> {
                state.setValue(State.ValidationError(R.string.text_password_inconsistent))
            }
            // In set-first-password mode, the mismatch check compares oldPassword with
            // newPassword.
            !requireOldOrNew && oldPassword != newPassword -> {
                state.setValue(State.ValidationError(R.string.text_password_inconsistent))
            }
            // Length is measured after trimming and must be 8 to 15 inclusive. For example,
            // "abc1234" (7) fails and "abc12345" (8) passes.
            password.trim().length !in 8..15 -> {
                state.setValue(State.ValidationError(R.string.text_password_length_prompt))
            }
            // Rejects passwords made only of digits or only of letters. "12345678" fails, while
            // "abcd1234" and "abcdefg!" pass.
            Pattern.compile("^\\d+$").matcher(password.trim()).matches() ||
                    Pattern.compile("^[a-zA-Z]+$").matcher(password.trim()).matches() -> {
                state.setValue(State.ValidationError(R.string.text_password_combination_prompt))
            }
            else -> {
                loading.setValue(true)

                if (requireOldOrNew) {

                    // PasswordSaved(false) marks a change of an existing password.
                    NetworkManager.getApi().updatePassword(oldPassword = oldPassword, newPassword = newPassword).request(onSuccess = {
                                loading.setValue(false)
                                state.setValue(State.PasswordSaved(false))
                            }, onError = { _, _ ->
                                loading.setValue(false)
                            }).addTo(disposables)

                } else {

                    // PasswordSaved(true) marks a first-time password.
                    NetworkManager.getApi().setPassword(password = password).request(onSuccess = {
                                loading.setValue(false)
                                state.setValue(State.PasswordSaved(true))
                            }, onError = { _, _ ->
                                loading.setValue(false)
                            }).addTo(disposables)
                }
            }
        }
    }
}
