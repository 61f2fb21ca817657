/*
 * Holds the ConstraintLayout root and fifteen child views of dialog_main_task_sign: three
 * LinearLayouts, one RecyclerView, six TextViews and five ImageViews. There is no inflate method,
 * so the caller must pass an already inflated tree to bind. bind looks up all fifteen in a fixed
 * order and stops at the first one that is null. It reports that id through a
 * NullPointerException. Only when every lookup succeeds does it cast the root and call the private
 * constructor. So each view field of a returned binding is non-null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_main_task_sign: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogMainTaskSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bigGiftLl;

  @NonNull
  public final LinearLayout remddyLl;

  @NonNull
  public final LinearLayout signLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView signTip;

  @NonNull
  public final TextView signDayTip;

  @NonNull
  public final ImageView bigGiftItemGift;

  @NonNull
  public final ImageView bigGiftItemState;

  @NonNull
  public final ImageView bigGiftGift;

  @NonNull
  public final ImageView remddyGift;

  @NonNull
  public final TextView bigGiftOk;

  @NonNull
  public final TextView remddy;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeMyself;

  /**
   * Private, so bind is the only caller. The fifteen views arrive in the same order bind looks
   * them up and passes them.
   */
  private DialogMainTaskSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bigGiftLl,
      @NonNull LinearLayout remddyLl,
      @NonNull LinearLayout signLl,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView sign,
      @NonNull TextView signTip,
      @NonNull TextView signDayTip,
      @NonNull ImageView bigGiftItemGift,
      @NonNull ImageView bigGiftItemState,
      @NonNull ImageView bigGiftGift,
      @NonNull ImageView remddyGift,
      @NonNull TextView bigGiftOk,
      @NonNull TextView remddy,
      @NonNull TextView cancel,
      @NonNull ImageView closeMyself) {
    this.rootView = rootView;
    this.bigGiftLl = bigGiftLl;
    this.remddyLl = remddyLl;
    this.signLl = signLl;
    this.recyclerView = recyclerView;
    this.sign = sign;
    this.signTip = signTip;
    this.signDayTip = signDayTip;
    this.bigGiftItemGift = bigGiftItemGift;
    this.bigGiftItemState = bigGiftItemState;
    this.bigGiftGift = bigGiftGift;
    this.remddyGift = remddyGift;
    this.bigGiftOk = bigGiftOk;
    this.remddy = remddy;
    this.cancel = cancel;
    this.closeMyself = closeMyself;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskSignBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it always holds the id of the last view searched for. After
    // a break, that is the missing one.
    int id;
    // Fifteen checks share one exit. Any null breaks out of this block to the throw below, and a
    // clean pass returns from inside it.
    missingId: {
      id = R.id.bigGiftLl;
      LinearLayout bigGiftLl = ViewFinder.findChildViewById(id, rootView);
      // The order of the checks decides which id is reported. If bigGiftLl and closeMyself are
      // both absent, the exception names bigGiftLl, and the later lookups never run.
      if (bigGiftLl == null) {
        break missingId;
      }

      id = R.id.remddyLl;
      LinearLayout remddyLl = ViewFinder.findChildViewById(id, rootView);
      if (remddyLl == null) {
        break missingId;
      }

      id = R.id.signLl;
      LinearLayout signLl = ViewFinder.findChildViewById(id, rootView);
      if (signLl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign;
      // The field sign is a TextView. Its neighbours signTip and signDayTip are separate TextViews
      // with their own ids.
      TextView sign = ViewFinder.findChildViewById(id, rootView);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signTip;
      TextView signTip = ViewFinder.findChildViewById(id, rootView);
      if (signTip == null) {
        break missingId;
      }

      id = R.id.signDayTip;
      TextView signDayTip = ViewFinder.findChildViewById(id, rootView);
      if (signDayTip == null) {
        break missingId;
      }

      id = R.id.bigGiftItemGift;
      ImageView bigGiftItemGift = ViewFinder.findChildViewById(id, rootView);
      if (bigGiftItemGift == null) {
        break missingId;
      }

      id = R.id.bigGiftItemState;
      ImageView bigGiftItemState = ViewFinder.findChildViewById(id, rootView);
      if (bigGiftItemState == null) {
        break missingId;
      }

      id = R.id.bigGiftGift;
      ImageView bigGiftGift = ViewFinder.findChildViewById(id, rootView);
      if (bigGiftGift == null) {
        break missingId;
      }

      id = R.id.remddyGift;
      ImageView remddyGift = ViewFinder.findChildViewById(id, rootView);
      if (remddyGift == null) {
        break missingId;
      }

      id = R.id.bigGiftOk;
      TextView bigGiftOk = ViewFinder.findChildViewById(id, rootView);
      if (bigGiftOk == null) {
        break missingId;
      }

      id = R.id.remddy;
      TextView remddy = ViewFinder.findChildViewById(id, rootView);
      if (remddy == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewFinder.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeMyself;
      ImageView closeMyself = ViewFinder.findChildViewById(id, rootView);
      if (closeMyself == null) {
        break missingId;
      }
      // The arguments must stay in constructor order. Several are the same type: six TextViews and
      // five ImageViews. A swap between any two of one type would compile and bind the wrong
      // views.
      return new DialogMainTaskSignBinding((ConstraintLayout) rootView, bigGiftLl, remddyLl, signLl,
          recyclerView, sign, signTip, signDayTip, bigGiftItemGift, bigGiftItemState, bigGiftGift,
          remddyGift, bigGiftOk, remddy, cancel, closeMyself);
    }
    // Only reached after a break. getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
