package sayjadthmer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The app's view-binding interface: a binding hands out the root view of its layout. It is a
 * ViewBinding too, so a binding written against either type fits where the other is asked for.
 */
public interface sagnbrlamer_2 extends ViewBinding {
    View saveibgomer();

    @NonNull
    @Override
    default View getRoot() {
        return saveibgomer();
    }
}
