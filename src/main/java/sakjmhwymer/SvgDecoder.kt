/*
 * Decodes an SVG document from the stream Glide opens and wraps it as a Glide resource. A parse
 * failure is rethrown as an IOException, so Glide sees an ordinary load failure.
 */
package sakjmhwymer

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/** Glide decoder the application registers: reads an SVG document from an input stream. */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Always true, so this decoder accepts every stream it is registered for.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            return SimpleResource(SVG.getFromInputStream(source))
        } catch (e: SVGParseException) {
            // The SVGParseException is kept as the cause, so the parser's message stays in the
            // trace.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
