/*
 * inflate() builds the layout's view tree and hands it to bind(). bind() looks up the four child
 * views in order and returns a binding holding them with the ConstraintLayout root. If any lookup
 * gives null, it throws naming the first id it could not find. getRoot() then returns that same
 * root.
 */
package binding;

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
 * View binding of R.layout.dialog_agree_up_mic_select_mic_num: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class DialogAgreeUpMicSelectMicNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final RecyclerView waitingMemberList;

  private DialogAgreeUpMicSelectMicNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintText,
      @NonNull TextView keywordText,
      @NonNull TextView resultText,
      @NonNull RecyclerView waitingMemberList) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.keywordText = keywordText;
    this.resultText = resultText;
    this.waitingMemberList = waitingMemberList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeUpMicSelectMicNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching is done by hand below, so bind() always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_agree_up_mic_select_mic_num, parent, false);
    // When attachToParent is true, parent must not be null despite @Nullable, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeUpMicSelectMicNumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. For example,
    // a null resultText reports resultText's resource name.
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewFinder.findChildViewById(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.keywordText;
      TextView keywordText = ViewFinder.findChildViewById(id, rootView);
      if (keywordText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewFinder.findChildViewById(id, rootView);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.waitingMemberList;
      RecyclerView waitingMemberList = ViewFinder.findChildViewById(id, rootView);
      if (waitingMemberList == null) {
        break missingId;
      }
      return new DialogAgreeUpMicSelectMicNumBinding((ConstraintLayout) rootView, hintText,
          keywordText, resultText, waitingMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
