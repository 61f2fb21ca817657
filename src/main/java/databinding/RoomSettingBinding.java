/*
 * Binds R.layout.room_setting, whose ConstraintLayout root carries sixteen required views: four
 * RecyclerViews, two FrameLayouts, seven TextViews, an ImageView, a ConstraintLayout Group, a
 * FlexboxLayout and one plain View. inflate creates the tree without a parent and passes it to
 * bind. bind looks the views up one id at a time in field order, stops at the first absent one and
 * throws. Otherwise it builds a holder whose fields are all final and whose getRoot returns the
 * root for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.room_setting: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class RoomSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adminLayout;

  @NonNull
  public final RecyclerView backgroundList;

  @NonNull
  public final FrameLayout blacklistLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy with its own id, which is why bind
   * finds it the same way as the visible views.
   */
  @NonNull
  public final Group group;

  /**
   * infoText2 is typed only as View, so a caller needs a cast to use it as anything more specific.
   */
  @NonNull
  public final View infoText2;

  @NonNull
  public final RecyclerView listView2;

  @NonNull
  public final RecyclerView listView3;

  @NonNull
  public final RecyclerView micList;

  @NonNull
  public final TextView noticeCountText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView priceText;

  /**
   * tagLayout comes from the flexbox library. The layout must give this id to a FlexboxLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView waitModeText;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private RoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adminLayout,
      @NonNull RecyclerView backgroundList,
      @NonNull FrameLayout blacklistLayout,
      @NonNull TextView countText,
      @NonNull ImageView coverImage,
      @NonNull Group group,
      @NonNull View infoText2,
      @NonNull RecyclerView listView2,
      @NonNull RecyclerView listView3,
      @NonNull RecyclerView micList,
      @NonNull TextView noticeCountText,
      @NonNull TextView noticeText,
      @NonNull TextView priceText,
      @NonNull FlexboxLayout tagLayout,
      @NonNull TextView tagText,
      @NonNull TextView waitModeText) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.backgroundList = backgroundList;
    this.blacklistLayout = blacklistLayout;
    this.countText = countText;
    this.coverImage = coverImage;
    this.group = group;
    this.infoText2 = infoText2;
    this.listView2 = listView2;
    this.listView3 = listView3;
    this.micList = micList;
    this.noticeCountText = noticeCountText;
    this.noticeText = noticeText;
    this.priceText = priceText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.waitModeText = waitModeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unused until the caller attaches
    // getRoot() to a container.
    return bind(inflater.inflate(R.layout.room_setting, null, false));
  }

  @NonNull
  public static RoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its id first, and any null breaks out with that id
    // still set. For example, if adminLayout through coverImage exist but group is missing, id
    // equals R.id.group when the throw below runs, and nothing after group is checked.
    missingId: {
      id = R.id.adminLayout;
      FrameLayout adminLayout = ViewFinder.findChildViewById(id, rootView);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.backgroundList;
      RecyclerView backgroundList = ViewFinder.findChildViewById(id, rootView);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.blacklistLayout;
      FrameLayout blacklistLayout = ViewFinder.findChildViewById(id, rootView);
      if (blacklistLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewFinder.findChildViewById(id, rootView);
      if (countText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewFinder.findChildViewById(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is required like every other view, so a layout without this id makes bind fail
      // at this step.
      Group group = ViewFinder.findChildViewById(id, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.id.infoText2;
      View infoText2 = ViewFinder.findChildViewById(id, rootView);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.listView2;
      RecyclerView listView2 = ViewFinder.findChildViewById(id, rootView);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.listView3;
      RecyclerView listView3 = ViewFinder.findChildViewById(id, rootView);
      if (listView3 == null) {
        break missingId;
      }

      id = R.id.micList;
      RecyclerView micList = ViewFinder.findChildViewById(id, rootView);
      if (micList == null) {
        break missingId;
      }

      id = R.id.noticeCountText;
      TextView noticeCountText = ViewFinder.findChildViewById(id, rootView);
      if (noticeCountText == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewFinder.findChildViewById(id, rootView);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlexboxLayout tagLayout = ViewFinder.findChildViewById(id, rootView);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewFinder.findChildViewById(id, rootView);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.waitModeText;
      TextView waitModeText = ViewFinder.findChildViewById(id, rootView);
      if (waitModeText == null) {
        break missingId;
      }
      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RoomSettingBinding((ConstraintLayout) rootView, adminLayout, backgroundList,
          blacklistLayout, countText, coverImage, group, infoText2, listView2, listView3, micList,
          noticeCountText, noticeText, priceText, tagLayout, tagText, waitModeText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the id name, so
    // a caller catching it can tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
