/*
 * Wraps several different layouts in one binding class, keeping two views of each as primaryView
 * and secondaryView and tagging the result with a layoutType number. bindNickDesc, which
 * bindDescription, bind and inflate also reach, stores tvDesc and tvNike under type 6.
 * bindSendGift stores tvSendGiftDesc and tvUserNick under type 4, bindTitleBar stores flTitleBack
 * and tvTitle under type 2, and the LinearLayout constructor sets type 5. getRoot reads layoutType
 * to choose its cast of rootView, and the getters cast the stored views back to TextView.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.StatusBarView;
import com.cheers.samer.R;
import views.ViewFinder;

public final class GiftDialogBinding implements ViewBinding {
  // Tells which of the layouts sharing this class the binding was created for.
  public final int layoutType;
  public final ViewGroup rootView;
  public final View primaryView;
  public final View secondaryView;

  /**
   * Stores the root as a ViewGroup and takes any layoutType. getRoot later casts rootView to
   * ConstraintLayout for every type except 5.
   */
  public GiftDialogBinding(ConstraintLayout rootView, View primaryView, View secondaryView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public static GiftDialogBinding bindNickDesc(View rootView) {
    // id always names the view about to be looked up, so a null result throws with that view's
    // name. For example, if tvDesc is found but tvNike is not, the message names tvNike.
    int id = R.id.tvDesc;
    TextView tvDesc = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvDesc, rootView);
    if (tvDesc != null) {
      id = R.id.tvNike;
      TextView tvNike = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvNike, rootView);
      if (tvNike != null) {
        // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
        // is another type.
        return new GiftDialogBinding((ConstraintLayout) rootView, tvDesc, tvNike, 6);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The nick-and-description banner text, under the names the banner effects call. */
  public static GiftDialogBinding bindDescription(View rootView) {
    return bindNickDesc(rootView);
  }

  public static GiftDialogBinding bind(View rootView) {
    return bindNickDesc(rootView);
  }

  public static GiftDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's layout_ attributes are not applied
    // until the caller adds it to a parent.
    return bindNickDesc(inflater.inflate(R.layout.view_lucky_bag_banner_text, null, false));
  }

  /** tvNike of a nick-and-description binding. */
  public TextView getNikeView() {
    // Casts without checking layoutType. On a type 5 binding secondaryView is a FrameLayout, so
    // this throws ClassCastException.
    return (TextView) secondaryView;
  }

  /** tvDesc of a nick-and-description binding. */
  public TextView getDescView() {
    // Casts without checking layoutType. primaryView is a FrameLayout on type 2 and type 5
    // bindings, so there this throws, as getDescription does.
    return (TextView) primaryView;
  }

  public TextView getDescription() {
    return (TextView) primaryView;
  }

  public static GiftDialogBinding bindSendGift(View rootView) {
    int id = R.id.guidelineBottom;
    // The two guidelines are only checked for presence and their references are not kept. The same
    // holds for clTitle, imgTitleBack, sbvTitleBar and tvSave in bindTitleBar.
    if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.guidelineBottom, rootView) != null) {
      id = R.id.guidelineTop;
      if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.guidelineTop, rootView) != null) {
        id = R.id.tvSendGiftDesc;
        AppCompatTextView tvSendGiftDesc = (AppCompatTextView) ViewFinder.findViewByIdRecursive(R.id.tvSendGiftDesc,
            rootView);
        if (tvSendGiftDesc != null) {
          id = R.id.tvUserNick;
          AppCompatTextView tvUserNick = (AppCompatTextView) ViewFinder.findViewByIdRecursive(R.id.tvUserNick,
              rootView);
          if (tvUserNick != null) {
            return new GiftDialogBinding((ConstraintLayout) rootView, tvSendGiftDesc, tvUserNick, 4);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static GiftDialogBinding bindTitleBar(View rootView) {
    int id = R.id.clTitle;
    if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.clTitle, rootView) != null) {
      id = R.id.flTitleBack;
      FrameLayout flTitleBack = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.flTitleBack, rootView);
      if (flTitleBack != null) {
        id = R.id.imgTitleBack;
        if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.imgTitleBack, rootView) != null) {
          id = R.id.sbvTitleBar;
          if ((StatusBarView) ViewFinder.findViewByIdRecursive(R.id.sbvTitleBar, rootView) != null) {
            id = R.id.tvSave;
            if ((TextView) ViewFinder.findViewByIdRecursive(R.id.tvSave, rootView) != null) {
              id = R.id.tvTitle;
              TextView tvTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvTitle, rootView);
              if (tvTitle != null) {
                return new GiftDialogBinding((ConstraintLayout) rootView, flTitleBack, tvTitle, 2);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Every branch returns rootView and only the cast differs. A type 4 binding from bindSendGift
    // takes the ConstraintLayout branch, and a type 5 binding from the LinearLayout constructor
    // takes the LinearLayout branch.
    switch (layoutType) {
      case 0: return (ConstraintLayout) rootView;
      case 1: return (ConstraintLayout) rootView;
      case 2: return (ConstraintLayout) rootView;
      case 3: return (ConstraintLayout) rootView;
      case 4: return (ConstraintLayout) rootView;
      case 5: return (LinearLayout) rootView;
      case 6: return (ConstraintLayout) rootView;
      default: return (ConstraintLayout) rootView;
    }
  }

  public GiftDialogBinding(LinearLayout rootView, FrameLayout firstFrame, FrameLayout primaryView,
      FrameLayout secondaryView) {
    // Fixes layoutType at 5 so that getRoot casts rootView to LinearLayout rather than
    // ConstraintLayout.
    layoutType = 5;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }
}
