package valretec;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sayjadthmer.sagnbrlamer_2;

/**
 * Wraps a LinearLayout root with an optional nested GiftDialogBinding. saveibgomer returns this
 * LinearLayout, not the nested binding's root.
 */
public final  class ContainerBinding implements sagnbrlamer_2 {
  @NonNull public final LinearLayout rootView;
  @Nullable public final GiftDialogBinding giftDialogBinding;


  public ContainerBinding(@NonNull LinearLayout rootView,@Nullable GiftDialogBinding giftDialogBinding) {
    this.rootView = rootView;
    this.giftDialogBinding = giftDialogBinding;
  }

  @Override
  public View saveibgomer() {
    return rootView;
  }

}
