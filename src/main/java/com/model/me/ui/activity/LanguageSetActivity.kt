/*
 * Shows a screen of language radio buttons, checks the one matching the saved choice, and applies
 * and saves a new choice through changeLanguage. getBinding builds the view binding by hand,
 * looking up each required view in turn and failing with the resource name of the first one it
 * cannot find. initData then styles the shared title bar, hooks its back area and vBack to
 * LanguageSetClickListener, and checks the radio button for the saved index. changeLanguage writes
 * or removes the stored index, resets session, token and cached formatting state, clears caches
 * and routes to the main screen. The languageKey and defaultIndex fields link the read in initData
 * to the write in changeLanguage.
 */
package com.model.me.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.AppUtils
import com.base.common.utils.CacheManager
import com.base.common.utils.DateFormatter
import com.base.common.utils.getColorById
import com.base.common.utils.getStringById
import com.base.common.widget.StatusBarView
import com.base.network.http.NetworkManager
import com.base.network.utils.DeviceInfo2
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import app.ui.widget.ActivityLanguageSetBinding
import language.LanguageDefaults
import language.LanguageHelper
import router.Router
import valretec.ItemChatUserInfoBinding
import storage.KvStore
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder as ImageViewer
/**
 * Registers the screen under this ARouter path, so it can be opened by path string in the same way
 * changeLanguage opens the main screen.
 */
@Route(path = "/model_me/LanguageSetActivity")
class LanguageSetActivity : BaseActivity<BaseBinding>() {

    /**
     * Both constants are read in initData and written against in changeLanguage, so the stored
     * entry is always looked up under the same key.
     */
    val languageKey = LanguageDefaults.LANGUAGE_KEY
    val defaultIndex = LanguageDefaults.DEFAULT_INDEX

    /**
     * Starts at the default and is replaced in initData by the stored value before any radio
     * button is checked.
     */
    var selectedIndex = defaultIndex

    // Binds the layout's views and fails on the first required view that is missing
    override fun getBinding(inflater: LayoutInflater): BaseBinding {
        // Inflated with no parent and not attached, so the returned root is a detached view.
        val view = inflater.inflate(R.layout.activity_language_set, null, false)
        // missingId is set to each view's id just before that view is looked up, so on failure it
        // names the view that was not found. For example, if rbtnLanguageEs is absent, the chain
        // stops there and the message uses that id's resource name.
        var missingId = R.id.includeLanguageTitle
        val titleView = ImageViewer.findChildViewById(R.id.includeLanguageTitle, view)
        if (titleView != null) {
            // The included title view is bound with ItemChatUserInfoBinding, and initData reaches
            // tvTitle, statusBar, ivBack, clTitle, flBack and vBack through it.
            val titleBinding = ItemChatUserInfoBinding.bind(titleView)
            missingId = R.id.rbtnLanguageAr
            val rbtnLanguageAr = ImageViewer.findChildViewById(R.id.rbtnLanguageAr, view) as RadioButton?
            if (rbtnLanguageAr != null) {
                missingId = R.id.rbtnLanguageAuto
                val rbtnLanguageAuto = ImageViewer.findChildViewById(R.id.rbtnLanguageAuto, view) as RadioButton?
                if (rbtnLanguageAuto != null) {
                    missingId = R.id.rbtnLanguageBd
                    val rbtnLanguageBd = ImageViewer.findChildViewById(R.id.rbtnLanguageBd, view) as RadioButton?
                    if (rbtnLanguageBd != null) {
                        missingId = R.id.rbtnLanguageChina
                        val rbtnLanguageChina = ImageViewer.findChildViewById(R.id.rbtnLanguageChina, view) as RadioButton?
                        if (rbtnLanguageChina != null) {
                            missingId = R.id.rbtnLanguageEnglish
                            val rbtnLanguageEnglish = ImageViewer.findChildViewById(R.id.rbtnLanguageEnglish, view) as RadioButton?
                            if (rbtnLanguageEnglish != null) {
                                missingId = R.id.rbtnLanguageEs
                                val rbtnLanguageEs = ImageViewer.findChildViewById(R.id.rbtnLanguageEs, view) as RadioButton?
                                if (rbtnLanguageEs != null) {
                                    missingId = R.id.rbtnLanguageIr
                                    val rbtnLanguageIr = ImageViewer.findChildViewById(R.id.rbtnLanguageIr, view) as RadioButton?
                                    if (rbtnLanguageIr != null) {
                                        missingId = R.id.rbtnLanguageMaLai
                                        val rbtnLanguageMaLai = ImageViewer.findChildViewById(R.id.rbtnLanguageMaLai, view) as RadioButton?
                                        if (rbtnLanguageMaLai != null) {
                                            missingId = R.id.rbtnLanguagePt
                                            val rbtnLanguagePt = ImageViewer.findChildViewById(R.id.rbtnLanguagePt, view) as RadioButton?
                                            if (rbtnLanguagePt != null) {
                                                missingId = R.id.rbtnLanguageTr
                                                val rbtnLanguageTr = ImageViewer.findChildViewById(R.id.rbtnLanguageTr, view) as RadioButton?
                                                if (rbtnLanguageTr != null) {
                                                    missingId = R.id.rbtnLanguageYinDi
                                                    val rbtnLanguageYinDi = ImageViewer.findChildViewById(R.id.rbtnLanguageYinDi, view) as RadioButton?
                                                    if (rbtnLanguageYinDi != null) {
                                                        missingId = R.id.rbtnLanguageYingni
                                                        val rbtnLanguageYingni = ImageViewer.findChildViewById(R.id.rbtnLanguageYingni, view) as RadioButton?
                                                        if (rbtnLanguageYingni != null) {
                                                            missingId = R.id.rgpLanguage
                                                            // The radio group only has to exist. The binding
                                                            // below is built from the root, the title binding
                                                            // and the twelve radio buttons.
                                                            if (ImageViewer.findChildViewById(R.id.rgpLanguage, view) as RadioGroup? != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type fails here with a
                                                                // ClassCastException instead of the
                                                                // NullPointerException below.
                                                                return ActivityLanguageSetBinding(
                                                                    view as ConstraintLayout,
                                                                    titleBinding, rbtnLanguageAr, rbtnLanguageAuto, rbtnLanguageBd,
                                                                    rbtnLanguageChina, rbtnLanguageEnglish, rbtnLanguageEs,
                                                                    rbtnLanguageIr, rbtnLanguageMaLai, rbtnLanguagePt,
                                                                    rbtnLanguageTr, rbtnLanguageYinDi, rbtnLanguageYingni
                                                                )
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
                }
            }
        }
        // Reached only when a lookup in the chain returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        showLoading(true)

        // Reads the saved index through KvStore, using defaultIndex and languageKey. Because
        // changeLanguage removes the key for the default choice, this read must handle a missing
        // entry.
        selectedIndex = KvStore.getInt(defaultIndex, languageKey)

        (binding as ActivityLanguageSetBinding).includeLanguageTitle.tvTitle.text = resources.getString(com.cheers.samer.R.string.text_language)
        ((binding as ActivityLanguageSetBinding).includeLanguageTitle.statusBar as StatusBarView).setBackgroundColor(resources.getColor(com.cheers.samer.R.color.color_white))
        ((binding as ActivityLanguageSetBinding).includeLanguageTitle.ivBack as ImageView).setImageResource(com.cheers.samer.R.mipmap.ic_back_black)
        ((binding as ActivityLanguageSetBinding).includeLanguageTitle.clTitle as ConstraintLayout).setBackgroundColor(resources.getColor(com.cheers.samer.R.color.color_white))
        (binding as ActivityLanguageSetBinding).includeLanguageTitle.tvTitle.setTextColor(getColorById(com.cheers.samer.R.color.color_333333, this))
        ((binding as ActivityLanguageSetBinding).includeLanguageTitle.flBack as FrameLayout).setOnClickListener(LanguageSetClickListener(this, 0))

        (binding as ActivityLanguageSetBinding).includeLanguageTitle.vBack.visibility = View.VISIBLE

        // Indices 0 to 10 each check one button in order. Any other value, such as 11, a negative
        // number or 42, falls to else and checks rbtnLanguageYingni. For example, a stored 4
        // checks rbtnLanguageEnglish. The order here must match the indices passed to
        // changeLanguage and LanguageHelper.
        when (selectedIndex) {
            0 -> (binding as ActivityLanguageSetBinding).rbtnLanguageAr.isChecked = true
            1 -> (binding as ActivityLanguageSetBinding).rbtnLanguageAuto.isChecked = true
            2 -> (binding as ActivityLanguageSetBinding).rbtnLanguageBd.isChecked = true
            3 -> (binding as ActivityLanguageSetBinding).rbtnLanguageChina.isChecked = true
            4 -> (binding as ActivityLanguageSetBinding).rbtnLanguageEnglish.isChecked = true
            5 -> (binding as ActivityLanguageSetBinding).rbtnLanguageEs.isChecked = true
            6 -> (binding as ActivityLanguageSetBinding).rbtnLanguageIr.isChecked = true
            7 -> (binding as ActivityLanguageSetBinding).rbtnLanguageMaLai.isChecked = true
            8 -> (binding as ActivityLanguageSetBinding).rbtnLanguagePt.isChecked = true
            9 -> (binding as ActivityLanguageSetBinding).rbtnLanguageTr.isChecked = true
            10 -> (binding as ActivityLanguageSetBinding).rbtnLanguageYinDi.isChecked = true
            else -> (binding as ActivityLanguageSetBinding).rbtnLanguageYingni.isChecked = true
        }

        (binding as ActivityLanguageSetBinding).includeLanguageTitle.vBack.setOnClickListener(LanguageSetClickListener(this, 1))
    }

    /**
     * Left empty, because the listeners are attached in initData.
     */
    override fun initListener() {

    }


    /**
     * Left empty, because view setup happens in initData once the binding exists.
     */
    override fun initView() {

    }


    // Applies the chosen language, clears cached state and reopens the main screen
    fun changeLanguage(index: Int) {
        // Applies the new language to the application context before anything is persisted or
        // cleared.
        LanguageHelper.setLanguage(index, applicationContext)

        // For the default choice the key is removed rather than written, so no entry is stored for
        // it. Any other index is saved under languageKey.
        if (index == defaultIndex) {
            KvStore.remove(languageKey)
        } else {
            KvStore.getStore().putInt(index, languageKey)
        }
        // The session, cached locale, token and date formatter cache are all reset before the
        // toast and navigation. Nothing held in them is carried into the screen opened at the end.
        NetworkManager.clearSession()
        DeviceInfo2.locale = null

        NetworkManager.token = ""
        DateFormatter.cache = null
        // The success message is looked up after LanguageHelper.setLanguage has run.
        ToastUtils.showToast(getStringById(com.cheers.samer.R.string.text_modified_success))
        // App-level and CacheManager caches are cleared last, just before leaving this screen.
        AppUtils.clearCache()
        CacheManager.clear()
        // Opens the main screen by its ARouter path. This activity itself is not finished here.
        Router.getInstance().build("/model_login/MainActivity").navigation()

    }

}
