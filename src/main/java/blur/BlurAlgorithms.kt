package blur

/** BlurView's blur algorithms under the names the wall preview imports. */
typealias RenderEffectBlurAlgorithm = eightbitlab.com.blurview.RenderEffectBlur
typealias RenderScriptBlurAlgorithm = eightbitlab.com.blurview.RenderScriptBlur
