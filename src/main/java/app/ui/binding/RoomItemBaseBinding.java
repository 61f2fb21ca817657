/*
 * Inflates the base room item layout into a parent and wraps its FrameLayout root with a fixed
 * variant tag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

public final class RoomItemBaseBinding implements ViewBinding {

    // Variant tag; every variant returns the same root view
    public final int variant;

    public final FrameLayout rootView;

    public RoomItemBaseBinding(FrameLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then adds the view to parent itself, so parent must be
     * non-null. The root is cast to FrameLayout and tagged with variant 6.
     */
    public static RoomItemBaseBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_room_info_base, parent, false);
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new RoomItemBaseBinding((FrameLayout) root, 6);
    }

    /** The rootView under the name its screen reads. */
    public FrameLayout getContainer() {
        return rootView;
    }
}
