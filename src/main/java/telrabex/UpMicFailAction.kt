/*
 * Parses the message into an UpMicFailBean; a null or blank string returns at once, and a parse
 * exception prints its stack trace and returns.
 */
package telrabex

import com.blankj.utilcode.util.GsonUtils

import bralador.UpMicFailBean

class UpMicFailAction : BaseSyncAction() {

    override fun handle(jsonBean: String?) {
        val upMicFailBean = try {
            if (jsonBean.isNullOrBlank()) {
                return
            } else {
                GsonUtils.fromJson(jsonBean, UpMicFailBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

    }

}
