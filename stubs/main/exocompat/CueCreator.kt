// Stands in for ExoPlayer 2.15's Cue.CREATOR (a Cue kept in a Bundle), which the pinned ExoPlayer
// 2.14.2, the served version that fits the app's extractor factories, lacks: there a Cue is not
// Bundleable, so the cue travels in a BundledCue.
package exocompat

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.text.Cue

object CueCreator : Bundleable.Creator<BundledCue> {
    /** The cue whose text the bundle holds under its first field's key. */
    override fun fromBundle(bundle: Bundle): BundledCue =
        BundledCue(Cue.Builder().setText(bundle.getCharSequence(BundledCue.TEXT)).build())
}

class BundledCue(val cue: Cue) : Bundleable {
    override fun toBundle(): Bundle = Bundle().apply { putCharSequence(TEXT, cue.text) }

    companion object {
        const val TEXT = "0"
    }
}
