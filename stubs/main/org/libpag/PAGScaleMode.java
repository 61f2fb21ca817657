package org.libpag;

/**
 * Part of the plain libpag stand-in (libpag's work is done in its native library, which cannot load
 * under Robolectric), written from the app's calls: how a composition fits its view.
 */
public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
