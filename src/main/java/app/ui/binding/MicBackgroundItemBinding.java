/*
 * Inflates a list item for a mic background choice and binds its LinearLayout root and one name
 * TextView. inflate searches the new tree for the name view and returns a binding only when it
 * finds it. Otherwise it throws an exception naming the missing id. getTextView hands out the same
 * TextView as the public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

public final class MicBackgroundItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    // 麦背景名称
    public final TextView micName;

    public MicBackgroundItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView micName) {
        this.rootView = rootView;
        this.micName = micName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MicBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters, and the caller
        // adds getRoot to a parent itself. A null parent is accepted.
        View rootView = inflater.inflate(R.layout.item_room_mic_background_type, parent, false);
        TextView micName = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomMicName, rootView);
        if (micName != null) {
            return new MicBackgroundItemBinding((LinearLayout) rootView, micName);
        } else {
            // getResourceName yields the full resource name, so the exception message shows which
            // id is missing instead of a bare number.
            String resName = rootView.getResources().getResourceName(R.id.tvVoiceRoomMicName);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }

    /** The micName under the name its screen reads. */
    public TextView getTextView() {
        return micName;
    }
}
