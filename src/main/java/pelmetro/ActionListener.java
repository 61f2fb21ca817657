package pelmetro;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Single-method callback; each action hands the implementation a RefreshLayout.
 */
public interface ActionListener extends OnLoadMoreListener {
    void onAction(RefreshLayout provider);

    /** The refresh layout's load-more callback. */
    @Override
    default void onLoadMore(RefreshLayout provider) {
        onAction(provider);
    }
}
