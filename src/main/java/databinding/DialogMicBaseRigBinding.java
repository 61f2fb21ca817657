/*
 * Turns an inflated dialog_mic_base_rig tree into an object holding its ConstraintLayout root, a
 * TextView and a RecyclerView. inflate builds the tree and optionally attaches it before calling
 * bind. bind looks up both children and throws naming the first missing one. Otherwise it casts
 * the root and builds the binding through the private constructor.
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
 * View binding of R.layout.dialog_mic_base_rig: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogMicBaseRigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView. Button-only calls need a view of that type in the
   * layout.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMicBaseRigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicBaseRigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is a separate step, so bind sees the
    // same tree either way.
    View root = inflater.inflate(R.layout.dialog_mic_base_rig, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicBaseRigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnConfirm is checked first. If it and recyclerView are both missing, the error names
      // btnConfirm.
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewFinder.findChildViewById(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogMicBaseRigBinding((ConstraintLayout) rootView, btnConfirm, recyclerView);
    }
    // id still names the lookup that returned null, and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
