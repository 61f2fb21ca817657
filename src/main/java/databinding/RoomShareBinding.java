package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of the layout that ShareToContactDialogFragment inflates: its root and the views
 * the code looks up, in the order ShareToContactDialogFragment passes them.
 */
public final class RoomShareBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final MagicIndicator miShareContact;

  public RoomShareBinding(@NonNull View rootView,
      @NonNull View line,
      @NonNull ConstraintLayout layout,
      @NonNull ViewPager viewpager,
      @NonNull MagicIndicator miShareContact) {
    this.rootView = rootView;
    this.line = line;
    this.layout = layout;
    this.viewpager = viewpager;
    this.miShareContact = miShareContact;
  }

  /** The layout's root, which ShareToContactDialogFragment passes third. */
  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }
}
