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

/**
 * Holds the views of one mic seat. The root is a SquareConstraintLayout, not a plain
 * ConstraintLayout.
 */
public final class MicSeatBinding implements ViewBinding {
    @NonNull
    public final SquareConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView decorImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PagImageHost pagImage;

    @NonNull
    public final MySvgaImageView svgaImage;

    @NonNull
    public final RoomMicDiffuseView diffuseView;

    /**
     * avatarImage, frameImage, bgImage and decorImage are four ImageViews in a row. Only their
     * order decides which field gets which view, and a swap still compiles.
     */
    public MicSeatBinding(@NonNull SquareConstraintLayout rootView,
                          @NonNull ImageView avatarImage,
                          @NonNull ImageView frameImage,
                          @NonNull ImageView bgImage,
                          @NonNull ImageView decorImage,
                          @NonNull TextView nameText,
                          @NonNull PagImageHost pagImage,
                          @NonNull MySvgaImageView svgaImage,
                          @NonNull RoomMicDiffuseView diffuseView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.frameImage = frameImage;
        this.bgImage = bgImage;
        this.decorImage = decorImage;
        this.nameText = nameText;
        this.pagImage = pagImage;
        this.svgaImage = svgaImage;
        this.diffuseView = diffuseView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
