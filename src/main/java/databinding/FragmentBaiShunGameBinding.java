/*
 * Inflates the game fragment layout, which holds a WebView and an ImageView, and resolves both by
 * id into final fields. bind looks up baiShunWebView before ivBaiShunGameLoad and constructs the
 * binding only when both are found. Otherwise it reports the first missing id by name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_bai_shun_game: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentBaiShunGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView baiShunWebView;

  @NonNull
  public final ImageView ivBaiShunGameLoad;

  private FragmentBaiShunGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView baiShunWebView,
      @NonNull ImageView ivBaiShunGameLoad) {
    this.rootView = rootView;
    this.baiShunWebView = baiShunWebView;
    this.ivBaiShunGameLoad = ivBaiShunGameLoad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiShunGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the inflated root itself, which bind
    // then searches.
    return bind(inflater.inflate(R.layout.fragment_bai_shun_game, null, false));
  }

  @NonNull
  public static FragmentBaiShunGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baiShunWebView;
      WebView baiShunWebView = ViewFinder.findChildViewById(id, rootView);
      if (baiShunWebView == null) {
        break missingId;
      }

      id = R.id.ivBaiShunGameLoad;
      ImageView ivBaiShunGameLoad = ViewFinder.findChildViewById(id, rootView);
      if (ivBaiShunGameLoad == null) {
        break missingId;
      }
      // The root cast is checked at runtime; a layout whose root is not a ConstraintLayout fails
      // here after both children were found.
      return new FragmentBaiShunGameBinding((ConstraintLayout) rootView, baiShunWebView,
          ivBaiShunGameLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
