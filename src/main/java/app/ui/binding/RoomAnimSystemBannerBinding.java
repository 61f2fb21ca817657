/*
 * Holds the views of the system banner animation layout: an aspect-ratio root, a click target and
 * a VAP animation view that is also exposed under a second field name. Instances come from
 * inflate, which finds both children in a newly inflated tree, or straight from the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout;
import com.base.common.widget.vap.VapAnimationView;
import com.cheers.samer.R;

public final
class RoomAnimSystemBannerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return rootView;
    }


    public final AspectRatioConstraintLayout rootView;

    public final View clickView;

    public final VapAnimationView vapView;

    /** The banner itself, the animation view, as the system banner's swipe names it. */
    public final VapAnimationView bannerView;

    public
    RoomAnimSystemBannerBinding(AspectRatioConstraintLayout rootView,
                                View clickView,
                                VapAnimationView vapView) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.vapView = vapView;
        // bannerView and vapView refer to the same object, so anything done through one shows
        // through the other.
        this.bannerView = vapView;
    }


    // Inflates the banner layout without a parent and binds its required child views.
    public static
    RoomAnimSystemBannerBinding inflate(LayoutInflater inflater) {
        // A null parent means no container supplies layout params and the root is not attached
        // anywhere here.
        View root =
                inflater.inflate(R.layout.fragment_room_anim_system_banner, null, false);

        // id is reassigned before each lookup, so on failure it names the view that was missing:
        // if clickView is found but the animation view is not, the message names
        // vapVoiceRoomSystemAnim.
        int id = R.id.clickView;
        View clickView = views.ViewFinder.findViewByIdRecursive(id, root);
        if (clickView != null) {
            id = R.id.vapVoiceRoomSystemAnim;
            VapAnimationView vapVoiceRoomSystemAnim =
                    (VapAnimationView) views.ViewFinder.findViewByIdRecursive(id, root);
            if (vapVoiceRoomSystemAnim != null) {
                // The cast requires the layout's root element to be an
                // AspectRatioConstraintLayout, or a ClassCastException is thrown.
                return new RoomAnimSystemBannerBinding(
                        (AspectRatioConstraintLayout) root, clickView, vapVoiceRoomSystemAnim);
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
