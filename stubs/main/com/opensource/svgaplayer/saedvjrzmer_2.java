package com.opensource.svgaplayer;

/**
 * Part of the plain SVGA player stand-in, written from the app's calls: the parser's internal
 * completion type and failure step, which the app's merged callbacks name. A failure is told to the
 * completion.
 */
public class saedvjrzmer_2 {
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
