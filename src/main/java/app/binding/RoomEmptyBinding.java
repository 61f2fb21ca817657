/*
 * Inflates an empty-room layout against an optional RecyclerView and binds its root, an image and
 * a text view. inflate checks the image first and then the text, records the id being checked, and
 * throws naming the first one missing. On success it tags the binding with layoutType 2, and
 * getRoot returns rootView for every layoutType.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

public final class RoomEmptyBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int layoutType;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    /**
     * layoutType is taken as given, with no range check; values other than 0 and 1 fall to the
     * default case of getRoot.
     */
    public RoomEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage,
            @NonNull TextView emptyText, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    @NonNull
    public static RoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        View root = inflater.inflate(R.layout.view_room_empty, parent, false);
        int id;
        // If imgVoiceRoomBaseEmpty is absent, the break leaves id set to its id. The text view is
        // then never looked up, and the message names the image.
        missingId: {
            id = R.id.imgVoiceRoomBaseEmpty;
            ImageView imgVoiceRoomBaseEmpty = ViewFinder.findViewByIdRecursive(R.id.imgVoiceRoomBaseEmpty, root);
            if (imgVoiceRoomBaseEmpty == null) {
                break missingId;
            }
            id = R.id.tvVoiceRoomBaseEmpty;
            TextView tvVoiceRoomBaseEmpty = ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomBaseEmpty, root);
            if (tvVoiceRoomBaseEmpty == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new RoomEmptyBinding((ConstraintLayout) root, imgVoiceRoomBaseEmpty, tvVoiceRoomBaseEmpty, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
