package org.libpag;

import android.content.Context;
import android.view.View;

/**
 * Part of the plain libpag stand-in: the PAG view, as the app's merged load task names it. Nothing
 * loads or draws here.
 */
public class PAGView extends View {
    public PAGView(Context context) {
        super(context);
    }

    /** Loads a file from a path for the view: none can be loaded, so the listener hears nothing. */
    public static void loadPath(PAGView view, String path, PAGFile.LoadListener listener) {
    }
}
