/*
 * Binds an already inflated item_system_anim_text root and its two text views. There is no inflate
 * method, so bind is the only entry. bind finds tvContent and then tvName by id and passes both to
 * the private constructor. The first one missing ends bind with a NullPointerException naming it.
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
 * View binding of R.layout.item_system_anim_text: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemSystemAnimTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Both parameters are TextViews, so their order must match the call in bind; swapping them would
   * compile but exchange content and name.
   */
  private ItemSystemAnimTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemAnimTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; another type throws a ClassCastException even
      // when both children exist.
      return new ItemSystemAnimTextBinding((ConstraintLayout) rootView, tvContent, tvName);
    }
    // If tvContent is missing, tvName is never looked up and the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
