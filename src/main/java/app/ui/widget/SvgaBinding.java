/*
 * Binds a ConstraintLayout around an SVGA image view, filled by one of two constructors. The first
 * fills root and svga. The second fills rootView, svgaView and coverImage, and copies rootView
 * into root so getRoot works either way. inflate always takes the first path.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cheers.samer.R;
import views.ViewFinder;

import com.base.common.widget.MySvgaImageView;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
/** ViewBinding for SVGA image layout. */
public final class SvgaBinding implements ViewBinding {

  /**
   * Non-null after either constructor, because both of them set it.
   */
  public final ConstraintLayout root;

  public final MySvgaImageView svga;


  /**
   * Null unless the three-argument constructor was used, and then equal to root.
   */
  public final ConstraintLayout rootView;

  public final MySvgaImageView svgaView;

  public final ImageView coverImage;
  /**
   * Leaves rootView, svgaView and coverImage null, so code using this path must read svga.
   */
  public SvgaBinding(ConstraintLayout root, MySvgaImageView svga) {
    this.root = root;
    this.svga = svga;
    this.rootView = null;
    this.svgaView = null;
    this.coverImage = null;
  }

  /**
   * Leaves svga null, so code using this path must read svgaView instead.
   */
  public SvgaBinding(ConstraintLayout rootView, MySvgaImageView svgaView, ImageView coverImage) {
    this.root = rootView;
    this.svga = null;
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.coverImage = coverImage;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates fragment_resource_preview_bubble; the root is a ConstraintLayout holding the svga view. */
  public static SvgaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_resource_preview_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null result means the layout lacks the svga ID, which is handled next.
    MySvgaImageView svga = ViewFinder.findChildViewById(R.id.svga, root);
    if (svga == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.svga)));
    }
    // Uses the two-argument constructor, so svgaView and coverImage stay null on bindings made
    // here.
    return new SvgaBinding((ConstraintLayout) root, svga);
  }
}
