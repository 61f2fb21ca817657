package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.BlurDifferentRadiusView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserAgeGenderView;
import com.base.common.widget.UserIdTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView rather than the ConstraintLayout most bindings here use. Every
 * field is final and assigned once.
 */
public final class RoomProfileBinding2 implements ViewBinding {

    public final NestedScrollView rootView;

    /**
     * Several fields share a type and differ only by position: blurViewA and blurViewB, layoutA
     * and layoutB, viewA and viewB, and svgaImageA and svgaImageB.
     */
    public final BlurDifferentRadiusView blurViewA;
    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final ImageView imageViewA;
    public final BlurDifferentRadiusView blurViewB;
    public final View viewA;
    public final RecyclerView recyclerViewA;
    public final RecyclerView recyclerViewB;
    public final RecyclerView recyclerViewC;
    public final MySvgaImageView svgaImageA;
    public final MySvgaImageView svgaImageB;
    public final BaseRoomMsgAvatar msgAvatar;
    public final View viewB;
    public final ImageView imageViewB;
    public final RoomUserMedalView userMedalView;
    public final ImageView imageViewC;
    public final UserAgeGenderView userAgeGenderView;
    public final MarqueeTextView marqueeText;
    public final UserIdTextView userIdText;
    public final GradientMarqueeTextView gradientMarqueeText;
    public final TextView textView;

    public RoomProfileBinding2(@NonNull NestedScrollView rootView,
                                 @NonNull BlurDifferentRadiusView blurViewA,
                                 @NonNull ConstraintLayout layoutA,
                                 @NonNull ConstraintLayout layoutB,
                                 @NonNull ImageView imageViewA,
                                 @NonNull BlurDifferentRadiusView blurViewB,
                                 @NonNull View viewA,
                                 @NonNull RecyclerView recyclerViewA,
                                 @NonNull RecyclerView recyclerViewB,
                                 @NonNull RecyclerView recyclerViewC,
                                 @NonNull MySvgaImageView svgaImageA,
                                 @NonNull MySvgaImageView svgaImageB,
                                 @NonNull BaseRoomMsgAvatar msgAvatar,
                                 @NonNull View viewB,
                                 @NonNull ImageView imageViewB,
                                 @NonNull RoomUserMedalView userMedalView,
                                 @NonNull ImageView imageViewC,
                                 @NonNull UserAgeGenderView userAgeGenderView,
                                 @NonNull MarqueeTextView marqueeText,
                                 @NonNull UserIdTextView userIdText,
                                 @NonNull GradientMarqueeTextView gradientMarqueeText,
                                 @NonNull TextView textView) {
        this.rootView = rootView;
        this.blurViewA = blurViewA;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.imageViewA = imageViewA;
        this.blurViewB = blurViewB;
        this.viewA = viewA;
        this.recyclerViewA = recyclerViewA;
        this.recyclerViewB = recyclerViewB;
        this.recyclerViewC = recyclerViewC;
        this.svgaImageA = svgaImageA;
        this.svgaImageB = svgaImageB;
        this.msgAvatar = msgAvatar;
        this.viewB = viewB;
        this.imageViewB = imageViewB;
        this.userMedalView = userMedalView;
        this.imageViewC = imageViewC;
        this.userAgeGenderView = userAgeGenderView;
        this.marqueeText = marqueeText;
        this.userIdText = userIdText;
        this.gradientMarqueeText = gradientMarqueeText;
        this.textView = textView;
    }

    /**
     * Returns the NestedScrollView root, so callers must not cast the result to ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
