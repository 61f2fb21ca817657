/*
 * Parses the JSON payload into SudGameInfoBean with GsonUtils. A null, blank or malformed payload
 * gives null (a parse error's stack trace is printed), and the method then returns early.
 */
package telvavia

import com.blankj.utilcode.util.GsonUtils
import sudbean.SudGameInfoBean

class SudGameInfoBinder : SudGameBinder() {

    override fun action(data: String?) {
        val bean: SudGameInfoBean? = if (null == data || data.isBlank()) {
            null
        } else {
            try {
                GsonUtils.fromJson(data, SudGameInfoBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (null == bean) {
            return
        }
        viewModelRef?.get()
    }
}
