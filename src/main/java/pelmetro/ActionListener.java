package pelmetro;

import sakaxjppmer.LayoutProvider;

/**
 * Single-method callback; each action hands the implementation a LayoutProvider.
 */
public interface ActionListener {
    void onAction(LayoutProvider provider);
}
