/*
 * Base for backpack fragments that runs the subclass's loadData once, on the first onResume of
 * each instance, and fills a TextView with an item's validity, either permanent text or a
 * formatted effect time.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnglishTimeFormatter
import com.base.network.bean.MallBean
import com.cheers.samer.R

abstract class BaseUserBagFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * This flag is per instance, so a newly created fragment starts at true and loads again.
     */
    var firstResume = true
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            loadData()
        }
    }

    fun setValidityText(textView: TextView, mallBean: MallBean?) {
        // The match is case-sensitive, and a null mallBean or expireType gives false, so it falls
        // to the date branch.
        if (mallBean?.expireType.equals("FOREVER", false)) {
            textView.text = getString(R.string.text_permanent)

            val isArabic = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

             // Permanent text follows the layout direction, while the date in the else branch is
             // always laid out left to right.
             textView.textDirection = if (isArabic) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        } else {
            textView.text = EnglishTimeFormatter.getInstance().pattern1Formatter(mallBean?.effectTime)
            textView.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    abstract fun loadData()

}
