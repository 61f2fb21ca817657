/*
 * Binds a two-view layout whose references are final and set only by the constructor, so the tab
 * bar and root that callers see never change for an instance.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.login.widget.MainBottomTabBarView;

/**
 * Pairs a ConstraintLayout root with its MainBottomTabBarView; getRoot returns the root.
 */
public final class MainTabBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final MainBottomTabBarView tabBar;

   public MainTabBinding(ConstraintLayout root, MainBottomTabBarView tabBar) {
      this.root = root;
      this.tabBar = tabBar;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
