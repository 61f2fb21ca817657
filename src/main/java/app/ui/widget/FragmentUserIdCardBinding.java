/*
 * Inflates the fragment_user_id_card layout and resolves its input field, logo, commit, cancel and
 * time views into final fields. inflate builds the tree with no parent and passes it to bind,
 * which can also be called on a tree the caller already holds. bind checks each id in order and
 * either returns a complete binding or throws.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_id_card: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentUserIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView ivUseIdLogo;

  @NonNull
  public final TextView tvUseIdCardCommit;

  @NonNull
  public final TextView tvUseIdCardCancel;

  @NonNull
  public final TextView tvUseIdCardTime;

  private FragmentUserIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputText,
      @NonNull ImageView ivUseIdLogo,
      @NonNull TextView tvUseIdCardCommit,
      @NonNull TextView tvUseIdCardCancel,
      @NonNull TextView tvUseIdCardTime) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.ivUseIdLogo = ivUseIdLogo;
    this.tvUseIdCardCommit = tvUseIdCardCommit;
    this.tvUseIdCardCancel = tvUseIdCardCancel;
    this.tvUseIdCardTime = tvUseIdCardTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container
    // and the view is not attached; the caller adds getRoot() wherever it belongs.
    return bind(inflater.inflate(R.layout.fragment_user_id_card, null, false));
  }

  @NonNull
  public static FragmentUserIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On the first null lookup the block is left with id still naming that view, and later ids
      // are not checked.
      id = R.id.inputText;
      EditText inputText = ViewFinder.findChildViewById(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ivUseIdLogo;
      ImageView ivUseIdLogo = ViewFinder.findChildViewById(id, rootView);
      if (ivUseIdLogo == null) {
        break missingId;
      }

      id = R.id.tvUseIdCardCommit;
      TextView tvUseIdCardCommit = ViewFinder.findChildViewById(id, rootView);
      if (tvUseIdCardCommit == null) {
        break missingId;
      }

      id = R.id.tvUseIdCardCancel;
      TextView tvUseIdCardCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvUseIdCardCancel == null) {
        break missingId;
      }

      id = R.id.tvUseIdCardTime;
      TextView tvUseIdCardTime = ViewFinder.findChildViewById(id, rootView);
      if (tvUseIdCardTime == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all five lookups; a layout with another
      // root type throws ClassCastException instead of the missing-view error.
      return new FragmentUserIdCardBinding((ConstraintLayout) rootView, inputText, ivUseIdLogo,
          tvUseIdCardCommit, tvUseIdCardCancel, tvUseIdCardTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
