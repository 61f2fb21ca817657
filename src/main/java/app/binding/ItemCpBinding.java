/*
 * Wraps several layouts that share a ConstraintLayout root and one text view of interest, stored
 * as descText. There is one factory per layout, and each finds that text view by ID and checks any
 * other required children. Each factory records itself in layoutType: 0 bind, 1 inflateNoData, 3
 * bindBuildCp, 4 bindSendCpGiftDesc, 5 bindNickname. The factories throw NullPointerException
 * naming the missing ID rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

public final class ItemCpBinding implements ViewBinding {
  // Which layout this binding was created from; each factory method passes its own value.
  public final int layoutType;

  public final ConstraintLayout rootView;

  public final TextView descText;

  public ItemCpBinding(ConstraintLayout rootView, TextView descText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.descText = descText;
  }

  @Override
  public View getRoot() {
    // Every branch, including default, returns rootView, so layoutType never changes the result.
    switch (layoutType) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      case 3:
        return rootView;
      case 4:
        return rootView;
      case 5:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Binds a view inflated elsewhere and requires only tvSendCpGiftDesc, which becomes descText.
   * The root cast throws ClassCastException if the view is not a ConstraintLayout.
   */
  public static ItemCpBinding bindSendCpGiftDesc(View rootView) {
    int id = R.id.tvSendCpGiftDesc;
    TextView tvSendCpGiftDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
    if (tvSendCpGiftDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCpBinding((ConstraintLayout) rootView, tvSendCpGiftDesc, 4);
  }

  /**
   * Same pattern as bindSendCpGiftDesc, with tvBuildCpDesc as descText and layoutType 3.
   */
  public static ItemCpBinding bindBuildCp(View rootView) {
    int id = R.id.tvBuildCpDesc;
    TextView tvBuildCpDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
    if (tvBuildCpDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCpBinding((ConstraintLayout) rootView, tvBuildCpDesc, 3);
  }

  /**
   * Both imgEmpty and tvEmptyTips must exist, but only tvEmptyTips is kept as descText, and
   * imgEmpty is checked for presence and then dropped. The first missing one decides the ID in the
   * exception message.
   */
  public static ItemCpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ItemCpBinding((ConstraintLayout) rootView, tvEmptyTips, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires only tvNickname, which becomes descText, and records layoutType 5.
   */
  public static ItemCpBinding bindNickname(View rootView) {
    int id = R.id.tvNickname;
    TextView tvNickname = (TextView) views.ViewFinder.findChildViewById(id, rootView);
    if (tvNickname == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCpBinding((ConstraintLayout) rootView, tvNickname, 5);
  }

  /**
   * Inflates against the RecyclerView parent with attachToRoot false, so the parent shapes the
   * layout params but the view is not added to it.
   */
  public static ItemCpBinding inflateNoData(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.view_ranking_no_data, parent, false);
    int id;
    missingId: {
      id = R.id.tvNodata;
      TextView tvNodata = (TextView) views.ViewFinder.findChildViewById(id, root);
      if (tvNodata == null) {
        break missingId;
      }

      // viewRankingNoData must exist for the binding to succeed but is not stored. If tvNodata is
      // absent this check never runs, and the message names tvNodata.
      id = R.id.viewRankingNoData;
      ImageView viewRankingNoData = (ImageView) views.ViewFinder.findChildViewById(id, root);
      if (viewRankingNoData == null) {
        break missingId;
      }

      return new ItemCpBinding((ConstraintLayout) root, tvNodata, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
