package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Four TextView children under a LinearLayout root. All fields are final.
 */
public final class RoomStatsBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView textView1;
    public final TextView textView2;
    public final TextView textViewC;
    public final TextView textViewD;

    /**
     * All four children share the TextView type, so only argument order ties each one to its
     * field. The order is textView1, textView2, textViewC, textViewD.
     */
    public RoomStatsBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView textView1,
                              @NonNull TextView textView2,
                              @NonNull TextView textViewC,
                              @NonNull TextView textViewD) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textViewC = textViewC;
        this.textViewD = textViewD;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
