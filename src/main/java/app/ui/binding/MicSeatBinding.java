/*
 * Holds one mic seat's views: a square root layout, five ImageViews, a name label, PAG and SVGA
 * hosts and a diffuse view. The constructor stores its ten arguments in final fields with no
 * lookups. The root parameter is typed SquareConstraintLayout, so only that class or a subclass
 * can be passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoomMicDiffuseView;
import com.lib.pag.PagImageHost;
import com.model.room.widgets.SquareConstraintLayout;

public final class MicSeatBinding implements ViewBinding {
    @NonNull
    public final SquareConstraintLayout rootView;

    @NonNull
    public final ImageView civVoiceRoomMicBaseAvatar;

    @NonNull
    public final ImageView ivAvatarForeground;

    @NonNull
    public final ImageView ivAvatarStatus;

    @NonNull
    public final ImageView decorImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final PagImageHost pagVoiceRoomMicBaseAvatar;

    @NonNull
    public final MySvgaImageView svgaVoiceRoomMicBaseAvatar;

    @NonNull
    public final RoomMicDiffuseView diffuseView;

    /**
     * ivGameReady is a fifth ImageView. It comes after three arguments of other types, yet
     * swapping it with any of the other four ImageViews still compiles.
     */
    @NonNull
    public final ImageView ivGameReady;

    /**
     * civVoiceRoomMicBaseAvatar, ivAvatarForeground, ivAvatarStatus and decorImage are four ImageViews in a row. Only their
     * order decides which field gets which view, and a swap still compiles.
     */
    public MicSeatBinding(@NonNull SquareConstraintLayout rootView,
                          @NonNull ImageView civVoiceRoomMicBaseAvatar,
                          @NonNull ImageView ivAvatarForeground,
                          @NonNull ImageView ivAvatarStatus,
                          @NonNull ImageView decorImage,
                          @NonNull TextView name,
                          @NonNull PagImageHost pagVoiceRoomMicBaseAvatar,
                          @NonNull MySvgaImageView svgaVoiceRoomMicBaseAvatar,
                          @NonNull RoomMicDiffuseView diffuseView,
                          @NonNull ImageView ivGameReady) {
        this.rootView = rootView;
        this.civVoiceRoomMicBaseAvatar = civVoiceRoomMicBaseAvatar;
        this.ivAvatarForeground = ivAvatarForeground;
        this.ivAvatarStatus = ivAvatarStatus;
        this.decorImage = decorImage;
        this.name = name;
        this.pagVoiceRoomMicBaseAvatar = pagVoiceRoomMicBaseAvatar;
        this.svgaVoiceRoomMicBaseAvatar = svgaVoiceRoomMicBaseAvatar;
        this.diffuseView = diffuseView;
        this.ivGameReady = ivGameReady;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root comes back upcast to View, so callers that need SquareConstraintLayout methods
        // read the rootView field instead.
        return rootView;
    }

}
