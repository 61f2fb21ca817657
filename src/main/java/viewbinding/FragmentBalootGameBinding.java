/*
 * Inflates or binds fragment_baloot_game and keeps the root and three child views. inflate hands
 * the new tree to bind. bind looks up each child by id in turn and either builds the binding or
 * throws, naming the first id it could not find. The root field is private and reachable only
 * through getRoot.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_baloot_game: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentBalootGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBalootIng;

  @NonNull
  public final MySvgaImageView svgBalootIng;

  @NonNull
  public final WebView webBalootGame;

  private FragmentBalootGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBalootIng,
      @NonNull MySvgaImageView svgBalootIng,
      @NonNull WebView webBalootGame) {
    this.rootView = rootView;
    this.clBalootIng = clBalootIng;
    this.svgBalootIng = svgBalootIng;
    this.webBalootGame = webBalootGame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalootGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the root's XML layout params are not
    // applied against a container. The caller must add the root to its own parent.
    return bind(inflater.inflate(R.layout.fragment_baloot_game, null, false));
  }

  @NonNull
  public static FragmentBalootGameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.clBalootIng;
      ConstraintLayout clBalootIng = ViewFinder.findChildViewById(id, rootView);
      if (clBalootIng == null) {
        break missingId;
      }

      id = R.id.svgBalootIng;
      MySvgaImageView svgBalootIng = ViewFinder.findChildViewById(id, rootView);
      if (svgBalootIng == null) {
        break missingId;
      }

      id = R.id.webBalootGame;
      WebView webBalootGame = ViewFinder.findChildViewById(id, rootView);
      if (webBalootGame == null) {
        break missingId;
      }
      // The root itself is cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentBalootGameBinding((ConstraintLayout) rootView, clBalootIng, svgBalootIng,
          webBalootGame);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
