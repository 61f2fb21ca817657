package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

import android.widget.ImageView;
/** ViewBinding for SVGA image layout. */
public final class SvgaBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout root;

  public final MySvgaImageView svga;


  public final ConstraintLayout rootView;

  public final MySvgaImageView svgaView;

  public final ImageView coverImage;
  /**
   * Both views are kept as passed, with no null check.
   */
  public SvgaBinding(ConstraintLayout root, MySvgaImageView svga) {
    this.root = root;
    this.svga = svga;
    this.rootView = null;
    this.svgaView = null;
    this.coverImage = null;
  }

  public SvgaBinding(ConstraintLayout rootView, MySvgaImageView svgaView, ImageView coverImage) {
    this.root = rootView;
    this.svga = null;
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.coverImage = coverImage;
  }

  /**
   * Hands out root; reach the SVGA view through svga.
   */
  @Override
  public final View saveibgomer() {
    return root;
  }
}
