package valretec;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root with an optional nested GiftDialogBinding. getRoot returns this
 * LinearLayout, not the nested binding's root.
 */
public final  class ContainerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @Nullable public final GiftDialogBinding giftDialogBinding;


  public ContainerBinding(@NonNull LinearLayout rootView,@Nullable GiftDialogBinding giftDialogBinding) {
    this.rootView = rootView;
    this.giftDialogBinding = giftDialogBinding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
