/*
 * Holds the language screen's included title binding and its twelve language radio buttons, each
 * reachable under two field names. The constructor takes only the root, the title binding and the
 * twelve rbtnLanguage* buttons. It then points the twelve rb* fields at those same objects, so
 * checking or reading a button through either name acts on one view. No lookup happens here.
 */
package app.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import valretec.ItemChatUserInfoBinding;

/**
 * View binding of the layout activity_language_set: its root and the views the code looks up, in
 * the order LanguageSetActivity passes them.
 */
public final class ActivityLanguageSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for an included layout rather than a View; its own root and views are reached
   * through it.
   */
  @NonNull
  public final ItemChatUserInfoBinding includeLanguageTitle;

  @NonNull
  public final RadioButton rbtnLanguageAr;

  @NonNull
  public final RadioButton rbtnLanguageAuto;

  @NonNull
  public final RadioButton rbtnLanguageBd;

  @NonNull
  public final RadioButton rbtnLanguageChina;

  @NonNull
  public final RadioButton rbtnLanguageEnglish;

  @NonNull
  public final RadioButton rbtnLanguageEs;

  @NonNull
  public final RadioButton rbtnLanguageIr;

  @NonNull
  public final RadioButton rbtnLanguageMaLai;

  @NonNull
  public final RadioButton rbtnLanguagePt;

  @NonNull
  public final RadioButton rbtnLanguageTr;

  @NonNull
  public final RadioButton rbtnLanguageYinDi;

  @NonNull
  public final RadioButton rbtnLanguageYingni;

  /**
   * Never passed in: all rb* fields are filled from the constructor's rbtnLanguage* arguments, so
   * there are no separate rb* buttons in the view tree.
   */
  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbAr;

  @NonNull
  public final RadioButton rbJp;

  @NonNull
  public final RadioButton rbKo;

  @NonNull
  public final RadioButton rbPo;

  @NonNull
  public final RadioButton rbEs;

  @NonNull
  public final RadioButton rbTr;

  @NonNull
  public final RadioButton rbTh;

  @NonNull
  public final RadioButton rbVi;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbMy;

  /**
   * All twelve button parameters are RadioButton. A swapped pair therefore compiles and silently
   * binds a button to the wrong rbtnLanguage* field and, through the aliases, to the wrong rb*
   * name as well.
   */
  public ActivityLanguageSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChatUserInfoBinding includeLanguageTitle,
      @NonNull RadioButton rbtnLanguageAr,
      @NonNull RadioButton rbtnLanguageAuto,
      @NonNull RadioButton rbtnLanguageBd,
      @NonNull RadioButton rbtnLanguageChina,
      @NonNull RadioButton rbtnLanguageEnglish,
      @NonNull RadioButton rbtnLanguageEs,
      @NonNull RadioButton rbtnLanguageIr,
      @NonNull RadioButton rbtnLanguageMaLai,
      @NonNull RadioButton rbtnLanguagePt,
      @NonNull RadioButton rbtnLanguageTr,
      @NonNull RadioButton rbtnLanguageYinDi,
      @NonNull RadioButton rbtnLanguageYingni) {
    this.rootView = rootView;
    this.includeLanguageTitle = includeLanguageTitle;
    this.rbtnLanguageAr = rbtnLanguageAr;
    this.rbtnLanguageAuto = rbtnLanguageAuto;
    this.rbtnLanguageBd = rbtnLanguageBd;
    this.rbtnLanguageChina = rbtnLanguageChina;
    this.rbtnLanguageEnglish = rbtnLanguageEnglish;
    this.rbtnLanguageEs = rbtnLanguageEs;
    this.rbtnLanguageIr = rbtnLanguageIr;
    this.rbtnLanguageMaLai = rbtnLanguageMaLai;
    this.rbtnLanguagePt = rbtnLanguagePt;
    this.rbtnLanguageTr = rbtnLanguageTr;
    this.rbtnLanguageYinDi = rbtnLanguageYinDi;
    this.rbtnLanguageYingni = rbtnLanguageYingni;
    // One set of buttons under both names: the listener's rb* name and the rbtnLanguage* name
    // LanguageSetActivity checks for the same stored language index (1 English, 5 Arabic, 6
    // Portuguese, 7 Spanish, 8 Bengali, 9 Persian, 10 Turkish, none the system language).
    this.rbAuto = rbtnLanguageYingni;
    // Pair the fields by these assignments, not by their names: rbEn is the same object as
    // rbtnLanguageAuto, and rbAuto the same as rbtnLanguageYingni. The twelve aliases use each
    // rbtnLanguage* argument exactly once.
    this.rbEn = rbtnLanguageAuto;
    this.rbAr = rbtnLanguageEs;
    this.rbJp = rbtnLanguageBd;
    this.rbKo = rbtnLanguageChina;
    this.rbPo = rbtnLanguageIr;
    this.rbEs = rbtnLanguageMaLai;
    this.rbTr = rbtnLanguageYinDi;
    this.rbTh = rbtnLanguageAr;
    this.rbVi = rbtnLanguagePt;
    this.rbIn = rbtnLanguageTr;
    this.rbMy = rbtnLanguageEnglish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
