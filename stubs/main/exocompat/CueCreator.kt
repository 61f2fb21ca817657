// Stands in for ExoPlayer 2.15's Cue.CREATOR (a Cue read back from a Bundle), which the pinned
// ExoPlayer 2.14.2, the served version that fits the app's extractor factories, lacks.
package exocompat

import android.os.Bundle
import com.google.android.exoplayer2.text.Cue

object CueCreator {
    /** The cue whose text the bundle holds under its first field's key. */
    fun fromBundle(bundle: Bundle): Cue = Cue.Builder().setText(bundle.getCharSequence("0")).build()
}
