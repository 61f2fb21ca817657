/*
 * Immutable bundle of nine view references passed in by whoever inflates the layout. It does no
 * lookup or null checks of its own, so each field is only as valid as the argument it was given.
 */
package zennovel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.model.dynamic.widget.DynamicImageGrid;

/**
 * Holds the views of the post editor layout; getRoot returns the outer LinearLayout, not a
 * child view.
 */
public final class ChatInputHolder implements ViewBinding
{
    public final LinearLayout root;

    public final TextView addPhotos;

    public final TextView backButton;

    public final DynamicImageGrid imageGrid;

    public final EditText input;

    public final TextView sendButton;

    public final TextView publishButton;

    public final LinearLayout footer;

    public final TextView hint;

    /**
     * Arguments are stored in field order. Because several parameters are TextViews, swapping two
     * of them at the call site still compiles but binds the wrong views.
     */
    public ChatInputHolder(
            LinearLayout root,
            TextView addPhotos,
            TextView backButton,
            DynamicImageGrid imageGrid,
            EditText input,
            TextView sendButton,
            TextView publishButton,
            LinearLayout footer,
            TextView hint) {
        this.root = root;
        this.addPhotos = addPhotos;
        this.backButton = backButton;
        this.imageGrid = imageGrid;
        this.input = input;
        this.sendButton = sendButton;
        this.publishButton = publishButton;
        this.footer = footer;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
