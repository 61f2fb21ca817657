package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

/**
 * Inflates the chat message dialog layout and keeps its root, the view found under flFragment and
 * a close button. inflate builds the tree against the given parent, adds it when asked, then looks
 * up each required child in turn and throws if one is absent.
 */
public final
class RoomOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;
    /**
     * overlay holds the view found by R.id.flFragment, so the field name and the layout ID differ.
     */
    public final View overlay;


    /**
     * overlay precedes ivClose in the parameters but follows it in the fields. overlay is a
     * plain View, so any view type fits.
     */
    public
    RoomOverlayBinding(ConstraintLayout rootView,
                       View overlay,
                       ImageView ivClose) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.ivClose = ivClose;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates R.layout.dialog_room_chat_message: the chat's container and a close button. */
    public static RoomOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view; adding happens just below when requested.
        View root = inflater.inflate(R.layout.dialog_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress, so the error names the first missing view; the root
        // may already be in parent when that exception is thrown.
        int id = R.id.flFragment;
        View flFragment = ViewFinder.findChildViewById(id, root);
        if (flFragment != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewFinder.findChildViewById(id, root);
            if (ivClose != null) {
                return new RoomOverlayBinding((ConstraintLayout) root, flFragment, ivClose);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
