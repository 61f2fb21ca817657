package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.FadeEdgeRecyclerView;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.musiccontrol.MusicPlayControlView;

public final
class RoomMusicBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final MySvgaImageView cover;

    public final View divider;

    public final MusicPlayControlView controlView;

    public final FadeEdgeRecyclerView playList;

    /**
     * Arguments run cover, controlView, playList, titleText, divider, unlike the field order. Each
     * has a distinct type except divider, a plain View, which accepts any view passed by mistake.
     */
    public
    RoomMusicBinding(ConstraintLayout rootView,
                     MySvgaImageView cover,
                     MusicPlayControlView controlView,
                     FadeEdgeRecyclerView playList,
                     TextView titleText,
                     View divider) {
        this.rootView = rootView;
        this.cover = cover;
        this.controlView = controlView;
        this.playList = playList;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
