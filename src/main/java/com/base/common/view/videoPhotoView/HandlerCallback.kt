/*
 * Handler callback whose behaviour is fixed by what at construction, not by the message code: 0
 * treats self as the viewer dialog fragment and detaches the message's view holder from its
 * adapter, any other value hands the message to ListenerSet.saveibgomer.
 */
package com.base.common.view.videoPhotoView

import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.util.ListenerSet

internal class HandlerCallback(
    private val self:Any,
    private val what:Int,
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return when(what){
            0->{
                self as FullScreenImageViewerDialogFragment
                // Removes any other pending messages with the same code from the target handler
                // before detaching.
                msg.target.removeMessages(msg.what)
                self.viewerAdapter().onViewDetached(msg.obj as RecyclerView.ViewHolder)
                true
            }
            else -> ListenerSet.saveibgomer(self as ListenerSet<Any>, msg)
        }
    }
}
