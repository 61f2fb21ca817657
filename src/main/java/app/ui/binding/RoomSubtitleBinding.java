package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.common.widget.MarqueeTextView;

public final
class RoomSubtitleBinding implements uibase.RootHolder {

    public final LinearLayout rootView;

    public final ImageView icon;

    public final MarqueeTextView titleText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final MarqueeTextView scrollText;

    /**
     * titleText and scrollText are both MarqueeTextView, and subtitleText and timeText are both
     * TextView, so swapping either pair compiles and binds the wrong view.
     */
    public
    RoomSubtitleBinding(LinearLayout rootView,
                        ImageView icon,
                        MarqueeTextView titleText,
                        TextView subtitleText,
                        TextView timeText,
                        MarqueeTextView scrollText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.scrollText = scrollText;
    }

    /**
     * Returns the LinearLayout root, not any child view.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
