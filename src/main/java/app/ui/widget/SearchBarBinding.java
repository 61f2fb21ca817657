/*
 * Holds eleven child views under a ConstraintLayout root: a second ConstraintLayout, an EditText,
 * an ImageButton, two ImageViews, two MarqueeTextViews, three TextViews and one plain View. The
 * constructor stores each reference once in a public final field, and getRoot returns the root.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class SearchBarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Shares its type with rootView, and the two are the first two constructor arguments. Swapping
     * them compiles but makes getRoot return the inner layout.
     */
    public final ConstraintLayout searchLayout;

    public final EditText searchEdit;

    public final ImageButton clearButton;

    public final ImageView searchIcon;

    public final ImageView voiceIcon;

    public final MarqueeTextView hotText;

    public final MarqueeTextView historyText;

    public final TextView cancelText;

    public final TextView resultText;

    public final TextView moreText;

    public final View divider;

    /**
     * Besides the two layouts, searchIcon and voiceIcon, hotText and historyText, and the three
     * TextViews each bind only by position within their type.
     */
    public SearchBarBinding(ConstraintLayout rootView, ConstraintLayout searchLayout,
                            EditText searchEdit, ImageButton clearButton,
                            ImageView searchIcon, ImageView voiceIcon,
                            MarqueeTextView hotText, MarqueeTextView historyText,
                            TextView cancelText, TextView resultText,
                            TextView moreText, View divider) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.voiceIcon = voiceIcon;
        this.hotText = hotText;
        this.historyText = historyText;
        this.cancelText = cancelText;
        this.resultText = resultText;
        this.moreText = moreText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
