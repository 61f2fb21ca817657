/*
 * Holds an already inflated item_user_info_other root with two text views and one plain view. bind
 * is the only way to get an instance: it looks up the three children by id in field order and
 * passes them to the private constructor. A child that is not found makes bind throw a
 * NullPointerException that names the first missing id.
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
 * View binding of R.layout.item_user_info_other: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemUserInfoOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMainItemUserOtherPosition;

  @NonNull
  public final TextView tvMainItemUserOtherTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies bind, and callers get only View
   * methods through this field.
   */
  @NonNull
  public final View viewMainItemUserOther;

  /**
   * The two TextView parameters can be swapped without a compile error, so their order must keep
   * matching the argument list in bind.
   */
  private ItemUserInfoOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMainItemUserOtherPosition,
      @NonNull TextView tvMainItemUserOtherTitle,
      @NonNull View viewMainItemUserOther) {
    this.rootView = rootView;
    this.tvMainItemUserOtherPosition = tvMainItemUserOtherPosition;
    this.tvMainItemUserOtherTitle = tvMainItemUserOtherTitle;
    this.viewMainItemUserOther = viewMainItemUserOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainItemUserOtherPosition;
      TextView tvMainItemUserOtherPosition = ViewFinder.findChildViewById(id, rootView);
      if (tvMainItemUserOtherPosition == null) {
        break missingId;
      }

      id = R.id.tvMainItemUserOtherTitle;
      TextView tvMainItemUserOtherTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvMainItemUserOtherTitle == null) {
        break missingId;
      }

      id = R.id.viewMainItemUserOther;
      View viewMainItemUserOther = ViewFinder.findChildViewById(id, rootView);
      if (viewMainItemUserOther == null) {
        break missingId;
      }
      // This is reached only after all three lookups return non-null. A root that is not a
      // ConstraintLayout still fails here with a ClassCastException.
      return new ItemUserInfoOtherBinding((ConstraintLayout) rootView, tvMainItemUserOtherPosition,
          tvMainItemUserOtherTitle, viewMainItemUserOther);
    }
    // Example: if tvMainItemUserOtherPosition is found but tvMainItemUserOtherTitle is null, id is
    // left on the title's id. The message names that id, and the last lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
