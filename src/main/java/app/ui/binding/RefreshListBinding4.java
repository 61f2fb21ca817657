/*
 * Binds a ConstraintLayout root, a RecyclerView and a SmartRefreshLayout, each set once in a final
 * field by the constructor. Wiring between the list and the refresh layout, such as adapters or
 * listeners, is left to the caller, and getRoot returns only the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout srlVoiceRoomMember;

    public RefreshListBinding4(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView recyclerview,
                               @NonNull SmartRefreshLayout srlVoiceRoomMember) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.srlVoiceRoomMember = srlVoiceRoomMember;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
