package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.FadeEdgeRecyclerView;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.musiccontrol.MusicPlayControlView;

/**
 * Holds an SVGA disc animation, a playback control, a FadeEdgeRecyclerView list, an add-music text
 * and a divider, all under a ConstraintLayout root.
 */
public final
class RoomMusicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvAddMusic;

    public final MySvgaImageView musicDiscViewSvga;

    public final View divider;

    /**
     * The binding only stores this control; nothing in this class connects it to a player.
     */
    public final MusicPlayControlView musicPlayerControlView;

    /**
     * rvMusic is only stored; its adapter and contents are not set here.
     */
    public final FadeEdgeRecyclerView rvMusic;

    /**
     * Arguments run musicDiscViewSvga, musicPlayerControlView, rvMusic, tvAddMusic, divider, unlike the field order. Each
     * has a distinct type except divider, a plain View, which accepts any view passed by mistake.
     */
    public
    RoomMusicBinding(ConstraintLayout rootView,
                     MySvgaImageView musicDiscViewSvga,
                     MusicPlayControlView musicPlayerControlView,
                     FadeEdgeRecyclerView rvMusic,
                     TextView tvAddMusic,
                     View divider) {
        this.rootView = rootView;
        this.musicDiscViewSvga = musicDiscViewSvga;
        this.musicPlayerControlView = musicPlayerControlView;
        this.rvMusic = rvMusic;
        this.tvAddMusic = tvAddMusic;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
