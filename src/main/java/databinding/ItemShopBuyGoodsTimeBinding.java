/*
 * Wraps an already inflated item_shop_buy_goods_time root and its day text view. The class offers
 * no inflate, so callers must inflate the layout themselves and pass the root to bind. bind either
 * returns the holder or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_shop_buy_goods_time: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemShopBuyGoodsTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  private ItemShopBuyGoodsTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBuyGoodsTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewFinder.findChildViewById(id, rootView);
      if (tvDay == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; another type fails here with a ClassCastException.
      return new ItemShopBuyGoodsTimeBinding((ConstraintLayout) rootView, tvDay);
    }
    // Only the break leads here, so id is R.id.tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
