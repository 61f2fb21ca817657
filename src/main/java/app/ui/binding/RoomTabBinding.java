/*
 * Binds a tab screen layout: a ConstraintLayout root, three icons, a divider, a TabLayout and a
 * ViewPager2. The constructor only stores them; nothing here links the TabLayout to the
 * ViewPager2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class RoomTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView createVoiceRoomIcon;

    public final ImageView createVoiceSearchIcon;

    public final ImageView signTask;

    /**
     * tabDivider is typed as a plain View, so any View subclass is accepted.
     */
    public final View tabDivider;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * createVoiceRoomIcon, createVoiceSearchIcon and signTask are consecutive ImageViews, so their order must match or
     * each icon binds to the wrong field.
     */
    public RoomTabBinding(ConstraintLayout rootView,
                          ImageView createVoiceRoomIcon,
                          ImageView createVoiceSearchIcon,
                          ImageView signTask,
                          View tabDivider,
                          TabLayout tabLayout,
                          ViewPager2 viewPager) {
        // Assignment order mirrors parameter order, so matching the call site to this list is
        // enough to bind each view to its field.
        this.rootView = rootView;
        this.createVoiceRoomIcon = createVoiceRoomIcon;
        this.createVoiceSearchIcon = createVoiceSearchIcon;
        this.signTask = signTask;
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
