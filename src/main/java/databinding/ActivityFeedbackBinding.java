/*
 * Builds typed references for the feedback layout. inflate creates the tree detached from any
 * parent, and bind looks up five children of the root by id, wrapping the tb child in its own
 * ToolbarBinding before the private constructor stores them all. Lookups run in field order, and
 * the first null result ends the search with an exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_feedback: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * A binding of the included toolbar layout rather than a bare view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding tb;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtReason,
      @NonNull RecyclerView rvPic,
      @NonNull ToolbarBinding tb,
      @NonNull TextView tvSubmit,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.rvPic = rvPic;
    this.tb = tb;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtReason;
      EditText edtReason = ViewFinder.findChildViewById(id, rootView);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewFinder.findChildViewById(id, rootView);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tb;
      // The include is found as a plain View and passed on to ToolbarBinding.bind; a null result
      // breaks out before that bind is reached, with id still naming tb.
      View tbView = ViewFinder.findChildViewById(id, rootView);
      if (tbView == null) {
        break missingId;
      }
      ToolbarBinding tb = ToolbarBinding.bind(tbView);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewFinder.findChildViewById(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewFinder.findChildViewById(id, rootView);
      if (tvTextCount == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The root is cast to ConstraintLayout, so a
      // root of another class throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edtReason, rvPic, tb, tvSubmit, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
