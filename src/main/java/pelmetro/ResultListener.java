package pelmetro;

import sakaxjppmer.LayoutProvider;

/**
 * Single-method callback that is passed a LayoutProvider for each result.
 */
public interface ResultListener {
    void onResult(LayoutProvider provider);
}
