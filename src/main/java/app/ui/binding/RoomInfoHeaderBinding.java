/*
 * Inflates a room info header layout and binds its ConstraintLayout root and one title TextView.
 * inflate looks the title up in the new tree and throws with the full resource name if it is
 * absent, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

// 房间信息头部
public final class RoomInfoHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    // 房间信息标题
    public final TextView titleText;

    public RoomInfoHeaderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable FrameLayout parent) {
        // attachToRoot is false, so the parent supplies only layout parameters and the header is
        // not added to it. Callers attach getRoot themselves, and a null parent is allowed.
        View rootView = inflater.inflate(R.layout.item_room_info_header, parent, false);
        TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomHeardTitle, rootView);
        if (titleText != null) {
            return new RoomInfoHeaderBinding((ConstraintLayout) rootView, titleText);
        } else {
            String fullId = rootView.getResources().getResourceName(R.id.tvVoiceRoomHeardTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(fullId));
        }
    }

}
