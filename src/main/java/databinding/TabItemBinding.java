/*
 * Binds R.layout.tab_item, a ConstraintLayout root holding an ImageView ivIcon and a TextView
 * tabText. inflate creates the tree without a parent and hands it to bind. bind requires both
 * children, throws a NullPointerException naming the first missing id, and otherwise keeps the
 * root and both views in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.tab_item: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tabText;

  private TabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams until whatever hosts the tab
    // attaches getRoot().
    return bind(inflater.inflate(R.layout.tab_item, null, false));
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    // ivIcon is looked up before tabText, so with both absent the error names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewFinder.findChildViewById(id, rootView);
      if (tabText == null) {
        break missingId;
      }
      // Reached only when both views exist. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new TabItemBinding((ConstraintLayout) rootView, ivIcon, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
