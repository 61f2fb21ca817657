/*
 * Groups a ConstraintLayout root with the DanmakuView it contains, so callers reach both through
 * one object instead of looking them up again. The constructor stores each reference once in a
 * final field, and getRoot exposes the root through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DanmakuLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DanmakuView danmakuView;

    public DanmakuLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull DanmakuView danmakuView) {
        this.rootView = rootView;
        this.danmakuView = danmakuView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
