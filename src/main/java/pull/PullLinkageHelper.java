/*
 * Moves and scrolls a content view for a pull container. It finds the innermost scrollable view
 * under a touch point, shifts the top, bottom and content views by a pull offset, and replays
 * animated offsets as scrolls on a target view. prepareScroll seeds lastOffset before animation,
 * so each onAnimationUpdate scrolls only by the change since the previous value. canPullUp and
 * canPullDown combine their enabled flags with PullUtils checks on pullView and the linkage's
 * touch state.
 */
package pull;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import pullcore.PullLinkage;
import pullutil.PullUtils;

public class PullLinkageHelper implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Last animated value that was applied; each update scrolls by the difference from it.
     */
    public int lastOffset = 0;

    public final View contentView;
    public boolean downEnabled = true, upEnabled = true;
    public View pullView;
    public View scrollTarget;
    public final PullLinkage linkage = new PullLinkage();
    public View topView, bottomView;

    /**
     * All three views start as the same view, and callers may later point scrollTarget or pullView
     * elsewhere.
     */
    public PullLinkageHelper(final View view) {
        this.scrollTarget = view;
        this.contentView = view;
        this.pullView = view;
    }

    /**
     * Walks the children from last to first and stops at the first one containing the point. A
     * scrollable child other than a ViewPager is returned directly. Any other child is searched
     * recursively, and defaultValue comes back unchanged if nothing scrollable is hit.
     */
    public static View findTouchTarget(final View parent, final PointF point, View defaultValue) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            View view;
            PointF pointF = new PointF();
            for (int i = group.getChildCount(); i > 0; --i) {
                view = group.getChildAt(i - 1);
                if (PullUtils.isPointInChild(group, view, point.x, point.y, pointF)) {
                    if (!(view instanceof ViewPager) && PullUtils.isScrollable(view)) {
                        defaultValue = view;
                    } else {
                        // Search the child with the point moved into its coordinates
                        point.offset(pointF.x, pointF.y);
                        defaultValue = findTouchTarget(view, point, defaultValue);
                        // Undoes the shift, so the caller's PointF holds its original coordinates
                        // after the recursion.
                        point.offset(-pointF.x, -pointF.y);
                    }
                    break;
                }
            }
        }
        return defaultValue;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int offset = (int) animation.getAnimatedValue();
        try {
            // With lastOffset 10, offset 30 and scaleY 1, the target scrolls by 20. The int cast
            // truncates, so with a delta of 3 and scaleY 0.5 it scrolls by only 1.
            float currentOffset = (offset - lastOffset) * scrollTarget.getScaleY();
            if (scrollTarget instanceof AbsListView) {
                final AbsListView listView = (AbsListView) scrollTarget;
                float density = PullUtils.density;
                // AbsListView moves its items through scrollListBy rather than plain view
                // scrolling.
                listView.scrollListBy((int) currentOffset);
            } else {
                scrollTarget.scrollBy(0, (int) currentOffset);
            }
        } catch (final Throwable t) {
            // A failed frame is only logged, so the animator keeps running and lastOffset still
            // advances.
            t.printStackTrace();
        }
        lastOffset = offset;
    }

    /**
     * A positive offset moves the top view and a negative one moves the bottom view, and the other
     * view is reset if it was left displaced. If either view moved, the content stays at 0. For
     * example, an offset of 40 with a top view found gives the top view 40 and the content 0; with
     * no such view the content itself gets 40.
     */
    public final void translateViews(final int offset, final int topViewID, final int bottomViewID) {
        boolean translateContent = false;
        if (topViewID != View.NO_ID) {
            View topView = contentView.findViewById(topViewID);
            if (topView != null) {
                if (offset > 0) {
                    topView.setTranslationY(offset);
                    translateContent = true;
                } else {
                    if (topView.getTranslationY() > 0)
                        topView.setTranslationY(0);
                }
            }
        }
        if (bottomViewID != View.NO_ID) {
            View bottomView = contentView.findViewById(bottomViewID);
            if (bottomView != null) {
                if (offset < 0) {
                    bottomView.setTranslationY(offset);
                    translateContent = true;
                } else if (bottomView.getTranslationY() < 0) {
                    bottomView.setTranslationY(0);
                }
            }
        }
        // The content only moves itself when no inner view took the offset
        if (!translateContent)
            contentView.setTranslationY(offset);
        else
            contentView.setTranslationY(0);
        // These are the topView and bottomView fields, not the locals looked up by ID; clamping
        // means an offset of -20 leaves the top field view at 0.
        if (null != topView) topView.setTranslationY(Math.max(0, offset));
        if (null != bottomView) bottomView.setTranslationY(Math.min(0, offset));
    }


    public final boolean canPullUp() {
        // Pulling up needs both the upEnabled flag and PullUtils agreeing for pullView under the
        // current touch state and pull-up option.
        return upEnabled && PullUtils.canPullUp(pullView, linkage.touchState, linkage.pullUpOption);
    }

    // Returns this helper when the target can still scroll in the offset's direction, else null
    public final PullLinkageHelper prepareScroll(int offset) {
        // An offset of -5 on a target that can still scroll down returns this with lastOffset set
        // to -5; an offset of 0 or a null target returns null.
        if (null != scrollTarget && offset != 0) {
            final boolean scrollDown = offset < 0 && scrollTarget.canScrollVertically(1);
            final boolean scrollUp = offset > 0 && scrollTarget.canScrollVertically(-1);
            if (scrollDown || scrollUp) {
                lastOffset = offset;
                return this;
            }
        }
        return null;
    }


    public final boolean canPullDown() {
        // Unlike canPullUp, this check passes no pull option to PullUtils.
        return downEnabled && PullUtils.canPullDown(pullView, linkage.touchState);
    }

}
