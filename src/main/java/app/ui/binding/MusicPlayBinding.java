/*
 * Inflates the music preview layout and binds its cover view and play control into one object.
 * inflate looks up each required view by id in turn and throws if one is missing, so a returned
 * binding has both fields set; the getters return the same views under the dialog's names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.musiccontrol.MusicPlayControlView;
import com.cheers.samer.R;
import views.ViewFinder;

public final class MusicPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MySvgaImageView coverView;

    @NonNull
    public final MusicPlayControlView playControl;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public MusicPlayBinding(
        @NonNull ConstraintLayout root,
        @NonNull MySvgaImageView coverView,
        @NonNull MusicPlayControlView playControl
    ) {
        this.root = root;
        this.coverView = coverView;
        this.playControl = playControl;
    }

    /** Inflates R.layout.dialog_music_preview, the music preview dialog's player. */
    @NonNull
    public static MusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the layout's root layout params are not applied until the caller
        // adds this root to a container.
        View rootView = inflater.inflate(R.layout.dialog_music_preview, null, false);
        // id is reassigned before each lookup so the exception names the view that failed: a null
        // cover leaves it at musicDiscViewSvga, a null control at musicPlayerControlView.
        int id = R.id.musicDiscViewSvga;
        MySvgaImageView coverView = ViewFinder.findChildViewById(id, rootView);
        if (coverView != null) {
            id = R.id.musicPlayerControlView;
            MusicPlayControlView playControl = ViewFinder.findChildViewById(id, rootView);
            if (playControl != null) {
                // The cast needs the layout's root element to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                return new MusicPlayBinding((ConstraintLayout) rootView, coverView, playControl);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }

    /** The cover disc under the name the preview dialog reads. */
    public MySvgaImageView getMusicDiscViewSvga() {
        return coverView;
    }

    /** The play control under the name the preview dialog reads. */
    public MusicPlayControlView getMusicPlayerControlView() {
        return playControl;
    }
}
