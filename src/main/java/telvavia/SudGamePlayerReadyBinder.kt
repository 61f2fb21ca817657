/*
 * Parses the JSON payload into SudGamePlayerReadyBean and copies isReady into the view model's
 * downMicPending. A null, blank or malformed payload, or a cleared view model, changes nothing.
 */
package telvavia

import com.blankj.utilcode.util.GsonUtils
import dorvirix.SudGamePlayerReadyBean

class SudGamePlayerReadyBinder : SudGameBinder() {

    override fun action(data: String?) {
        val bean: SudGamePlayerReadyBean? = if (null == data || data.isBlank()) {
            null
        } else {
            try {
                GsonUtils.fromJson(data, SudGamePlayerReadyBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (bean != null) {
            viewModelRef?.get()?.downMicPending = bean.isReady
        }
    }
}
