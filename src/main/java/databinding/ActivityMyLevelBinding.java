/*
 * Binds the my-level layout, the largest here. inflate builds a detached view tree, and bind
 * resolves sixteen children of the root by id: the back frame, the avatar and icon images, the
 * description panel, the progress bar, the radio group and its two buttons, the list, six text
 * views and the top background. The private constructor then stores them with the root. Lookups
 * run one by one in that order, and the first null result ends bind with an exception that names
 * its id, so a binding is only built with every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_my_level: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ActivityMyLevelBinding implements ViewBinding {
  /**
   * Kept private; the public view fields are final, so one binding always points at the same
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceRoomMyLevelBack;

  @NonNull
  public final ImageView imgVoiceRoomMyLevelAvatar;

  @NonNull
  public final ImageView imgVoiceRoomMyLevelIcon;

  @NonNull
  public final LinearLayout llMyLevelDescriptionPanel;

  @NonNull
  public final ProgressBar pbVoiceRoomMyLevel;

  /**
   * The radio group and both radio buttons are separate fields. The buttons are looked up from the
   * root, not from the group, so the lookup only shows that they sit under the root.
   */
  @NonNull
  public final RadioGroup rgVoiceRoomMyLevel;

  @NonNull
  public final RadioButton rbVoiceRoomMyLevelCharm;

  @NonNull
  public final RadioButton rbVoiceRoomMyLevelWealth;

  @NonNull
  public final RecyclerView rvVoiceRoomMyLevelList;

  @NonNull
  public final TextView tvVoiceRoomMyLevelDescription;

  @NonNull
  public final TextView tvVoiceRoomMyLevelDescriptionTip;

  @NonNull
  public final TextView tvVoiceRoomMyLevelIcon;

  @NonNull
  public final TextView tvVoiceRoomMyLevelLevel;

  @NonNull
  public final TextView tvVoiceRoomMyLevelStart;

  @NonNull
  public final TextView tvVoiceRoomMyLevelTip;

  @NonNull
  public final View vTopBg;

  /**
   * Takes the root plus sixteen views in the same order bind finds them. The call in bind passes
   * them by position, so changing a parameter's place means changing that call too.
   */
  private ActivityMyLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceRoomMyLevelBack,
      @NonNull ImageView imgVoiceRoomMyLevelAvatar,
      @NonNull ImageView imgVoiceRoomMyLevelIcon,
      @NonNull LinearLayout llMyLevelDescriptionPanel,
      @NonNull ProgressBar pbVoiceRoomMyLevel,
      @NonNull RadioGroup rgVoiceRoomMyLevel,
      @NonNull RadioButton rbVoiceRoomMyLevelCharm,
      @NonNull RadioButton rbVoiceRoomMyLevelWealth,
      @NonNull RecyclerView rvVoiceRoomMyLevelList,
      @NonNull TextView tvVoiceRoomMyLevelDescription,
      @NonNull TextView tvVoiceRoomMyLevelDescriptionTip,
      @NonNull TextView tvVoiceRoomMyLevelIcon,
      @NonNull TextView tvVoiceRoomMyLevelLevel,
      @NonNull TextView tvVoiceRoomMyLevelStart,
      @NonNull TextView tvVoiceRoomMyLevelTip,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.flVoiceRoomMyLevelBack = flVoiceRoomMyLevelBack;
    this.imgVoiceRoomMyLevelAvatar = imgVoiceRoomMyLevelAvatar;
    this.imgVoiceRoomMyLevelIcon = imgVoiceRoomMyLevelIcon;
    this.llMyLevelDescriptionPanel = llMyLevelDescriptionPanel;
    this.pbVoiceRoomMyLevel = pbVoiceRoomMyLevel;
    this.rgVoiceRoomMyLevel = rgVoiceRoomMyLevel;
    this.rbVoiceRoomMyLevelCharm = rbVoiceRoomMyLevelCharm;
    this.rbVoiceRoomMyLevelWealth = rbVoiceRoomMyLevelWealth;
    this.rvVoiceRoomMyLevelList = rvVoiceRoomMyLevelList;
    this.tvVoiceRoomMyLevelDescription = tvVoiceRoomMyLevelDescription;
    this.tvVoiceRoomMyLevelDescriptionTip = tvVoiceRoomMyLevelDescriptionTip;
    this.tvVoiceRoomMyLevelIcon = tvVoiceRoomMyLevelIcon;
    this.tvVoiceRoomMyLevelLevel = tvVoiceRoomMyLevelLevel;
    this.tvVoiceRoomMyLevelStart = tvVoiceRoomMyLevelStart;
    this.tvVoiceRoomMyLevelTip = tvVoiceRoomMyLevelTip;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns the private root; since the field is private, this is how callers reach it to attach
   * the tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_my_level, null, false));
  }

  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // One int id is shared by every step and overwritten before each lookup, so after a break it
    // holds exactly the id that failed.
    int id;
    missingId: {
      // The first lookup; if this back frame is missing, bind fails before any other id is tried.
      id = R.id.flVoiceRoomMyLevelBack;
      FrameLayout flVoiceRoomMyLevelBack = ViewFinder.findChildViewById(id, rootView);
      if (flVoiceRoomMyLevelBack == null) {
        break missingId;
      }

      id = R.id.imgVoiceRoomMyLevelAvatar;
      ImageView imgVoiceRoomMyLevelAvatar = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomMyLevelAvatar == null) {
        break missingId;
      }

      // imgVoiceRoomMyLevelIcon and tvVoiceRoomMyLevelIcon are separate ids and separate fields,
      // one cast to ImageView and the other to TextView.
      id = R.id.imgVoiceRoomMyLevelIcon;
      ImageView imgVoiceRoomMyLevelIcon = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomMyLevelIcon == null) {
        break missingId;
      }

      id = R.id.llMyLevelDescriptionPanel;
      LinearLayout llMyLevelDescriptionPanel = ViewFinder.findChildViewById(id, rootView);
      if (llMyLevelDescriptionPanel == null) {
        break missingId;
      }

      // The progress bar is only found here; the binding sets neither its range nor its progress.
      id = R.id.pbVoiceRoomMyLevel;
      ProgressBar pbVoiceRoomMyLevel = ViewFinder.findChildViewById(id, rootView);
      if (pbVoiceRoomMyLevel == null) {
        break missingId;
      }

      // RadioGroup is a LinearLayout subclass, but the assignment casts to RadioGroup itself, so a
      // plain LinearLayout under this id throws ClassCastException.
      id = R.id.rgVoiceRoomMyLevel;
      RadioGroup rgVoiceRoomMyLevel = ViewFinder.findChildViewById(id, rootView);
      if (rgVoiceRoomMyLevel == null) {
        break missingId;
      }

      id = R.id.rbVoiceRoomMyLevelCharm;
      RadioButton rbVoiceRoomMyLevelCharm = ViewFinder.findChildViewById(id, rootView);
      if (rbVoiceRoomMyLevelCharm == null) {
        break missingId;
      }

      id = R.id.rbVoiceRoomMyLevelWealth;
      RadioButton rbVoiceRoomMyLevelWealth = ViewFinder.findChildViewById(id, rootView);
      if (rbVoiceRoomMyLevelWealth == null) {
        break missingId;
      }

      id = R.id.rvVoiceRoomMyLevelList;
      RecyclerView rvVoiceRoomMyLevelList = ViewFinder.findChildViewById(id, rootView);
      if (rvVoiceRoomMyLevelList == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelDescription;
      TextView tvVoiceRoomMyLevelDescription = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelDescription == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelDescriptionTip;
      TextView tvVoiceRoomMyLevelDescriptionTip = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelDescriptionTip == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelIcon;
      TextView tvVoiceRoomMyLevelIcon = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelIcon == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelLevel;
      TextView tvVoiceRoomMyLevelLevel = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelLevel == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelStart;
      TextView tvVoiceRoomMyLevelStart = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelStart == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomMyLevelTip;
      TextView tvVoiceRoomMyLevelTip = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomMyLevelTip == null) {
        break missingId;
      }

      // Declared only as View, so this last lookup accepts any view class; it is the one field in
      // this binding with no narrower type.
      id = R.id.vTopBg;
      View vTopBg = ViewFinder.findChildViewById(id, rootView);
      if (vTopBg == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups returned non-null. The root is cast to
      // ConstraintLayout, so a root of another class throws ClassCastException.
      return new ActivityMyLevelBinding((ConstraintLayout) rootView, flVoiceRoomMyLevelBack,
          imgVoiceRoomMyLevelAvatar, imgVoiceRoomMyLevelIcon, llMyLevelDescriptionPanel,
          pbVoiceRoomMyLevel, rgVoiceRoomMyLevel, rbVoiceRoomMyLevelCharm, rbVoiceRoomMyLevelWealth,
          rvVoiceRoomMyLevelList, tvVoiceRoomMyLevelDescription, tvVoiceRoomMyLevelDescriptionTip,
          tvVoiceRoomMyLevelIcon, tvVoiceRoomMyLevelLevel, tvVoiceRoomMyLevelStart,
          tvVoiceRoomMyLevelTip, vTopBg);
    }
    // Example: if the first eight lookups succeed and rvVoiceRoomMyLevelList is missing, id is
    // R.id.rvVoiceRoomMyLevelList and the message names it; the eight views already found are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
