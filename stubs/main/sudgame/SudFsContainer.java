package sudgame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import sudfs.SudFsImpl;

/**
 * Part of the plain game SDK stand-in: the container of a full-screen game, with its loading view
 * and the proxy to the game's implementation. No game is drawn.
 */
public class SudFsContainer extends FrameLayout {
    public final View loadingView;
    public final SudFsImpl.Proxy proxy;

    public SudFsContainer(Context context) {
        super(context);
        loadingView = new View(context);
        addView(loadingView);
        proxy = new SudFsImpl.Proxy(new SudFsImpl(loadingView));
    }
}
