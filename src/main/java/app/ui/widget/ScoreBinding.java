/*
 * Holds a RecyclerView and two TextViews under a ConstraintLayout root, set once by the
 * constructor; getRoot returns the root.
 */
package app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ScoreBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView listView;

    public final TextView labelText;

    public final TextView scoreText;

    /**
     * labelText and scoreText are both TextViews, so they bind by position; passing them in the
     * other order compiles but swaps the fields.
     */
    public ScoreBinding(ConstraintLayout rootView, RecyclerView listView,
                        TextView labelText, TextView scoreText) {
        this.rootView = rootView;
        this.listView = listView;
        this.labelText = labelText;
        this.scoreText = scoreText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
