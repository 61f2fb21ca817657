package pelmetro;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Single-method callback that is passed a RefreshLayout for each result.
 */
public interface ResultListener extends OnRefreshListener {
    void onResult(RefreshLayout provider);

    /** The refresh layout's pull-to-refresh callback. */
    @Override
    default void onRefresh(RefreshLayout provider) {
        onResult(provider);
    }
}
