/*
 * Packs a video string into RequestParams with the single event "video" and mode 1, then hands it
 * to HandlerRegistry.handler, doing nothing when no handler is set.
 */
package ralsanor

import com.bytedance.bpea.basics.BPEAException
import talterix.RequestParams

class SendHelper {

    companion object{
        @Throws(BPEAException::class)
        fun send(video: String) {
            var events = arrayOf("video")
            var params =  RequestParams()
            params.events = events
            params.target = video
            params.mode = 1
            HandlerRegistry.handler?.handle(params)
        }
    }

}
