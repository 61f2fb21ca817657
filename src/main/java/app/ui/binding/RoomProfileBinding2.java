/*
 * Holds twenty-one child views under a NestedScrollView root. They include blur views, nested
 * ConstraintLayouts, three RecyclerViews, two MySvgaImageViews, an avatar, medal, age and ID
 * widgets, and several image and text views. The constructor is the only place the final fields
 * are assigned, in parameter order, and getRoot returns the scroll view as a View. The class sets
 * no adapter, image or text itself; it only keeps the references together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.BlurDifferentRadiusView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserAgeGenderView;
import com.base.common.widget.UserIdTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;


public final class RoomProfileBinding2 implements ViewBinding {

    /**
     * The root is a NestedScrollView rather than the ConstraintLayout that most sibling bindings
     * use, so code that casts getRoot to ConstraintLayout fails here with a ClassCastException.
     */
    public final NestedScrollView rootView;

    /**
     * Several fields share a type and differ only by position: bvVoiceRoomGameList and operationsBlur, cardContent
     * and frVoiceRoomCardMedals, viewA and viewB, and svgVoiceRoomCardBg and svgaDialogCardUserInfo.
     */
    public final BlurDifferentRadiusView bvVoiceRoomGameList;
    public final ConstraintLayout cardContent;
    public final ConstraintLayout frVoiceRoomCardMedals;
    /**
     * ivVoiceRoomTvDialogUserInfoAgency is an ImageView, while the field with the matching suffix,
     * voiceRoomTvDialogUserInfoAgency, is a MarqueeTextView; the two are told apart by type, not
     * by name.
     */
    public final ImageView ivVoiceRoomTvDialogUserInfoAgency;
    public final BlurDifferentRadiusView operationsBlur;
    public final View viewA;
    /**
     * rvUserMicOperateList, rvUserOperateList and rvVoiceRoomCarMedalsList are all RecyclerViews
     * placed back to back, so reordering those three arguments compiles and silently swaps the
     * lists.
     */
    public final RecyclerView rvUserMicOperateList;
    public final RecyclerView rvUserOperateList;
    public final RecyclerView rvVoiceRoomCarMedalsList;
    public final MySvgaImageView svgVoiceRoomCardBg;
    public final MySvgaImageView svgaDialogCardUserInfo;
    public final BaseRoomMsgAvatar userAvatar;
    public final View viewB;
    public final ImageView voiceRoomIvDialogRoomInfoMore;
    public final RoomUserMedalView voiceRoomIvDialogUserInfoMedal;
    /**
     * Region appears twice: voiceRoomIvDialogUserInfoRegion is an ImageView, and
     * voiceRoomTvDialogUserInfoRegion, the last argument, is a TextView.
     */
    public final ImageView voiceRoomIvDialogUserInfoRegion;
    public final UserAgeGenderView voiceRoomTvDialogUserInfoAge;
    public final MarqueeTextView voiceRoomTvDialogUserInfoAgency;
    public final UserIdTextView voiceRoomTvDialogUserInfoCuteId;
    public final GradientMarqueeTextView voiceRoomTvDialogUserInfoNickname;
    public final TextView voiceRoomTvDialogUserInfoRegion;

    public RoomProfileBinding2(@NonNull NestedScrollView rootView,
                                 @NonNull BlurDifferentRadiusView bvVoiceRoomGameList,
                                 @NonNull ConstraintLayout cardContent,
                                 @NonNull ConstraintLayout frVoiceRoomCardMedals,
                                 @NonNull ImageView ivVoiceRoomTvDialogUserInfoAgency,
                                 @NonNull BlurDifferentRadiusView operationsBlur,
                                 @NonNull View viewA,
                                 @NonNull RecyclerView rvUserMicOperateList,
                                 @NonNull RecyclerView rvUserOperateList,
                                 @NonNull RecyclerView rvVoiceRoomCarMedalsList,
                                 @NonNull MySvgaImageView svgVoiceRoomCardBg,
                                 @NonNull MySvgaImageView svgaDialogCardUserInfo,
                                 @NonNull BaseRoomMsgAvatar userAvatar,
                                 @NonNull View viewB,
                                 @NonNull ImageView voiceRoomIvDialogRoomInfoMore,
                                 @NonNull RoomUserMedalView voiceRoomIvDialogUserInfoMedal,
                                 @NonNull ImageView voiceRoomIvDialogUserInfoRegion,
                                 @NonNull UserAgeGenderView voiceRoomTvDialogUserInfoAge,
                                 @NonNull MarqueeTextView voiceRoomTvDialogUserInfoAgency,
                                 @NonNull UserIdTextView voiceRoomTvDialogUserInfoCuteId,
                                 @NonNull GradientMarqueeTextView voiceRoomTvDialogUserInfoNickname,
                                 @NonNull TextView voiceRoomTvDialogUserInfoRegion) {
        // Fields are assigned in parameter order. @NonNull is only an annotation for tools, so a
        // null argument is stored unchecked and surfaces as an exception only when that field is
        // first dereferenced.
        this.rootView = rootView;
        this.bvVoiceRoomGameList = bvVoiceRoomGameList;
        this.cardContent = cardContent;
        this.frVoiceRoomCardMedals = frVoiceRoomCardMedals;
        this.ivVoiceRoomTvDialogUserInfoAgency = ivVoiceRoomTvDialogUserInfoAgency;
        this.operationsBlur = operationsBlur;
        this.viewA = viewA;
        this.rvUserMicOperateList = rvUserMicOperateList;
        this.rvUserOperateList = rvUserOperateList;
        this.rvVoiceRoomCarMedalsList = rvVoiceRoomCarMedalsList;
        this.svgVoiceRoomCardBg = svgVoiceRoomCardBg;
        this.svgaDialogCardUserInfo = svgaDialogCardUserInfo;
        this.userAvatar = userAvatar;
        this.viewB = viewB;
        this.voiceRoomIvDialogRoomInfoMore = voiceRoomIvDialogRoomInfoMore;
        this.voiceRoomIvDialogUserInfoMedal = voiceRoomIvDialogUserInfoMedal;
        this.voiceRoomIvDialogUserInfoRegion = voiceRoomIvDialogUserInfoRegion;
        this.voiceRoomTvDialogUserInfoAge = voiceRoomTvDialogUserInfoAge;
        this.voiceRoomTvDialogUserInfoAgency = voiceRoomTvDialogUserInfoAgency;
        this.voiceRoomTvDialogUserInfoCuteId = voiceRoomTvDialogUserInfoCuteId;
        this.voiceRoomTvDialogUserInfoNickname = voiceRoomTvDialogUserInfoNickname;
        this.voiceRoomTvDialogUserInfoRegion = voiceRoomTvDialogUserInfoRegion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Because it returns the field directly, getRoot always yields the same NestedScrollView
        // instance that was passed to the constructor.
        return rootView;
    }
}
