/*
 * inflate builds the notice dialog and passes its root to bind, which finds the confirm button and
 * the content text, both TextViews, before creating the binding. A missing view stops bind, which
 * throws a NullPointerException with that id's resource name. A returned binding therefore always
 * has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_room_notice: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogNoticeConfirm;

  @NonNull
  public final TextView tvDialogNoticeContent;

  private DialogRoomNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogNoticeConfirm,
      @NonNull TextView tvDialogNoticeContent) {
    this.rootView = rootView;
    this.btnDialogNoticeConfirm = btnDialogNoticeConfirm;
    this.tvDialogNoticeContent = tvDialogNoticeContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params. The
    // addView below attaches it only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogNoticeConfirm;
      TextView btnDialogNoticeConfirm = ViewFinder.findChildViewById(id, rootView);
      if (btnDialogNoticeConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogNoticeContent;
      TextView tvDialogNoticeContent = ViewFinder.findChildViewById(id, rootView);
      if (tvDialogNoticeContent == null) {
        break missingId;
      }
      // Reached only after both lookups succeed. A root of any type other than ConstraintLayout
      // fails the cast.
      return new DialogRoomNoticeBinding((ConstraintLayout) rootView, btnDialogNoticeConfirm,
          tvDialogNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
