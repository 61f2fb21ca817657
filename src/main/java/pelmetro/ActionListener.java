package pelmetro;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Single-method callback; each action hands the implementation a RefreshLayout.
 */
public interface ActionListener {
    void onAction(RefreshLayout provider);
}
