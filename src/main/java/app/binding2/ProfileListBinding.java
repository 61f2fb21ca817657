/*
 * Keeps final references to sixteen views of a profile list layout, among them five images, six
 * texts, three nested LinearLayouts, a RecyclerView and a MarqueeTextView, and returns the outer
 * LinearLayout as the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class ProfileListBinding implements ViewBinding {
   public final LinearLayout root;

   public final ImageView actionImage;

   public final ImageView arrowImage;

   public final ImageView avatarImage;

   public final ImageView badgeImage;

   public final TextView countText;

   public final TextView detailText;

   public final LinearLayout extraLayout;

   public final LinearLayout footerLayout;

   public final TextView footerText;

   public final ImageView iconImage;

   public final LinearLayout infoLayout;

   public final MarqueeTextView marqueeText;

   public final RecyclerView recyclerView;

   public final TextView statusText;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * The constructor takes seventeen arguments: five are ImageView, six TextView and four
    * LinearLayout, so misordered arguments of the same type compile and bind the wrong views. root
    * comes first and is the one getRoot returns.
    */
   public ProfileListBinding(LinearLayout root, ImageView avatarImage, ImageView actionImage, ImageView badgeImage, LinearLayout infoLayout, TextView titleText, TextView subtitleText, ImageView arrowImage, RecyclerView recyclerView, MarqueeTextView marqueeText, ImageView iconImage, LinearLayout extraLayout, TextView detailText, TextView countText, TextView statusText, LinearLayout footerLayout, TextView footerText) {
      // Each field takes the argument of the same name, so the order of these assignments carries
      // no meaning.
      this.root = root;
      this.avatarImage = avatarImage;
      this.actionImage = actionImage;
      this.badgeImage = badgeImage;
      this.infoLayout = infoLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.arrowImage = arrowImage;
      this.recyclerView = recyclerView;
      this.marqueeText = marqueeText;
      this.iconImage = iconImage;
      this.extraLayout = extraLayout;
      this.detailText = detailText;
      this.countText = countText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
   }

   /**
    * Returns root typed as View; a caller needing LinearLayout methods can read the root field
    * directly instead of casting.
    */
   @Override
   public final View getRoot() {
      return root;
   }
}
