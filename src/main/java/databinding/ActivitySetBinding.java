/*
 * Groups the settings screen's root, an included title binding and twelve further views into
 * public final fields. No lookups happen here: the caller creates the title's binding and finds
 * each view, then passes all of them to the public constructor, and getRoot returns the stored
 * root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import valretec.ItemChatUserInfoBinding;

/**
 * View binding of the layout activity_set: its root and the views the code looks up, in the order
 * SetActivity passes them.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ItemChatUserInfoBinding rather than as a View; the caller must have created it before
   * calling the constructor.
   */
  @NonNull
  public final ItemChatUserInfoBinding includedSettingsTitle;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvChangeDomain;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPrivacySettings;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final View vBg;

  /**
   * Eleven TextView parameters in a row share one type, so an order slip between them compiles and
   * shows only as the wrong text in the wrong place; no argument is checked for null.
   */
  public ActivitySetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChatUserInfoBinding includedSettingsTitle,
      @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvCache,
      @NonNull TextView tvChangeDomain,
      @NonNull TextView tvClearCache,
      @NonNull TextView tvLanguage,
      @NonNull TextView tvLoginOut,
      @NonNull TextView tvNotification,
      @NonNull TextView tvPrivacySettings,
      @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersion,
      @NonNull TextView tvVersionCode,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.includedSettingsTitle = includedSettingsTitle;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCache = tvCache;
    this.tvChangeDomain = tvChangeDomain;
    this.tvClearCache = tvClearCache;
    this.tvLanguage = tvLanguage;
    this.tvLoginOut = tvLoginOut;
    this.tvNotification = tvNotification;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionCode = tvVersionCode;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
