package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.model.room.widget.RankFrameCoverImageView;


/**
 * Seventeen child views under a ConstraintLayout root. Every field is final and assigned once in
 * the constructor.
 */
public final class RoomMemberBinding2 implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    /**
     * viewA, frameContentBounds and viewC are typed as plain View, so any view, including an ImageView or
     * TextView, fits those parameters without a compile error.
     */
    public final View viewA;
    public final View frameContentBounds;
    /**
     * The six ImageViews, imageViewA to imageViewF, are interleaved with rankFrameCover,
     * onlineMemberView and viewC in the parameter list. Keep that interleaving when adding or
     * removing one.
     */
    public final ImageView imageViewA;
    public final ImageView imageViewB;
    public final ImageView imageViewC;
    public final ImageView imageViewD;
    public final RankFrameCoverImageView rankFrameCover;
    public final ImageView imageViewE;
    public final RoomHomeListOnlineMemberView onlineMemberView;
    public final View viewC;
    public final ImageView imageViewF;
    public final TextView textViewA;
    public final TextView textViewB;
    public final TextView textViewC;
    public final MarqueeTextView marqueeText;
    public final TextView textViewD;
    public final LinearLayout linearLayout;

    /**
     * Counting rootView as the first argument, textViewD is the seventeenth, after marqueeText,
     * and linearLayout is the eighteenth and last.
     */
    public RoomMemberBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull View viewA,
                                @NonNull View frameContentBounds,
                                @NonNull ImageView imageViewA,
                                @NonNull ImageView imageViewB,
                                @NonNull ImageView imageViewC,
                                @NonNull ImageView imageViewD,
                                @NonNull RankFrameCoverImageView rankFrameCover,
                                @NonNull ImageView imageViewE,
                                @NonNull RoomHomeListOnlineMemberView onlineMemberView,
                                @NonNull View viewC,
                                @NonNull ImageView imageViewF,
                                @NonNull TextView textViewA,
                                @NonNull TextView textViewB,
                                @NonNull TextView textViewC,
                                @NonNull MarqueeTextView marqueeText,
                                @NonNull TextView textViewD,
                                @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.viewA = viewA;
        this.frameContentBounds = frameContentBounds;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.imageViewC = imageViewC;
        this.imageViewD = imageViewD;
        this.rankFrameCover = rankFrameCover;
        this.imageViewE = imageViewE;
        this.onlineMemberView = onlineMemberView;
        this.viewC = viewC;
        this.imageViewF = imageViewF;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.textViewC = textViewC;
        this.marqueeText = marqueeText;
        this.textViewD = textViewD;
        this.linearLayout = linearLayout;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
