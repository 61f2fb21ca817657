/*
 * Clickable link span whose mode picks the target: mode 0 opens agreement 1 through
 * LoginActivity.openAgreement and any other mode opens agreement 2, while both modes draw the link
 * text in linkColor.
 */
package com.model.login.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 链接 Span
 *
 */
class LoginLinkSpan(
    private val activity: LoginActivity,
    private val linkColor: Int,
    private val mode: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any mode other than 0, including negative values, falls through to agreement 2.
        when (mode) {

            0 -> {
                LoginActivity.openAgreement(activity, 1)
            }

            else ->{
                LoginActivity.openAgreement(activity, 2)
            }


        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                ds.color = linkColor
            }

            else -> {
                ds.color = linkColor
            }
        }
    }
}
