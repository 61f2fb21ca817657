/*
 * Binds the user backpack fragment layout: a ConstraintLayout root with a blur view, a buy layout,
 * an empty-state layout, a list and three TextViews. inflate finds each required child by ID in a
 * fixed order. It builds the binding only when all of them are present, and otherwise throws
 * naming the first ID it could not find.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.BlurDifferentRadiusView;
import com.cheers.samer.R;

import views.ViewFinder;
/** ViewBinding for user backpack layout. */
public final class UserBackpackBinding implements ViewBinding {

  /**
   * Set from the inflated view after the cast in inflate.
   */
  public final ConstraintLayout root;

  public final BlurDifferentRadiusView bottomBlur;

  public final ConstraintLayout buyLayout;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView listView;

  public final TextView expirationText;

  public final TextView renewText;

  public final TextView useText;

  public UserBackpackBinding(
      ConstraintLayout root,
      BlurDifferentRadiusView bottomBlur,
      ConstraintLayout buyLayout,
      ConstraintLayout emptyLayout,
      RecyclerView listView,
      TextView expirationText,
      TextView renewText,
      TextView useText) {
    this.root = root;
    this.bottomBlur = bottomBlur;
    this.buyLayout = buyLayout;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.expirationText = expirationText;
    this.renewText = renewText;
    this.useText = useText;
  }

  /**
   * Inflates with no parent, so the view gets no parent layout params and is never attached. The
   * caller must add getRoot to a container.
   */
  public static UserBackpackBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_user_bag_base, null, false);
    // Holds the ID being looked up. When a lookup fails, it is still the failed one, so the error
    // names the right view.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below, and only full success
    // returns from inside it.
    missingId:
    {
      // Set before each lookup. For example, if bvBottom and clUserBackpackFragmentBuy are found
      // but clUserBackpackFragmentEmpty is not, id holds clUserBackpackFragmentEmpty when the
      // block exits.
      id = R.id.bvBottom;
      BlurDifferentRadiusView bottomBlur = ViewFinder.findChildViewById(R.id.bvBottom, view);
      if (bottomBlur != null) {
        id = R.id.clUserBackpackFragmentBuy;
        ConstraintLayout buyLayout = ViewFinder.findChildViewById(R.id.clUserBackpackFragmentBuy, view);
        if (buyLayout != null) {
          id = R.id.clUserBackpackFragmentEmpty;
          ConstraintLayout emptyLayout = ViewFinder.findChildViewById(R.id.clUserBackpackFragmentEmpty, view);
          if (emptyLayout != null) {
            id = R.id.ivUserBackpackFragmentEmpty;
            // ivUserBackpackFragmentEmpty must exist, or inflation fails like the other IDs,
            // though no field holds this view.
            ImageView emptyIcon = ViewFinder.findChildViewById(R.id.ivUserBackpackFragmentEmpty, view);
            if (emptyIcon != null) {
              id = R.id.rvUserBackpackFragmentList;
              RecyclerView listView = ViewFinder.findChildViewById(R.id.rvUserBackpackFragmentList, view);
              if (listView != null) {
                id = R.id.tvUserBackpackExpirationTime;
                TextView expirationText = ViewFinder.findChildViewById(R.id.tvUserBackpackExpirationTime, view);
                if (expirationText != null) {
                  id = R.id.tvUserBackpackRenew;
                  TextView renewText = ViewFinder.findChildViewById(R.id.tvUserBackpackRenew, view);
                  if (renewText != null) {
                    id = R.id.tvUserBackpackUse;
                    TextView useText = ViewFinder.findChildViewById(R.id.tvUserBackpackUse, view);
                    if (useText != null) {
                      // Reached only when all eight lookups returned non-null. The cast throws
                      // ClassCastException if the layout's root is not a ConstraintLayout.
                      return new UserBackpackBinding(
                          (ConstraintLayout) view,
                          bottomBlur,
                          buyLayout,
                          emptyLayout,
                          listView,
                          expirationText,
                          renewText,
                          useText);
                    }
                    // From here outward, each break matches one null check above, innermost first.
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    // Resolves the ID to its full resource name so the message shows which view was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
