package zennovel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.dynamic.widget.DynamicImageGrid;

/**
 * Holds the views of a chat input layout; getRoot returns the outer LinearLayout, not a child
 * view.
 */
public final class ChatInputHolder implements androidx.viewbinding.ViewBinding
{
    public final LinearLayout root;

    public final TextView title;

    public final TextView counter;

    public final DynamicImageGrid imageGrid;

    public final EditText input;

    public final TextView sendButton;

    public final TextView tip;

    public final LinearLayout footer;

    public final TextView hint;

    /**
     * Arguments are stored as given with no null checks, and the final fields never change
     * afterwards.
     */
    public ChatInputHolder(
            LinearLayout root,
            TextView title,
            TextView counter,
            DynamicImageGrid imageGrid,
            EditText input,
            TextView sendButton,
            TextView tip,
            LinearLayout footer,
            TextView hint) {
        this.root = root;
        this.title = title;
        this.counter = counter;
        this.imageGrid = imageGrid;
        this.input = input;
        this.sendButton = sendButton;
        this.tip = tip;
        this.footer = footer;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
