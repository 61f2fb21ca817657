/*
 * Bundles one layout's references: a root ConstraintLayout, a Button, a MagicIndicator and a
 * RecyclerView, each stored once by the constructor in a final field. No lookup or check happens
 * here, so a null argument stays null in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;


public final class ButtonListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button btnHasMore;

    public final MagicIndicator indicator;

    public final RecyclerView listView;

    public ButtonListBinding(ConstraintLayout root,
                             Button btnHasMore,
                             MagicIndicator indicator,
                             RecyclerView listView) {
        this.root = root;
        this.btnHasMore = btnHasMore;
        this.indicator = indicator;
        this.listView = listView;
    }

    /**
     * Gives the root to callers that hold only the ViewBinding type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
