package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.item_wallet_diamond: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemWalletDiamondBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWalletDiamondBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDiamondBinding bind(@NonNull View rootView) {
    return new ItemWalletDiamondBinding((ConstraintLayout) rootView);
  }
}
