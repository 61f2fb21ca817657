/*
 * Binds either the audio record status layout or a selection panel layout into one holder of a
 * root and four views, with variant telling the shapes apart. inflate builds and attaches the
 * record status view, and bind looks up views in an existing tree. Both check each required id in
 * turn and throw with that id's resource name at the first one missing. The five-argument
 * constructor fixes variant at 0, and getRoot casts the root according to variant.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.NavigationBarHeightView;
import com.base.common.widget.RoundImageView;
import com.cheers.samer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordStatusView;

import views.ViewFinder;

public final class RecordStatusBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup root;
    /**
     * The four view fields are typed View because each variant stores different widgets in them,
     * so callers cast to whatever type their variant put there.
     */
    public final View animationView;
    public final View backgroundView;
    public final View firstTextView;
    public final View secondTextView;

    /**
     * Stores the arguments as given; inflate passes variant 1 and bind passes variant 4.
     */
    public RecordStatusBinding(
            ViewGroup root,
            View animationView,
            View backgroundView,
            View firstTextView,
            View secondTextView,
            int variant) {
        this.variant = variant;
        this.root = root;
        this.animationView = animationView;
        this.backgroundView = backgroundView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static RecordStatusBinding inflate(
            LayoutInflater inflater,
            AudioRecordStatusView parent) {
        // Inflating with attachToRoot false still takes layout params from parent; the view is
        // then added explicitly, so it stays in parent even if a later lookup throws.
        View root = inflater.inflate(R.layout.view_audio_record_status, parent, false);
        parent.addView(root);
        // Tracks the id being looked up so a missing view can be reported
        int id = R.id.audioAnimation;
        // Each lookup runs only if the previous one succeeded, and id is updated just before it;
        // for example, a null tvRecordDuration leaves id at R.id.tvRecordDuration.
        ImageView animationView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.audioAnimation, root);
        if (animationView != null) {
            id = R.id.bg;
            LinearLayout backgroundView = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.bg, root);
            if (backgroundView != null) {
                id = R.id.tvRecordDuration;
                TextView firstTextView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvRecordDuration, root);
                if (firstTextView != null) {
                    id = R.id.tvSwipeToCancel;
                    TextView secondTextView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvSwipeToCancel, root);
                    if (secondTextView != null) {
                        // The root is cast to ConstraintLayout, so a layout whose top view is
                        // another type throws ClassCastException here.
                        return new RecordStatusBinding(
                                (ConstraintLayout) root,
                                animationView,
                                backgroundView,
                                firstTextView,
                                secondTextView,
                                1
                        );
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Works on an already inflated tree; bottomLine and selectionContent are only checked for
     * presence and are not stored.
     */
    public static RecordStatusBinding bind(View view) {
        int id = R.id.bottomLine;
        NavigationBarHeightView navigationBar = (NavigationBarHeightView) ViewFinder.findViewByIdRecursive(R.id.bottomLine, view);
        if (navigationBar != null) {
            id = R.id.selectionContent;
            ConstraintLayout selectionContent = (ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.selectionContent, view);
            if (selectionContent != null) {
                id = R.id.selectionPanel;
                View selectionPanel = ViewFinder.findViewByIdRecursive(R.id.selectionPanel, view);
                if (selectionPanel != null) {
                    id = R.id.tvDesc;
                    TextView tvDesc = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvDesc, view);
                    if (tvDesc != null) {
                        id = R.id.tvSelectCount;
                        TextView tvSelectCount = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvSelectCount, view);
                        if (tvSelectCount != null) {
                            id = R.id.tvSure;
                            TextView tvSure = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvSure, view);
                            if (tvSure != null) {
                                // Maps selectionPanel into animationView, tvDesc into
                                // backgroundView, tvSelectCount into firstTextView and tvSure into
                                // secondTextView, with variant 4, which getRoot handles in its
                                // default branch.
                                return new RecordStatusBinding(
                                        (ConstraintLayout) view,
                                        selectionPanel,
                                        tvDesc,
                                        tvSelectCount,
                                        tvSure,
                                        4
                                );
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Each case casts root to the type its variant expects: variant 2 requires a LinearLayout
        // and every other value a ConstraintLayout, otherwise the cast throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Sets variant to 0 and takes firstTextView before backgroundView, the reverse of the other
     * constructor's order.
     */
    public RecordStatusBinding(
            ConstraintLayout root,
            AppCompatImageView animationView,
            CircularProgressIndicator firstTextView,
            AppCompatImageView backgroundView,
            RoundImageView secondTextView) {
        this.variant = 0;
        this.root = root;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.backgroundView = backgroundView;
        this.secondTextView = secondTextView;
    }
}
