package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.login.widget.MainBottomTabBarView;

import sayjadthmer.sagnbrlamer_2;

/**
 * Pairs a ConstraintLayout root with its MainBottomTabBarView; saveibgomer returns the root.
 */
public final class MainTabBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final MainBottomTabBarView tabBar;

   public MainTabBinding(ConstraintLayout root, MainBottomTabBarView tabBar) {
      this.root = root;
      this.tabBar = tabBar;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}
