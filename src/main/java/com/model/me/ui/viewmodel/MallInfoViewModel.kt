/*
 * Holds only the mall item currently being shown, as LiveData the screen can observe.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.MallBean

class MallInfoViewModel : BaseViewModel() {
    val mallInfo = MutableLiveData<MallBean>()
}
