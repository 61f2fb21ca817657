/*
 * Shows the lucky-bag rules page in a RuleWebView, with a progress bar visible while the page
 * loads. initView settles the H5 base URL and caches it in HttpConfig so later openings reuse it.
 * It then loads the rules page and makes the web view transparent with the progress client
 * attached.
 */
package com.model.room.ui.dialog.lucky_bag

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.visibleOrGone
import com.base.common.widget.webview.RuleWebView
import com.base.network.http.HttpConfig
import com.cheers.samer.R
import api.DomainConfig as SBuild
import databinding.FragmentSendLuckyBagRulesBinding
import views.ViewFinder
import storage.KvStore as Utils
import webclient.BaseWebChromeClient

internal class SendLuckyBagRulesFragment : BaseFragment<ViewBinding>() {

    /**
     * Shows pbH5 for progress below 100 and hides it at 100, so a value of 40 keeps it visible. It
     * reads rulesBinding, so it depends on the binding existing when progress arrives.
     */
    private val chromeClient = object : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            rulesBinding.pbH5.visibleOrGone(newProgress < 100)
        }
    }

    private val rulesBinding get() = mBinding as FragmentSendLuckyBagRulesBinding

    override fun initView() {
        var baseH5Url = HttpConfig.h5BaseUrl
        if (baseH5Url == null) {
            baseH5Url = String.format("https://h5.%s/", SBuild.domains[0])
            val newUrl = Utils.getString("domain_config.Base_H5_INAPP_Url", baseH5Url)
            if (newUrl != null) {
                baseH5Url = newUrl
            }
            HttpConfig.h5BaseUrl = baseH5Url
        }
        // The page path is appended directly, so the base URL has to end with a slash, as the
        // built default does.
        rulesBinding.webView.loadUrl(
            "${baseH5Url}rules/lucky-bag.html"
        )
        rulesBinding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            background.alpha = 0
            webChromeClient = chromeClient
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_send_lucky_bag_rules, null, false)
        // Same lookup chain as the other bindings: id tracks the current lookup so that a missing
        // view is named in the exception. tvTitle is checked but not kept in the binding.
        var id = R.id.pbH5
        val pbH5 = ViewFinder.findChildViewById<ProgressBar>(R.id.pbH5, view)
        if (pbH5 != null) {
            id = R.id.tvTitle
            if (ViewFinder.findChildViewById<TextView>(R.id.tvTitle, view) != null) {
                id = R.id.viewBg
                val viewBg = ViewFinder.findChildViewById<View>(R.id.viewBg, view)
                if (viewBg != null) {
                    id = R.id.webView
                    val webView = ViewFinder.findChildViewById<RuleWebView>(R.id.webView, view)
                    if (webView != null) {
                        return FragmentSendLuckyBagRulesBinding(view as ConstraintLayout, pbH5, viewBg, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
