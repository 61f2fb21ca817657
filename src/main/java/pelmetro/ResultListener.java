package pelmetro;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Single-method callback that is passed a RefreshLayout for each result.
 */
public interface ResultListener {
    void onResult(RefreshLayout provider);
}
