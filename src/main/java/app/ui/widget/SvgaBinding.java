package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

/** ViewBinding for SVGA image layout. */
public final class SvgaBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout root;

  public final MySvgaImageView svga;

  /**
   * Both views are kept as passed, with no null check.
   */
  public SvgaBinding(ConstraintLayout root, MySvgaImageView svga) {
    this.root = root;
    this.svga = svga;
  }

  /**
   * Hands out root; reach the SVGA view through svga.
   */
  @Override
  public final View saveibgomer() {
    return root;
  }
}
