/*
 * Wraps several different screen layouts in one binding class with a root, five generic view slots
 * and a rootType number recording which layout was bound. Each public constructor overload takes
 * the views of one layout, reorders them into the slots and forwards to the private constructor
 * with a fixed rootType. Java picks the overload from the static types of the arguments. The
 * static bind and inflate methods look up required IDs in order, throw a NullPointerException
 * naming the first missing one, and cast the found views so the intended overload is chosen.
 * getRoot uses rootType to pick and cast the root.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.StatusBarView;
import com.cheers.samer.R;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

public final  class LayoutBinding implements ViewBinding {
  @NonNull public final ViewGroup rootView;
  /**
   * The five slot fields have no fixed meaning; what each holds depends on the overload used. For
   * example, titleView holds tvTitle after bindTitleBar but heroSpace after inflateWallHeader.
   */
  @Nullable public final View titleView;
  @Nullable public final View footerView;
  @Nullable public final View contentView;
  @Nullable public final View actionView;
  @Nullable public final View extraView;
  // Which of the wrapped layouts this binding was built for; decides which view is returned as root
  public final int rootType;

  /**
   * Sole place where fields are assigned. Parameters follow the order title, footer, content,
   * action, extra, then the rootType tag.
   */
  private LayoutBinding(@NonNull ViewGroup rootView,
                        @Nullable View fl,
                        @Nullable View view,
                        @Nullable View fl2,
                        @Nullable View imageView,
                        @Nullable View messageContainer,
                        int type) {

    this.rootType=type;
    this.rootView=rootView;
    this.titleView=fl;
    this.footerView=view;
    this.contentView=fl2;
    this.actionView=imageView;
    this.extraView=messageContainer;
  }


  /**
   * Returns rootView for every rootType except 4, where the root sits in titleView. Because the
   * return type is View, the casts do not change the returned object, but they throw
   * ClassCastException if the stored view is not the expected class. rootType 7 and any unlisted
   * value fall to the final branch and expect a ConstraintLayout.
   */
  @Override
  public View getRoot() {
    if(rootType==1){
      return (LinearLayout) rootView;
    }else if(rootType==2){
      return (LinearLayout) rootView;
    }else if(rootType==3){
      return (ConstraintLayout) rootView;
    }else if(rootType==4){
      return (LinearLayout) titleView;
    }else if(rootType==5){
      return (ConstraintLayout) rootView;
    }else if(rootType==6){
      return (ConstraintLayout) rootView;
    }else if(rootType==0){
      return (ConstraintLayout) rootView;
    }
    else {
      return (ConstraintLayout) rootView;
    }
  }


  /**
   * rootType 0, used by bindConversationItem: imageView becomes titleView, messageContainer
   * footerView, fl contentView, the MarqueeTextView view actionView, and textView extraView.
   * Example: after bindConversationItem, titleView is tvTime and contentView is ivAvatar.
   */
  public LayoutBinding(@NonNull ConstraintLayout rootView,
                       @Nullable ImageView fl,
                       @Nullable TextView textView,
                       @Nullable MarqueeTextView view,
                       @Nullable TextView imageView,
                       @Nullable TextView messageContainer) {
     this(rootView,imageView,messageContainer,fl,view,textView,0);
  }

  /**
   * rootType 6, used by inflateWallHeader. Here the parameter names match the slots they fill, so
   * heroSpace lands in titleView and tvTotal in actionView.
   */
  public  LayoutBinding(@NonNull ConstraintLayout rootView,
                        @Nullable Space titleView,
                        @Nullable ImageView contentView,
                        @Nullable GradientTextView footerView,
                        @Nullable TextView extraView,
                        @Nullable GradientTextView actionView) {
    this(rootView,titleView,footerView,contentView,actionView,extraView, 6);
  }


  /**
   * rootType 2: tvMoney fills titleView, ivCoin footerView, rvNewGift contentView, container
   * actionView and bg extraView; getRoot then casts rootView to LinearLayout.
   */
  public  LayoutBinding(@NonNull LinearLayout rootView,
                        @Nullable TextView bg,
                        @Nullable Button rvNewGift,
                        @Nullable LinearLayout tvMoney,
                        @Nullable LinearLayout ivCoin,
                        @Nullable Button container) {
    this(rootView,tvMoney,ivCoin,rvNewGift,container,bg, 2);
  }

  /**
   * rootType 4 is the only overload where the rootView field does not receive the rootView
   * argument. The ConstraintLayout textView is stored there, and the LinearLayout root goes to
   * titleView, which getRoot returns.
   */
  public LayoutBinding(@NonNull LinearLayout rootView,
                       @Nullable View fl,
                       @Nullable ConstraintLayout textView,
                       @Nullable ImageView view,
                       @Nullable TabLayout imageView,
                       @Nullable TextView messageContainer){
    // fl fills footerView, view contentView, the TabLayout actionView and messageContainer
    // extraView.
    this(textView,rootView,fl,view,imageView, messageContainer, 4);
  }

  /**
   * rootType 7, chosen by bindTitleBar. getRoot has no explicit branch for 7 and uses the final
   * ConstraintLayout cast. messageContainer fills titleView, fl footerView, view contentView, the
   * ConstraintLayout textView actionView and imageView extraView.
   */
  public LayoutBinding(@NonNull ConstraintLayout rootView,
                     @Nullable View fl,
                     @Nullable ImageView view,
                     @Nullable ConstraintLayout textView,
                     @Nullable TextView imageView,
                     @Nullable TextView messageContainer) {
    this(rootView,messageContainer,fl,view,textView, imageView, 7);
  }

  /**
   * rootType 3, chosen by bindSaveTitleBar. Slots are filled in parameter order: fl titleView,
   * textView footerView, view contentView, imageView actionView, messageContainer extraView.
   */
  public LayoutBinding(@NonNull ConstraintLayout rootView,
                       @Nullable ConstraintLayout fl,
                       @Nullable FrameLayout textView,
                       @Nullable ImageView view,
                       @Nullable StatusBarView imageView,
                       @Nullable TextView messageContainer) {
     this(rootView,fl,textView,view,imageView,messageContainer,3);
  }

  /**
   * rootType 5: textView fills titleView, messageContainer footerView, fl contentView, imageView
   * actionView and view extraView. Like the rootType 0 overload it starts with a ConstraintLayout
   * and an ImageView, so the caller's casts on the remaining arguments decide between the two.
   */
  public  LayoutBinding(@NonNull ConstraintLayout rootView,
                        @Nullable ImageView fl,
                        @Nullable ImageView view,
                        @Nullable ImageView textView,
                        @Nullable MarqueeTextView imageView,
                        @Nullable MarqueeTextView messageContainer) {
    this(rootView,textView,messageContainer,fl,imageView,view, 5);

  }

  /**
   * rootType 1: parameter names match their slots, though extraView comes second. The LinearLayout
   * root makes getRoot cast to LinearLayout.
   */
  public LayoutBinding(@NonNull LinearLayout rootView,
                       @Nullable TextView extraView,
                       @Nullable TextView titleView,
                       @Nullable View footerView,
                       @Nullable ImageView contentView,
                       @Nullable ImageView actionView) {
    this(rootView,titleView,footerView,contentView,actionView,extraView, 1);
  }


  /**
   * Binds an already-inflated title bar, requiring bgView, ivBack, statusBar, tvRightMenu and
   * tvTitle in that order. rootView must be a ConstraintLayout, or the cast when building throws
   * ClassCastException. The result has titleView tvTitle, footerView bgView, contentView ivBack,
   * actionView the root itself and extraView tvRightMenu.
   */
  @NonNull
  public static LayoutBinding bindTitleBar(@NonNull View rootView) {
    int id = R.id.bgView;
    View fl = ViewFinder.findViewByIdRecursive(id, rootView);
    if (fl != null) {
      id = R.id.ivBack;
      // Each cast is applied as the view is found, before the null check. Casting null is allowed,
      // so a missing ID still reaches its NullPointerException branch, while a view of the wrong
      // class fails here with ClassCastException.
      ImageView view = (ImageView) ViewFinder.findViewByIdRecursive(id, rootView);
      if (view != null) {
        id = R.id.statusBar;
        StatusBarView textView= (StatusBarView) ViewFinder.findViewByIdRecursive(id, rootView);
        if (textView != null) {
          id = R.id.tvRightMenu;
          TextView imageView= (TextView) ViewFinder.findViewByIdRecursive(id, rootView);
          if (imageView != null) {
            id = R.id.tvTitle;
            TextView messageContainer= (TextView) ViewFinder.findViewByIdRecursive(id, rootView);
            if (messageContainer != null) {
              // rootView is passed twice, once as the root and once cast to ConstraintLayout in
              // fourth position. This selects the rootType 7 overload taking (ConstraintLayout,
              // View, ImageView, ConstraintLayout, TextView, TextView).
              return new LayoutBinding((ConstraintLayout)rootView,
                      fl,
                      view,
                      (ConstraintLayout) rootView,
                      imageView,
                      messageContainer);
            }
            else {
              String resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
          }
          else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
        }
        else {
          String resourceName = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
      else {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    else {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }



  /**
   * Requires clTitle, flTitleBack, imgTitleBack, sbvTitleBar, tvSave and tvTitle in that order,
   * stopping at the first absent one. Views stay plain View until the final call, where the casts
   * select the rootType 3 overload: titleView clTitle, footerView flTitleBack, contentView
   * imgTitleBack, actionView sbvTitleBar, extraView tvTitle.
   */
  @NonNull
  public static LayoutBinding bindSaveTitleBar(@NonNull View rootView) {
    int id = R.id.clTitle;
    View fl = ViewFinder.findViewByIdRecursive(id, rootView);
    if (fl != null) {
      id = R.id.flTitleBack;
      View view = ViewFinder.findViewByIdRecursive(id, rootView);
      if (view != null) {
        id = R.id.imgTitleBack;
        View textView= ViewFinder.findViewByIdRecursive(id, rootView);
        if (textView != null) {
          id = R.id.sbvTitleBar;
          View imageView= ViewFinder.findViewByIdRecursive(id, rootView);
          if (imageView != null) {
            id = R.id.tvSave;
            View messageContainer= ViewFinder.findViewByIdRecursive(id, rootView);
            if (messageContainer != null) {
              id = R.id.tvTitle;
              View headingView= ViewFinder.findViewByIdRecursive(id, rootView);
              if (headingView != null) {
                return new LayoutBinding((ConstraintLayout)rootView, (ConstraintLayout)fl, (FrameLayout)view, (ImageView)textView, (StatusBarView)imageView, (TextView)headingView);
              }
              else {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
            }
            else {
              String resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
          }
          else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
        }
        else {
          String resourceName = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
      else {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    else {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }



  /**
   * Requires ivAvatar, tvContent, tvNickname, tvTime and tvUnreadCount. tvNickname must be a
   * MarqueeTextView, and that cast together with the others picks the rootType 0 overload.
   */
  @NonNull
  public static LayoutBinding bindConversationItem(@NonNull View rootView) {
    int id = R.id.ivAvatar;
    View fl = ViewFinder.findViewByIdRecursive(id, rootView);
    if (fl != null) {
      id = R.id.tvContent;
      View view = ViewFinder.findViewByIdRecursive(id, rootView);
      if (view != null) {
        id = R.id.tvNickname;
        View textView= ViewFinder.findViewByIdRecursive(id, rootView);
        if (textView != null) {
          id = R.id.tvTime;
          View imageView= ViewFinder.findViewByIdRecursive(id, rootView);
          if (imageView != null) {
            id = R.id.tvUnreadCount;
            View messageContainer= ViewFinder.findViewByIdRecursive(id, rootView);
            if (messageContainer != null) {
              return new LayoutBinding((ConstraintLayout)rootView, (ImageView)fl, (TextView)view, (MarqueeTextView)textView, (TextView)imageView, (TextView)messageContainer);
            }
            else {
              String resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
          }
          else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
        }
        else {
          String resourceName = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
      else {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    else {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }



  /**
   * Inflates view_wall_detail_header with attachToRoot false, so the RecyclerView only supplies
   * layout parameters, then requires heroSpace, ivAvatar, tvListTitle, tvNick and tvTotal. The
   * Space, GradientTextView and TextView casts select the rootType 6 overload, so getRoot returns
   * the inflated ConstraintLayout.
   */
  @NonNull
  public static LayoutBinding inflateWallHeader(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {
    int id = R.layout.view_wall_detail_header;
    View root = inflater.inflate(id, parent, false);
    id = R.id.heroSpace;
    View heroSpace = ViewFinder.findViewByIdRecursive(id, root);
    if (heroSpace != null) {
      id = R.id.ivAvatar;
      View avatarView = ViewFinder.findViewByIdRecursive(id, root);
      if (avatarView != null) {
        id = R.id.tvListTitle;
        View listTitleView = ViewFinder.findViewByIdRecursive(id, root);
        if (listTitleView != null) {
          id = R.id.tvNick;
          View nickView = ViewFinder.findViewByIdRecursive(id, root);
          if (nickView != null) {
            id = R.id.tvTotal;
            View totalView = ViewFinder.findViewByIdRecursive(id, root);
            if (totalView != null) {
              return new LayoutBinding((ConstraintLayout)root, (Space)heroSpace, (ImageView) avatarView,(GradientTextView) listTitleView, (TextView)nickView, (GradientTextView)totalView);
            }
            else {
              // getResourceName converts the failing id to its full resource name for the message;
              // every branch of each lookup chain ends the same way.
              String resourceName = root.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
          }
          else {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
        }
        else {
          String resourceName = root.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
      else {
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    else {
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
