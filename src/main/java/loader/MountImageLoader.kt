package loader

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.IFetchResource

/**
 * A ride animation's source of mixed-in pictures and names, under the member names the ride
 * loaders give: the player asks it through the resource-fetch interface it plays with.
 */
interface MountImageLoader : IFetchResource {
    fun loadName(item: Resource, callback: (String?) -> Unit)

    fun preload(list: ArrayList<*>)

    fun loadImage(item: Resource, callback: (Bitmap?) -> Unit)

    override fun fetchText(resource: Resource, result: (String?) -> Unit) = loadName(resource, result)

    override fun releaseResource(resources: ArrayList<Resource>) = preload(resources)

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) = loadImage(resource, result)
}
