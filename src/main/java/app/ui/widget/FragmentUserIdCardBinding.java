package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_id_card: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentUserIdCardBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final View isEmpty;

  private FragmentUserIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputText,
      @NonNull View isEmpty) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.isEmpty = isEmpty;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_user_id_card, null, false));
  }

  @NonNull
  public static FragmentUserIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputText;
      TextView inputText = ViewFinder.findChildViewById(id, rootView);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.isEmpty;
      View isEmpty = ViewFinder.findChildViewById(id, rootView);
      if (isEmpty == null) {
        break missingId;
      }
      return new FragmentUserIdCardBinding((ConstraintLayout) rootView, inputText, isEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
