/*
 * Holds an EditText, an ImageView and two TextViews under a ConstraintLayout root, all assigned
 * once in the constructor and exposed as public final fields.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ProfileHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final EditText inputText;

    public final ImageView avatarIcon;

    public final TextView levelText;

    public final TextView idText;

    /**
     * levelText and idText are both TextViews and bind by position, so passing them swapped
     * compiles but stores each in the other's field.
     */
    public ProfileHeaderBinding(ConstraintLayout rootView, EditText inputText,
                                ImageView avatarIcon, TextView levelText,
                                TextView idText) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.avatarIcon = avatarIcon;
        this.levelText = levelText;
        this.idText = idText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
