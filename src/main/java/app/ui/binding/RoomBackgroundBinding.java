/*
 * Inflates the room background layout and wraps its root and background image in a binding.
 * inflate is the only method here that looks views up, and it throws when a required view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

public final class RoomBackgroundBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivAvatar;

    public RoomBackgroundBinding(ConstraintLayout rootView,
                                 ImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, then checks flGame before ivRoomBackground. id always names the
     * lookup in progress, so if flGame is found but ivRoomBackground is not, the exception names
     * ivRoomBackground. flGame must exist but is not kept.
     */
    public static RoomBackgroundBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_room_background, null, false);
        int id = R.id.flGame;
        FrameLayout flGame = (FrameLayout) views.ViewFinder.findById(R.id.flGame, rootView);
        if (flGame != null) {
            id = R.id.ivRoomBackground;
            ImageView ivAvatar = (ImageView) views.ViewFinder.findById(R.id.ivRoomBackground, rootView);
            if (ivAvatar != null) {
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // fails here with ClassCastException.
                return new RoomBackgroundBinding((ConstraintLayout) rootView, ivAvatar);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
