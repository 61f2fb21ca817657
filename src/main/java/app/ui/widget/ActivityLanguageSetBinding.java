package app.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import valretec.ItemChatUserInfoBinding;

/**
 * View binding of the layout activity_language_set: its root and the views the code looks up, in
 * the order LanguageSetActivity passes them.
 */
public final class ActivityLanguageSetBinding implements sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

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
    this.rbAuto = rootView.findViewById(R.id.rbAuto);
    this.rbEn = rootView.findViewById(R.id.rbEn);
    this.rbAr = rootView.findViewById(R.id.rbAr);
    this.rbJp = rootView.findViewById(R.id.rbJp);
    this.rbKo = rootView.findViewById(R.id.rbKo);
    this.rbPo = rootView.findViewById(R.id.rbPo);
    this.rbEs = rootView.findViewById(R.id.rbEs);
    this.rbTr = rootView.findViewById(R.id.rbTr);
    this.rbTh = rootView.findViewById(R.id.rbTh);
    this.rbVi = rootView.findViewById(R.id.rbVi);
    this.rbIn = rootView.findViewById(R.id.rbIn);
    this.rbMy = rootView.findViewById(R.id.rbMy);
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}
