package org.libpag;

/**
 * Part of the plain libpag stand-in, written from the app's calls: a loaded composition. None can be
 * loaded here, so the app only ever passes null.
 */
public class PAGFile {
    /** Told of a file loaded from a path; none loads here. */
    public interface LoadListener {
    }

    private PAGFile() {
    }
}
