package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;
import com.cheers.samer.R;

import views.ViewFinder;

/**
 * The honor-wall pages' title bar (R.layout.layout_wall_title_bar, bound by {@link #bind}) and the
 * header above their grid (R.layout.view_wall_detail_header, inflated by {@link #inflate} or
 * {@link #inflateWallHeader}). The four wall pages read the same views under different names, so
 * several fields hold one view:
 * <ul>
 *   <li>actionView: the back button, or the header's avatar;</li>
 *   <li>contentView: the bar's background, or the header's list title;</li>
 *   <li>topView, extraView, titleView, titleTextView: the bar's title, or the header's top space;</li>
 *   <li>textView, titleText, labelText: the bar's select toggle, or the header's nickname;</li>
 *   <li>totalText, totalTextView: the header's total (null in the bar).</li>
 * </ul>
 */
public final class LayoutWallHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View topView;

  @NonNull
  public final View extraView;

  @NonNull
  public final View titleView;

  @NonNull
  public final View titleTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @Nullable
  public final GradientTextView totalText;

  @Nullable
  public final GradientTextView totalTextView;

  private LayoutWallHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionView,
      @NonNull View contentView, @NonNull View topView, @NonNull TextView textView,
      @Nullable GradientTextView totalText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.contentView = contentView;
    this.topView = topView;
    this.extraView = topView;
    this.titleView = topView;
    this.titleTextView = topView;
    this.textView = textView;
    this.titleText = textView;
    this.labelText = textView;
    this.totalText = totalText;
    this.totalTextView = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an included title bar: back button, background, title and select toggle. */
  @NonNull
  public static LayoutWallHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.bgView;
      View bgView = ViewFinder.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvRightMenu;
      TextView tvRightMenu = ViewFinder.findChildViewById(id, rootView);
      if (tvRightMenu == null) {
        break missingId;
      }
      return new LayoutWallHeaderBinding((ConstraintLayout) rootView, ivBack, bgView, tvTitle,
          tvRightMenu, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates the header for the grid {@code parent}, not attached: the adapter adds it. */
  @NonNull
  public static LayoutWallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bindHeader(inflater.inflate(R.layout.view_wall_detail_header, parent, false));
  }

  @NonNull
  public static LayoutWallHeaderBinding inflateWallHeader(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent);
  }

  @NonNull
  private static LayoutWallHeaderBinding bindHeader(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heroSpace;
      View heroSpace = ViewFinder.findChildViewById(id, rootView);
      if (heroSpace == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvListTitle;
      GradientTextView tvListTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvListTitle == null) {
        break missingId;
      }
      id = R.id.tvNick;
      TextView tvNick = ViewFinder.findChildViewById(id, rootView);
      if (tvNick == null) {
        break missingId;
      }
      id = R.id.tvTotal;
      GradientTextView tvTotal = ViewFinder.findChildViewById(id, rootView);
      if (tvTotal == null) {
        break missingId;
      }
      return new LayoutWallHeaderBinding((ConstraintLayout) rootView, ivAvatar, tvListTitle,
          heroSpace, tvNick, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
