/*
 * Holds the views of three different layouts in one type. Two public constructors fill the
 * user-info card or the music player panel, and bind looks up the title bar in a view that is
 * already inflated. All three go through one private constructor that sets every field and copies
 * four title bar views into alias fields. Callers must read only the fields of the layout they
 * built the binding from, since the rest are null.
 */
package valretec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.StatusBarView;
import com.base.common.widget.UserAgeGenderView;
import com.cheers.samer.R;

import views.ViewFinder;

/**
 * One binding class for three layouts: the chat user-info card, the music player panel and the
 * title bar that the settings screens include. Each constructor (or bind, for the title bar) fills
 * the fields of its own layout; the others stay null.
 */
public final class ItemChatUserInfoBinding implements ViewBinding {
  /**
   * Declared as ViewGroup, although both constructors and bind pass a ConstraintLayout.
   */
  @NonNull public final ViewGroup rootView;

  /**
   * Card fields, non-null only after the user-info card constructor.
   */
  public final ConstraintLayout clUserInfoAll;
  public final ImageView iconCharmLevel;
  public final ImageView ivUserAvatar;
  public final TextView tvIntro;
  public final TextView tvUserNickname;
  public final UserAgeGenderView userInfoAge;

  /**
   * Music panel fields, non-null only after the panel constructor.
   */
  public final ImageView ivPlayAndPause;
  public final ImageView ivPlayMode;
  public final ImageView ivPlayNextMusic;
  public final ImageView ivPlayPreviousMusic;
  public final ImageView ivVolume;
  public final SeekBar seekbarMusicProgress;
  public final TextView tvCurrentProgressTime;
  public final TextView tvTotalTime;

  /**
   * Title bar fields, set only by bind; there, clTitle is the same object as rootView.
   */
  public final ConstraintLayout clTitle;
  public final FrameLayout flBack;
  public final ImageView ivBack;
  public final StatusBarView statusBar;
  public final TextView tvTitle;
  public final TextView tvRight;
  public final View vBack;
  /** The title bar's views under the names SetActivity reads. */
  public final TextView title;
  /**
   * rootLayout, back and backIcon are aliases of clTitle, flBack and ivBack.
   */
  public final ConstraintLayout rootLayout;
  public final FrameLayout back;
  public final ImageView backIcon;

  /**
   * Parameters follow the field order: the root, 6 card views, 8 panel views, then 7 title bar
   * views. A null shifted by one position would put a view into the wrong field, and only the Java
   * types would catch it.
   */
  private ItemChatUserInfoBinding(ViewGroup rootView, ConstraintLayout clUserInfoAll,
      ImageView iconCharmLevel, ImageView ivUserAvatar, TextView tvIntro, TextView tvUserNickname,
      UserAgeGenderView userInfoAge, ImageView ivPlayAndPause, ImageView ivPlayMode,
      ImageView ivPlayNextMusic, ImageView ivPlayPreviousMusic, ImageView ivVolume,
      SeekBar seekbarMusicProgress, TextView tvCurrentProgressTime, TextView tvTotalTime,
      ConstraintLayout clTitle, FrameLayout flBack, ImageView ivBack, StatusBarView statusBar,
      TextView tvTitle, TextView tvRight, View vBack) {
    this.rootView = rootView;
    this.clUserInfoAll = clUserInfoAll;
    this.iconCharmLevel = iconCharmLevel;
    this.ivUserAvatar = ivUserAvatar;
    this.tvIntro = tvIntro;
    this.tvUserNickname = tvUserNickname;
    this.userInfoAge = userInfoAge;
    this.ivPlayAndPause = ivPlayAndPause;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayNextMusic = ivPlayNextMusic;
    this.ivPlayPreviousMusic = ivPlayPreviousMusic;
    this.ivVolume = ivVolume;
    this.seekbarMusicProgress = seekbarMusicProgress;
    this.tvCurrentProgressTime = tvCurrentProgressTime;
    this.tvTotalTime = tvTotalTime;
    this.clTitle = clTitle;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.vBack = vBack;
    // The aliases point at the same views, so either name changes the same widget. For the card
    // and the panel they are null.
    this.title = tvTitle;
    this.rootLayout = clTitle;
    this.back = flBack;
    this.backIcon = ivBack;
  }

  /** The chat user-info card (item_chat_user_info). */
  public ItemChatUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfoAll, @NonNull ImageView iconCharmLevel,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvIntro, @NonNull TextView tvUserNickname,
      @NonNull UserAgeGenderView userInfoAge) {
    // Passes the root and the 6 card views, then 15 nulls for the 8 panel slots and 7 title bar
    // slots.
    this(rootView, clUserInfoAll, iconCharmLevel, ivUserAvatar, tvIntro, tvUserNickname,
        userInfoAge, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null);
  }

  /** The music player panel (view_music_player_panel). */
  public ItemChatUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayAndPause, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivPlayNextMusic, @NonNull ImageView ivPlayPreviousMusic,
      @NonNull ImageView ivVolume, @NonNull SeekBar seekbarMusicProgress,
      @NonNull TextView tvCurrentProgressTime, @NonNull TextView tvTotalTime) {
    // Passes 6 nulls for the card, the 8 panel views, then 7 nulls for the title bar.
    this(rootView, null, null, null, null, null, null, ivPlayAndPause, ivPlayMode,
        ivPlayNextMusic, ivPlayPreviousMusic, ivVolume, seekbarMusicProgress,
        tvCurrentProgressTime, tvTotalTime, null, null, null, null, null, null, null);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the included title bar, whose root is a ConstraintLayout. */
  @NonNull
  public static ItemChatUserInfoBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Only when all six views are found does
    // the block return a binding.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewFinder.findChildViewById(id, rootView);
      if (flBack == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.statusBar;
      StatusBarView statusBar = ViewFinder.findChildViewById(id, rootView);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvRight;
      TextView tvRight = ViewFinder.findChildViewById(id, rootView);
      if (tvRight == null) {
        break missingId;
      }
      id = R.id.vBack;
      View vBack = ViewFinder.findChildViewById(id, rootView);
      if (vBack == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;
      // The title bar root fills both the rootView slot and the clTitle slot; the 14 nulls cover
      // the card and the panel.
      return new ItemChatUserInfoBinding(clTitle, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, clTitle, flBack, ivBack, statusBar, tvTitle, tvRight,
          vBack);
    }
    // Reached only after a break. The missing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
