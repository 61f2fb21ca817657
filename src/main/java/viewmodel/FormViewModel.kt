package viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel

class FormViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val extraText = MutableLiveData<String>()
    val hint = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    /**
     * Starts as true. The other fields hold no value until something is posted.
     */
    val visible = MutableLiveData(true)

    // The room preview screens read and write the same fields under these names.
    val tvAccountNo get() = extraText
    val userId get() = extraText
    val isFreeMic get() = visible
    val applyMicListVisible get() = visible
}
