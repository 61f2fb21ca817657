package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_main_task_sign: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogMainTaskSignBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bigGiftLl;

  @NonNull
  public final View remddyLl;

  @NonNull
  public final View signLl;

  private DialogMainTaskSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigGiftLl,
      @NonNull View remddyLl,
      @NonNull View signLl) {
    this.rootView = rootView;
    this.bigGiftLl = bigGiftLl;
    this.remddyLl = remddyLl;
    this.signLl = signLl;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bigGiftLl;
      View bigGiftLl = ViewFinder.findChildViewById(id, rootView);
      if (bigGiftLl == null) {
        break missingId;
      }

      id = R.id.remddyLl;
      View remddyLl = ViewFinder.findChildViewById(id, rootView);
      if (remddyLl == null) {
        break missingId;
      }

      id = R.id.signLl;
      View signLl = ViewFinder.findChildViewById(id, rootView);
      if (signLl == null) {
        break missingId;
      }
      return new DialogMainTaskSignBinding((ConstraintLayout) rootView, bigGiftLl, remddyLl,
          signLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
