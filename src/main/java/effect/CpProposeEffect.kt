package effect

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.IFetchResource as ResourceLoader

/**
 * Fills the text slots of a custom entry effect: the slot tagged "content" gets the effect's
 * content, every other text slot its title. The effect mixes in no pictures.
 */
class CpProposeEffect(
    private val title: String?,
    private val content: String?,
    private val activity: Activity
) : ResourceLoader {

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        result(null)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        result(if (resource.tag == "content") content else title)
    }

    override fun releaseResource(resources: ArrayList<Resource>) {}
}
