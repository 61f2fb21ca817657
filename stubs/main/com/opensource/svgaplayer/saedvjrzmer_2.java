package com.opensource.svgaplayer;

/**
 * Part of the plain SVGA player stand-in, written from the app's calls: the parser's internal
 * completion type and failure step, which the app's merged callbacks name. A failure is told to the
 * completion.
 */
public class saedvjrzmer_2 {
    /** The context the parser reads assets from. */
    public android.content.Context sagnbrlamer;

    /** Decodes a stream: nothing decodes here, so the completion is told a failure. */
    public void safrclvymer(java.io.InputStream stream, String cacheKey, safrclvymer_2 completion, boolean close, String name) {
        if (close) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
                // nothing was read from it
            }
        }
        sazenipcmer(null, completion, name);
    }

    /** Told a parsed entity, or (with no argument) a failure. */
    public interface safrclvymer_2 {
        void saveibgomer(SVGAVideoEntity entity);

        void sagnbrlamer();
    }

    public static void sazenipcmer(Exception e, safrclvymer_2 completion, String name) {
        if (completion != null) {
            completion.sagnbrlamer();
        }
    }
}
