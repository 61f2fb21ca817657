package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView's RenderEffect-based algorithm, written from the app's calls: the CPU blur
 * of {@link BlurAlgorithm}.
 */
public class RenderEffectBlur extends BlurAlgorithm {
}
