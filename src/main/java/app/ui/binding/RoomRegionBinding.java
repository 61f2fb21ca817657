/*
 * Inflates a region row whose root is a LinearLayout, finds its name TextView and wraps both. The
 * two-argument inflate builds the row detached; the three-argument form calls it and then adds the
 * row to the parent only when asked. Two getters return the same name view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cheers.samer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
public final class RoomRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  public RoomRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the row detached; the parent only supplies layout parameters, which addView
    // later keeps.
    View rootView = inflater.inflate(R.layout.item_room_region, parent, false);
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;
    TextView name = (TextView) ViewFinder.findViewByIdRecursive(R.id.name, rootView);
    // A null result means the layout lacks R.id.name; its resource name goes into the exception
    // message.
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RoomRegionBinding(layout, name);
  }

  /** The name under the name its screen reads. */
  public TextView getRegionText() {
      return name;
  }

  /** The three-argument form adapters call; the row joins the parent only when asked. */
  @NonNull
  public static RoomRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always built detached first, so attaching happens at most once, in the step
    // below.
    RoomRegionBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // addView puts the row after the parent's existing children.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  /** The name under the name its screen reads. */
  public TextView getRegionName() {
      // Returns the same TextView as getRegionText; both read the name field.
      return name;
  }
}
