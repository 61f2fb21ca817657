/*
 * Wraps one of two root shapes in a single type, with the root typed as ViewGroup so either fits.
 * The constructor chosen decides the shape. One stores a caller-given variant and leaves all
 * eleven form references null; the other stores the eleven form views and fixes variant at 1. The
 * binding does no lookups of its own; callers pass in views they have already found.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the give-id-card layouts: the dialog's ScrollView host, built by
 * GiveIdCardDialog, and the fragment's form, built by GiveIdCardFragment in the order it passes
 * the views. The form's fields stay null in the dialog's binding.
 */
public final class GiveIdCardBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  /**
   * The ScrollView constructor stores any int here, 1 included, so variant alone does not show
   * whether the form fields are set. The type of rootView, or a null check on a field, does show
   * it.
   */
  public final int variant;

  public final ConstraintLayout clGiveIdCardInfo;

  public final EditText edGiveIdCard;

  public final ImageButton clearButton;

  public final ImageView searchIcon;

  public final ImageView voiceIcon;

  public final MarqueeTextView ivGiveIdCardUserId;

  public final MarqueeTextView historyText;

  public final TextView cancelText;

  public final TextView tvUseIdCardCancel;

  public final TextView moreText;

  public final View viewGiveIdCard;

  public GiveIdCardBinding(@NonNull ScrollView rootView, int variant) {
    this.rootView = rootView;
    this.variant = variant;
    this.clGiveIdCardInfo = null;
    this.edGiveIdCard = null;
    this.clearButton = null;
    this.searchIcon = null;
    this.voiceIcon = null;
    this.ivGiveIdCardUserId = null;
    this.historyText = null;
    this.cancelText = null;
    this.tvUseIdCardCancel = null;
    this.moreText = null;
    this.viewGiveIdCard = null;
  }

  public GiveIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiveIdCardInfo, @NonNull EditText edGiveIdCard,
      @NonNull ImageButton clearButton, @NonNull ImageView searchIcon,
      @NonNull ImageView voiceIcon, @NonNull MarqueeTextView ivGiveIdCardUserId,
      @NonNull MarqueeTextView historyText, @NonNull TextView cancelText,
      @NonNull TextView tvUseIdCardCancel, @NonNull TextView moreText,
      @NonNull View viewGiveIdCard) {
    this.rootView = rootView;
    // Fixed at 1 for the form shape, whatever the caller passes elsewhere.
    this.variant = 1;
    this.clGiveIdCardInfo = clGiveIdCardInfo;
    this.edGiveIdCard = edGiveIdCard;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.voiceIcon = voiceIcon;
    this.ivGiveIdCardUserId = ivGiveIdCardUserId;
    this.historyText = historyText;
    this.cancelText = cancelText;
    this.tvUseIdCardCancel = tvUseIdCardCancel;
    this.moreText = moreText;
    this.viewGiveIdCard = viewGiveIdCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
