/*
 * Inflates the mic seat layout with no parent and resolves its single MySvgaImageView by id.
 * inflate hands the tree to bind, which returns a binding when the view is found and otherwise
 * throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.base.common.widget.MySvgaImageView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_cp_mic_seat_layout: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentCpMicSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySvgaImageView svgaCp;

  private FragmentCpMicSeatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySvgaImageView svgaCp) {
    this.rootView = rootView;
    this.svgaCp = svgaCp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpMicSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_cp_mic_seat_layout, null, false));
  }

  @NonNull
  public static FragmentCpMicSeatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, there is one route to the error path, so id is always R.id.svgaCp
      // when the exception is built.
      id = R.id.svgaCp;
      MySvgaImageView svgaCp = ViewFinder.findChildViewById(id, rootView);
      if (svgaCp == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though svgaCp was found.
      return new FragmentCpMicSeatLayoutBinding((ConstraintLayout) rootView, svgaCp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
