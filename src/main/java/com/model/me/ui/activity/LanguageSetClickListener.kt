/*
 * Handles the language screen's title-bar clicks: type 0 closes the screen, and any other type
 * applies the checked language. The first radio button that is checked and whose index differs
 * from selectedIndex decides which index goes to changeLanguage. If none qualifies, a success
 * toast shows and the screen closes.
 */
package com.model.me.ui.activity

import android.view.View
import com.base.network.utils.ToastUtils as ToastUtil
import com.cheers.samer.R
import app.ui.widget.ActivityLanguageSetBinding
import language.LanguageConfig

class LanguageSetClickListener(
    private val activity: LanguageSetActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.run {
            when (type) {
                0 -> {
                    finish()
                }
                else->{
                    // The cast assumes this activity's binding is an ActivityLanguageSetBinding;
                    // any other binding type throws ClassCastException here.
                    val currentActivityBinding = binding as ActivityLanguageSetBinding
                    // The right title button is disabled before either outcome, and this method
                    // never enables it again.
                    currentActivityBinding.includeLanguageTitle.tvRight.isEnabled = false
                    // 选中的语言与当前语言相同时继续判断下一项，全部相同则提示成功并关闭
                    when {
                        // The auto option compares against defaultIndex rather than a fixed
                        // number, and then passes LanguageConfig.autoLanguageIndex. For example,
                        // with rbEn checked and selectedIndex 1, the rbEn branch fails; if no
                        // later branch matches, the else branch reports success without changing
                        // anything.
                        currentActivityBinding.rbAuto.isChecked && selectedIndex != defaultIndex -> {
                            changeLanguage(LanguageConfig.autoLanguageIndex)
                        }

                        currentActivityBinding.rbEn.isChecked && selectedIndex != 1 -> {
                            changeLanguage(1)
                        }

                        currentActivityBinding.rbAr.isChecked && selectedIndex != 5 -> {
                            changeLanguage(5)
                        }
                        currentActivityBinding.rbJp.isChecked && selectedIndex != 2 -> {
                            changeLanguage(2)
                        }
                        currentActivityBinding.rbKo.isChecked && selectedIndex != 3 -> {
                            changeLanguage(3)
                        }
                        currentActivityBinding.rbPo.isChecked && selectedIndex != 6 -> {
                            changeLanguage(6)
                        }
                        currentActivityBinding.rbEs.isChecked && selectedIndex != 7 -> {
                            changeLanguage(7)
                        }
                        currentActivityBinding.rbTr.isChecked && selectedIndex != 10 -> {
                            changeLanguage(10)
                        }
                        // rbTh maps to index 0 even though it is tested late, so each button's
                        // index must be read from its own branch, not from the order of the
                        // branches.
                        currentActivityBinding.rbTh.isChecked && selectedIndex != 0 -> {
                            changeLanguage(0)
                        }
                        currentActivityBinding.rbVi.isChecked && selectedIndex != 8 -> {
                            changeLanguage(8)
                        }
                        currentActivityBinding.rbIn.isChecked && selectedIndex != 9 -> {
                            changeLanguage(9)
                        }
                        currentActivityBinding.rbMy.isChecked && selectedIndex != 4 -> {
                            changeLanguage(4)
                        }

                        else -> {
                            ToastUtil.show(resources.getString(R.string.text_modified_success))
                            finish()
                        }
                    }
                }
            }
        }
    }

}
