/*
 * Hosts a notification list fragment whose tab type comes from the launching intent, and sets the
 * toolbar title from that type. createBinding builds the view binding by hand. initData then
 * checks the extra, puts the fragment into the flList container and wires the back button.
 * initView and initListener do nothing.
 */
package com.model.chat.ui.activity

import android.view.LayoutInflater
import android.widget.LinearLayout
import views.ViewFinder as ViewBindingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.App
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatNotificationListFragment
import databinding.ActivityChatNotificationBinding
import databinding.ToolbarBinding

@Route(path = "/model_chat/ChatNotificationActivity")
class ChatNotificationActivity : BaseActivity<ActivityChatNotificationBinding>() {

    lateinit var fragment: ChatNotificationListFragment

    /**
     * Intent extra key; without it the activity closes at once.
     */
    private val tabTypeKey = "tabType"

    override fun initView() {

    }

    /** Inflates the layout and binds its views, failing on the first missing one. */
    override fun createBinding(inflater: LayoutInflater): ActivityChatNotificationBinding {
        val view = inflater.inflate(R.layout.activity_chat_notification, null, false)
        // missingId is moved forward before each lookup, so the exception names the first view
        // that was not found.
        var missingId = R.id.flList
        if (ViewBindingUtils.findChildViewById(R.id.flList, view) != null) {
            missingId = R.id.tb
            val toolbarView = ViewBindingUtils.findChildViewById(R.id.tb, view)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                return ActivityChatNotificationBinding(view as LinearLayout, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // This check runs before any UI setup, so a launch without the tab type ends without
        // adding the fragment.
        if (!intent.hasExtra(tabTypeKey)) {
            finish()
            return
        }

        setSystemBarsLight(true)
        setupWindowInsets()

        val tabType = intent.getIntExtra(tabTypeKey, DEFAULT_TAB_TYPE)
        fragment = ChatNotificationListFragment.newInstance(tabType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flList, fragment)
            .commit()

        // Only types 1 and 3 get a title; any other value, including the -1 fallback, leaves it
        // blank.
        binding.toolbar.nikeView.text = when (tabType) {
            1 -> App.instance.getString(R.string.text_chat_notification_interaction)
            3 -> App.instance.getString(R.string.text_chat_notification_notice)
            else -> ""
        }

        binding.toolbar.backButton.setOnClickListener { finish() }
    }

    override fun initListener() {

    }

    companion object {
        private const val DEFAULT_TAB_TYPE = -1
    }
}
