/*
 * Handles clicks on UseIdCardFragment by clickType: 0 checks the typed number and submits it with
 * the current mall item through useIdCard, and any other value sets useSuccess to true.
 */
package com.model.me.ui.fragment.useIdCard

import android.view.View
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class UseIdCardClickListener(val fragment: UseIdCardFragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType){
            0-> {
                fragment.run {
                    val inputNumber = binding.inputText.text.toString()
                    // An empty input only shows a toast, and no request is sent.
                    if (inputNumber.isEmpty()){
                        ToastUtils.showToast(R.string.text_please_enter_numbers_that_match_the_item)
                    }else{
                        val info = useIdCardViewModel.mallInfo.value
                        showLoading(true)
                        // Loading is shown before the call, and a missing mall info or id is sent
                        // as an empty string.
                        useIdCardViewModel.useIdCard(info?.id?:"",inputNumber, UseIdCardHideLoadingAction(this), UseIdCardResetAction(this))
                    }

                }
            }
            else->{
                fragment.run {
                    useIdCardViewModel.useSuccess.value = true
                }
            }
        }
    }
}
