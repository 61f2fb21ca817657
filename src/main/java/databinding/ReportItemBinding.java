/*
 * Builds the report view, a ConstraintLayout root holding a submit text, a RecyclerView and a
 * reason text. inflate creates the view from its layout, optionally adds it to a parent and passes
 * it to bind. bind looks the three children up by id in that order, returning a binding when all
 * are present and otherwise throwing a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.report_item: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReason;

  private ReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here returns the report root itself, with layout params taken from parent,
    // rather than the parent.
    View root = inflater.inflate(R.layout.report_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before each lookup so a failure can be reported by name.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewFinder.findChildViewById(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list is only located here; its adapter and layout manager are left for the caller to
      // set.
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewFinder.findChildViewById(id, rootView);
      if (tvReason == null) {
        break missingId;
      }
      // Reached only when all three children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ReportItemBinding((ConstraintLayout) rootView, btnSubmit, recyclerView, tvReason);
    }
    // Reads the id held from the failed lookup and turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
