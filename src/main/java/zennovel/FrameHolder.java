/*
 * ViewBinding wrapper around a single FrameLayout, which getRoot returns as the binding's root
 * view.
 */
package zennovel;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameHolder implements androidx.viewbinding.ViewBinding
{
    public final FrameLayout root;

    public FrameHolder(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
