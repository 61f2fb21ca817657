/*
 * Parses the message into a GameResultBean; a null or blank string returns at once, and a parse
 * exception prints its stack trace and returns.
 */
package telrabex

import com.blankj.utilcode.util.GsonUtils

import bralador.GameResultBean

class GameResultAction : BaseSyncAction() {

    override fun handle(jsonBean: String?) {
        val gameResultBean = try {
            if (jsonBean.isNullOrBlank()) {
                return
            } else {
                GsonUtils.fromJson(jsonBean, GameResultBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

    }
}
