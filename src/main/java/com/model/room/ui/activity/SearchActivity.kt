/*
 * Builds a search screen with two result panes, one for rooms and one for users, that share one
 * container and switch by tab. createBinding inflates the layout and checks each required child
 * view before building the binding. If a view is missing, it fails at once and names that view.
 * The base-class hooks select the starting tab, focus the search box and wire the clicks. A search
 * reads the typed keyword, sends it to both search calls on one activity-scoped view model,
 * re-shows the current tab and hides the keyboard.
 */
package com.model.room.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.RoomInputBinding as ActivitySearchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.view.videoPhotoView.ViewClicks
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import com.model.room.ui.fragment.home.SearchRoomListFragment
import com.model.room.ui.fragment.home.SearchUserFragment
import com.model.room.ui.viewmodel.SearchRoomViewModel

@Route(path = "/model_room/SearchActivity")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * Each pane is created only when its tab is first selected and kept after that, so switching
     * tabs hides and shows the same instance instead of making a new one.
     */
    private var userFragment: SearchUserFragment? = null
    private var roomFragment: SearchRoomListFragment? = null
    /**
     * showTab tests only for TAB_ROOM, so any other value, including TAB_USER, selects the user
     * pane.
     */
    private val TAB_ROOM = 1
    private val TAB_USER = 3

    val viewModel: SearchRoomViewModel by viewModels()
    /**
     * Holds the last tab passed to showTab; a new search re-shows it, so the visible pane stays on
     * the user's choice.
     */
    var currentTab = TAB_ROOM

    /**
     * Text of the search box captured when a search runs; later typing does not change it until
     * the next search.
     */
    var keyword = ""

    override fun initView() {
        showTab(currentTab)
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySearchBinding {
        // Inflated with no parent and not attached; this root becomes the binding's root view.
        val root = inflater.inflate(R.layout.activity_search, null, false)
        // id of the view being looked up; reported if that view is missing
        var id = R.id.edtSearch
        // Each check sets id before its lookup, so when a lookup returns null the nesting falls
        // through with id naming that view. flSearchResult, llTab, sbvTitleBar and tvTitle are
        // checked but not passed to the binding.
        val edtSearch = ViewBindings.findChildViewById<EditText>(root, R.id.edtSearch)
        if (edtSearch != null) {
            id = R.id.flSearchResult
            if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.flSearchResult) != null) {
                id = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<ImageView>(root, R.id.ivBack)
                if (ivBack != null) {
                    id = R.id.ivClear
                    val ivClear = ViewBindings.findChildViewById<ImageView>(root, R.id.ivClear)
                    if (ivClear != null) {
                        id = R.id.llTab
                        if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.llTab) != null) {
                            id = R.id.sbvTitleBar
                            if (ViewBindings.findChildViewById<StatusBarView>(root, R.id.sbvTitleBar) != null) {
                                id = R.id.searchField
                                val searchField = ViewBindings.findChildViewById<View>(root, R.id.searchField)
                                if (searchField != null) {
                                    id = R.id.tvFilterRoom
                                    val tvFilterRoom = ViewBindings.findChildViewById<TextView>(root, R.id.tvFilterRoom)
                                    if (tvFilterRoom != null) {
                                        id = R.id.tvFilterUser
                                        val tvFilterUser = ViewBindings.findChildViewById<TextView>(root, R.id.tvFilterUser)
                                        if (tvFilterUser != null) {
                                            id = R.id.tvSearch
                                            val tvSearch = ViewBindings.findChildViewById<TextView>(root, R.id.tvSearch)
                                            if (tvSearch != null) {
                                                id = R.id.tvTitle
                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle) != null) {
                                                    // The cast throws ClassCastException if the layout's
                                                    // root is not a ConstraintLayout.
                                                    val rootView = root as ConstraintLayout
                                                    return ActivitySearchBinding(rootView, edtSearch, ivBack, ivClear, searchField, tvFilterRoom, tvFilterUser, tvSearch)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. For example, if ivClear is absent, id was
        // set to R.id.ivClear just before its lookup, so the message names ivClear.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showTab(tab: Int) {
        // Stored first so that a later search re-shows this tab.
        currentTab = tab
        if (tab == TAB_ROOM) {
            getBinding<ActivitySearchBinding>().textFirst.isSelected = true
            getBinding<ActivitySearchBinding>().textSecond.isSelected = false
            // The other pane is hidden only if it is added and visible, which avoids an empty
            // transaction. commitAllowingStateLoss lets the change run even after state is saved,
            // but the change may then be lost on restore.
            if (userFragment != null && userFragment!!.isAdded && !userFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().hide(userFragment!!).commitAllowingStateLoss()
            }
            // The first selection creates the fragment and adds it to flSearchResult under a fixed
            // tag; later selections only show it if it is hidden.
            if (roomFragment == null) {
                roomFragment = SearchRoomListFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.flSearchResult, roomFragment!!, "SearchVoiceRoomListFragment")
                    .commitAllowingStateLoss()
            } else if (roomFragment!!.isAdded && roomFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(roomFragment!!).commitAllowingStateLoss()
            }
        } else {
            // Mirror of the room branch, with the selection and the hide/show roles swapped.
            getBinding<ActivitySearchBinding>().textFirst.isSelected = false
            getBinding<ActivitySearchBinding>().textSecond.isSelected = true
            if (roomFragment != null && roomFragment!!.isAdded && !roomFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().hide(roomFragment!!).commitAllowingStateLoss()
            }
            if (userFragment == null) {
                userFragment = SearchUserFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.flSearchResult, userFragment!!, "SearchVoiceUserFragment")
                    .commitAllowingStateLoss()
            } else if (userFragment!!.isAdded && userFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(userFragment!!).commitAllowingStateLoss()
            }
        }
    }

    override fun initData() {
        showLoading(true)
        // Focus goes to the search box so typing can start at once.
        getBinding<ActivitySearchBinding>().edtSearch.requestFocus()
    }

    override fun initListener() {
        val binding = getBinding<ActivitySearchBinding>()
        // Back passes TYPE_NONE and the clear icon passes 1; each is handled by its own
        // SearchClickListener bound to this activity.
        binding.ivBack.setOnClickListener(SearchClickListener(this, TYPE_NONE))
        binding.iconSecond.setOnClickListener(SearchClickListener(this, 1))
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // text appears or is emptied.
            override fun afterTextChanged(p0: Editable?) {
                getBinding<ActivitySearchBinding>().iconSecond.visibility = if (p0.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        // Both searches run with the same keyword, then showTab creates or shows the chosen pane
        // if it is not already visible.
        ViewClicks.onClick(binding.textThird, 500L) {
            keyword = getBinding<ActivitySearchBinding>().edtSearch.text.toString()
            viewModel.searchRoom(keyword)
            viewModel.searchUser(keyword)
            showTab(currentTab)

            // 搜索完成后隐藏键盘
            val edtSearch: View = getBinding<ActivitySearchBinding>().edtSearch
            // windowToken ties the hide request to this field's window; flag 0 asks for no special
            // behaviour.
            val inputMethodManager = edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(edtSearch.windowToken, 0)
        }

        // Keyboard editor actions go to SearchEditorActionListener bound to this activity.
        getBinding<ActivitySearchBinding>().edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        // The tab labels only switch panes; they do not start a search.
        ViewClicks.onClick(binding.textFirst, 500L) { showTab(TAB_ROOM) }
        ViewClicks.onClick(binding.textSecond, 500L) { showTab(TAB_USER) }
    }

    companion object {
        /**
         * Type code given to the back button's SearchClickListener.
         */
        const val TYPE_NONE = 0
    }

}
