package sayjadthmer;

import android.view.View;

/**
 * The app's view-binding interface: a binding hands out the root view of its layout.
 */
public interface sagnbrlamer_2 {
    View saveibgomer();
}
