package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;

/**
 * Holds an avatar, an SVGA view, a nested RecyclerView, two marquee texts and a divider under a
 * ConstraintLayout root stored in the field named view.
 */
public final
class RoomSvgaListBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        // getRoot returns the field named view, which plays the root role the other bindings give
        // to rootView.
        return view;
    }


    public final ConstraintLayout view;

    public final View divider;

    public final ImageView ivAvatar;

    public final RecyclerView recyclerView;

    /**
     * This is a MySvgaImageView, distinct from the ImageView ivAvatar, so those two cannot be
     * exchanged.
     */
    public final MySvgaImageView svga;

    public final MarqueeTextView titleMarquee;

    public final MarqueeTextView subtitleMarquee;

    /**
     * divider comes last in the parameters though it is declared second; as a plain View it
     * accepts any view, and the two MarqueeTextViews can be swapped without a compile error.
     */
    public
    RoomSvgaListBinding(ConstraintLayout view,
                        ImageView ivAvatar,
                        RecyclerView recyclerView,
                        MySvgaImageView svga,
                        MarqueeTextView titleMarquee,
                        MarqueeTextView subtitleMarquee,
                        View divider) {
        this.view = view;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.svga = svga;
        this.titleMarquee = titleMarquee;
        this.subtitleMarquee = subtitleMarquee;
        this.divider = divider;
    }

}
