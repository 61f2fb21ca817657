package com.base.common.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view for rule pages and in-app H5 pages, built in code or named in layouts. */
open class RuleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
