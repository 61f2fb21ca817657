package telrabex

import com.blankj.utilcode.util.samswcjwmer_2

import bralador.UpMicFailBean

class UpMicFailAction : BaseSyncAction() {

    override fun handle(jsonBean: String?) {
        val upMicFailBean = try {
            // Null or blank input returns without parsing.
            if (jsonBean.isNullOrBlank()) {
                return
            } else {
                samswcjwmer_2.sagnbrlamer(jsonBean, UpMicFailBean::class.java) as UpMicFailBean?
            }
        } catch (e: Exception) {
            // Parse failures are logged and swallowed.
            e.printStackTrace()
            return
        }

    }

}
