/*
 * Screen reachable through a router path that inflates its search layout and returns a binding
 * only after all six required child views are found. If any lookup fails, createBinding throws
 * instead of returning. The three lifecycle overrides are empty here.
 */
package com.model.chat.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import valretec.GiftDialogBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import views.ViewFinder

/**
 * ARouter resolves this screen by this exact path string, so navigation callers must use the same
 * value.
 */
@Route(path = "/model_chat/ChatSearchActivity")
class ChatSearchActivity : BaseActivity<ViewBinding>() {

    override fun initView() {

    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet attached
        // to any container.
        val view: View = layoutInflater.inflate(R.layout.activity_chat_search, null, false)
        // Each required child view is checked in turn; the id of the first missing one is reported
        var id = R.id.imgTitleBack
        if ((ViewFinder.findChildViewById(R.id.imgTitleBack, view) as ImageView?) != null) {
            id = R.id.line
            val line: View? = ViewFinder.findChildViewById(R.id.line, view)
            if (line != null) {
                id = R.id.sbvTitleBar
                if ((ViewFinder.findChildViewById(R.id.sbvTitleBar, view) as StatusBarView?) != null) {
                    id = R.id.searchInput
                    if ((ViewFinder.findChildViewById(R.id.searchInput, view) as EditText?) != null) {
                        id = R.id.titleBg
                        val titleBg: View? = ViewFinder.findChildViewById(R.id.titleBg, view)
                        if (titleBg != null) {
                            id = R.id.tvSearch
                            if ((ViewFinder.findChildViewById(R.id.tvSearch, view) as TextView?) != null) {
                                // Only line and titleBg are kept besides the root; the root must
                                // be a ConstraintLayout or the cast throws.
                                return GiftDialogBinding(view as ConstraintLayout, line, titleBg, 0)
                            }
                        }
                    }
                }
            }
        }
        // id holds the view that failed; for example, a missing searchInput leaves id at
        // R.id.searchInput for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
