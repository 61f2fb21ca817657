/*
 * Gathers a ConstraintLayout root and nine required child views, eight TextViews and one
 * ImageView, into final fields so callers reach them without repeated lookups. inflate builds the
 * tree with no parent and hands it to bind. bind finds each child by id through ViewFinder and
 * calls the private constructor only after the last lookup succeeds. A missing child ends binding
 * with a NullPointerException naming that id, so a constructed instance never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_edit_user_info: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEdUserInfoOtherNike;

  @NonNull
  public final TextView tvEdUserInfoOtherNikeTip;

  @NonNull
  public final TextView tvEdUserInfoOtherGender;

  @NonNull
  public final ImageView ivEdUserInfoOtherCountry;

  @NonNull
  public final TextView tvEdUserInfoOtherAge;

  @NonNull
  public final TextView tvEdUserInfoOtherAgeTip;

  @NonNull
  public final TextView tvEdUserInfoOtherSelf;

  @NonNull
  public final TextView tvEdUserInfoOtherSelfTip;

  @NonNull
  public final TextView tvIntroNum;

  /**
   * Private, so bind is the only way to get an instance. It stores the references unchanged; the
   * non-null guarantee comes from the checks in bind.
   */
  private FragmentEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEdUserInfoOtherNike,
      @NonNull TextView tvEdUserInfoOtherNikeTip,
      @NonNull TextView tvEdUserInfoOtherGender,
      @NonNull ImageView ivEdUserInfoOtherCountry,
      @NonNull TextView tvEdUserInfoOtherAge,
      @NonNull TextView tvEdUserInfoOtherAgeTip,
      @NonNull TextView tvEdUserInfoOtherSelf,
      @NonNull TextView tvEdUserInfoOtherSelfTip,
      @NonNull TextView tvIntroNum) {
    this.rootView = rootView;
    this.tvEdUserInfoOtherNike = tvEdUserInfoOtherNike;
    this.tvEdUserInfoOtherNikeTip = tvEdUserInfoOtherNikeTip;
    this.tvEdUserInfoOtherGender = tvEdUserInfoOtherGender;
    this.ivEdUserInfoOtherCountry = ivEdUserInfoOtherCountry;
    this.tvEdUserInfoOtherAge = tvEdUserInfoOtherAge;
    this.tvEdUserInfoOtherAgeTip = tvEdUserInfoOtherAgeTip;
    this.tvEdUserInfoOtherSelf = tvEdUserInfoOtherSelf;
    this.tvEdUserInfoOtherSelfTip = tvEdUserInfoOtherSelfTip;
    this.tvIntroNum = tvIntroNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached and the root's
    // layout_ attributes are not resolved against any container, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_edit_user_info, null, false));
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the return and lands on the error path below, so reaching
    // the end of the block means all nine lookups found a view.
    missingId: {
      id = R.id.tvEdUserInfoOtherNike;
      // Lookups run in this order and stop at the first null, so only the first absent view is
      // reported. For example, if tvEdUserInfoOtherAge is absent, id holds its value at the break
      // and the four views after it are never searched.
      TextView tvEdUserInfoOtherNike = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherNike == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherNikeTip;
      TextView tvEdUserInfoOtherNikeTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherNikeTip == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherGender;
      TextView tvEdUserInfoOtherGender = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherGender == null) {
        break missingId;
      }

      id = R.id.ivEdUserInfoOtherCountry;
      ImageView ivEdUserInfoOtherCountry = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoOtherCountry == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherAge;
      TextView tvEdUserInfoOtherAge = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherAge == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherAgeTip;
      TextView tvEdUserInfoOtherAgeTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherAgeTip == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherSelf;
      TextView tvEdUserInfoOtherSelf = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherSelf == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoOtherSelfTip;
      TextView tvEdUserInfoOtherSelfTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoOtherSelfTip == null) {
        break missingId;
      }

      id = R.id.tvIntroNum;
      TextView tvIntroNum = ViewFinder.findChildViewById(id, rootView);
      if (tvIntroNum == null) {
        break missingId;
      }
      // The cast comes after the lookups, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new FragmentEditUserInfoBinding((ConstraintLayout) rootView, tvEdUserInfoOtherNike,
          tvEdUserInfoOtherNikeTip, tvEdUserInfoOtherGender, ivEdUserInfoOtherCountry,
          tvEdUserInfoOtherAge, tvEdUserInfoOtherAgeTip, tvEdUserInfoOtherSelf,
          tvEdUserInfoOtherSelfTip, tvIntroNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with id/tvIntroNum when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
