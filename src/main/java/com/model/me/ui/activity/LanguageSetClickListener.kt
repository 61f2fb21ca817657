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
    /**
     * Type 0 only closes the screen; any other type applies the checked language.
     */
    override fun onClick(v: View?) {
        activity.run {
            when (type) {
                0 -> {
                    finish()
                }
                else->{
                    val currentActivityBinding = binding as ActivityLanguageSetBinding
                    // The right title button is disabled before applying, and this listener never
                    // re-enables it.
                    currentActivityBinding.includeLanguageTitle.tvRight.isEnabled = false
                    // 选中的语言与当前语言相同时继续判断下一项，全部相同则提示成功并关闭
                    when {
                        currentActivityBinding.rbAuto.isChecked && currentIndex != autoIndex -> {
                            selectLanguage(LanguageConfig.autoLanguageIndex)
                        }

                        currentActivityBinding.rbEn.isChecked && currentIndex != 1 -> {
                            selectLanguage(1)
                        }

                        currentActivityBinding.rbAr.isChecked && currentIndex != 0 -> {
                            selectLanguage(0)
                        }
                        currentActivityBinding.rbJp.isChecked && currentIndex != 2 -> {
                            selectLanguage(2)
                        }
                        currentActivityBinding.rbKo.isChecked && currentIndex != 3 -> {
                            selectLanguage(3)
                        }
                        currentActivityBinding.rbPo.isChecked && currentIndex != 4 -> {
                            selectLanguage(4)
                        }
                        currentActivityBinding.rbEs.isChecked && currentIndex != 5 -> {
                            selectLanguage(5)
                        }
                        currentActivityBinding.rbTr.isChecked && currentIndex != 6 -> {
                            selectLanguage(6)
                        }
                        currentActivityBinding.rbTh.isChecked && currentIndex != 7 -> {
                            selectLanguage(7)
                        }
                        currentActivityBinding.rbVi.isChecked && currentIndex != 8 -> {
                            selectLanguage(8)
                        }
                        currentActivityBinding.rbIn.isChecked && currentIndex != 9 -> {
                            selectLanguage(9)
                        }
                        currentActivityBinding.rbMy.isChecked && currentIndex != 10 -> {
                            selectLanguage(10)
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
