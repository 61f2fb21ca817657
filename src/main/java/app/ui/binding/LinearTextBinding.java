/*
 * Holds a LinearLayout root and its one TextView, btnDialogConfirm, as public final fields set
 * once by the constructor, with getRoot returning that root for the host to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding that is rooted by a LinearLayout, holding a TextView. */
public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnDialogConfirm;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public LinearTextBinding(
        @NonNull LinearLayout root,
        @NonNull TextView btnDialogConfirm
    ) {
        this.root = root;
        this.btnDialogConfirm = btnDialogConfirm;
    }
}
