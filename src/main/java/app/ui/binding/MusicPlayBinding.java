package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.musiccontrol.MusicPlayControlView;

/**
 * Binding rooted by a ConstraintLayout, holding a MySvgaImageView cover and a
 * MusicPlayControlView.
 */
public final class MusicPlayBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MySvgaImageView coverView;

    @NonNull
    public final MusicPlayControlView playControl;
    @Override
    public View saveibgomer() {
      return getRoot();
    }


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

}
