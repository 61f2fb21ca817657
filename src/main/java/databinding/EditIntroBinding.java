package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that EditIntroDialog inflates: its root and the views the code looks
 * up, in the order EditIntroDialog passes them.
 */
public final class EditIntroBinding implements ViewBinding {
  @NonNull
  public final EditText aboutMeEdit;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout rootView;

  public EditIntroBinding(@NonNull EditText aboutMeEdit,
      @NonNull TextView saveButton,
      @NonNull TextView confirmText,
      @NonNull ConstraintLayout rootView) {
    this.aboutMeEdit = aboutMeEdit;
    this.saveButton = saveButton;
    this.confirmText = confirmText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
