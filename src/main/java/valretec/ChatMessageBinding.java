/*
 * Holds typed references to the views of one chat message item and builds them by inflating
 * item_chat_base_message. inflate looks up fifteen IDs one after another under the inflated root.
 * It stops with a NullPointerException naming the first ID that is absent. Only when every ID is
 * found does it cast each view and pass it to the constructor, which copies its arguments into
 * fields by position. getRoot hands back the inflated ConstraintLayout.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

/**
 * Every field is final and set once in the constructor. rootView is the only one declared
 * non-null, but inflate supplies a found view for each of the others too.
 */
public final  class ChatMessageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @Nullable public final ImageView avatarMine;
  @Nullable public final ConstraintLayout itemLayout;
  @Nullable public final ImageView fromAvatar;
  @Nullable public final AppCompatImageView statusIcon;
  @Nullable public final LinearLayout bodyLayout;
  @Nullable public final Guideline marginEndGuide;
  @Nullable public final Guideline marginStartGuide;
  @Nullable public final LinearLayout messageBody;
  @Nullable public final FrameLayout messageContainer;
  @Nullable public final ProgressBar sendingProgress;
  @Nullable public final FrameLayout messageStatus;
  @Nullable public final TextView incomeText;
  @Nullable public final TextView nameText;
  @Nullable public final TextView timeText;
  @Nullable public final TextView translateText;

  /**
   * Arguments are stored strictly by position, whatever their names say: fl goes to avatarMine,
   * view to itemLayout, textView to fromAvatar, imageView to statusIcon, and so on down to
   * messageContainer3, which fills translateText. Callers must pass views in the order inflate
   * uses. Several neighbouring parameters share a type (two Guidelines, two FrameLayouts, four
   * TextViews), so swapped arguments would still compile.
   */
  public ChatMessageBinding(@NonNull ConstraintLayout rootView,
                             @Nullable ImageView fl,
                             @Nullable ConstraintLayout view,
                             @Nullable ImageView textView,
                             @Nullable AppCompatImageView imageView,
                             @Nullable LinearLayout messageContainer,
                             @Nullable Guideline fl2,
                             @Nullable Guideline view2,
                             @Nullable LinearLayout textView2,
                             @Nullable FrameLayout imageView2,
                             @Nullable ProgressBar messageContainer2,
                             @Nullable FrameLayout fl3,
                             @Nullable TextView view3,
                             @Nullable TextView textView3,
                             @Nullable TextView imageView3,
                             @Nullable TextView messageContainer3) {
    this.rootView = rootView;
    this.avatarMine = fl;
    // When built by inflate, itemLayout receives the same inflated root that rootView holds, so
    // both fields point at one ConstraintLayout.
    this.itemLayout=view;
    this.fromAvatar=textView;
    this.statusIcon=imageView;
    this.bodyLayout=messageContainer;
    // marginEnd and marginStart are both Guidelines, so only the order of fl2 and view2 decides
    // which field each lands in.
    this.marginEndGuide=fl2;
    this.marginStartGuide =view2;
    this.messageBody=textView2;
    // This field is filled from imageView2, the FrameLayout found at R.id.messageContainer in
    // inflate, not from the LinearLayout parameter named messageContainer.
    this.messageContainer =imageView2;
    this.sendingProgress=messageContainer2;
    this.messageStatus=fl3;
    this.incomeText=view3;
    this.nameText=textView3;
    this.timeText=imageView3;
    this.translateText=messageContainer3;
  }
  /**
   * Returns the root passed to the constructor; for a binding built by inflate this is the view
   * created from item_chat_base_message.
   */
  @Override
  public View getRoot() {
    return rootView;
  }


  /**
   * Creates the item view without attaching it, then requires every listed child ID. Example: if
   * tvName is the first absent ID, the lookups for avatarMine through tvIncome succeed and the
   * tvName branch throws naming tvName. tvSignal, tvTime and tvTranslate are then never looked up.
   */
  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent){
    int id = R.layout.item_chat_base_message;
    // attachToRoot is false, so parent only supplies layout parameters and the caller decides when
    // the view is added. parent may be null, in which case LayoutInflater generates no layout
    // parameters for the root.
    View root = inflater.inflate(id, parent, false);
    // id is reassigned just before each lookup. When a lookup returns null, the matching else
    // branch reads the ID that failed, so no separate variable per view is needed.
    id = R.id.avatarMine;
    View fl = ViewFinder.findViewByIdRecursive(id, root);
    if (fl != null) {
      id = R.id.fromAvatar;
      View view = ViewFinder.findViewByIdRecursive(id, root);
      if (view != null) {
        id = R.id.ivStatus;
        View textView= ViewFinder.findViewByIdRecursive(id, root);
        if (textView!= null) {
          id = R.id.llyMessage;
          View imageView= ViewFinder.findViewByIdRecursive(id, root);
          if (imageView!= null) {
            id = R.id.marginEnd;
            View messageContainer= ViewFinder.findViewByIdRecursive(id, root);
            if (messageContainer!= null) {
              id = R.id.marginStart;
              View startGuide= ViewFinder.findViewByIdRecursive(id, root);
              if (startGuide!= null) {
                id = R.id.messageBody;
                View bodyView= ViewFinder.findViewByIdRecursive(id, root);
                if (bodyView!= null) {
                  id = R.id.messageContainer;
                  View containerView= ViewFinder.findViewByIdRecursive(id, root);
                  if (containerView!= null) {
                    id = R.id.messageSending;
                    View sendingView= ViewFinder.findViewByIdRecursive(id, root);
                    if (sendingView!= null) {
                      id = R.id.messageStatus;
                      View statusView= ViewFinder.findViewByIdRecursive(id, root);
                      if (statusView!= null) {
                        id = R.id.tvIncome;
                        View incomeView = ViewFinder.findViewByIdRecursive(id, root);
                        if (incomeView!= null) {
                          id = R.id.tvName;
                          View nameView= ViewFinder.findViewByIdRecursive(id, root);
                          if (nameView!= null) {
                            // tvSignal is required like its neighbours: a layout without it makes
                            // inflate throw.
                            id = R.id.tvSignal;
                            View signalView = ViewFinder.findViewByIdRecursive(id, root);
                            if (signalView!= null) {
                              id = R.id.tvTime;
                              View timeView = ViewFinder.findViewByIdRecursive(id, root);
                              if (timeView!= null) {
                                id = R.id.tvTranslate;
                                View translateView = ViewFinder.findViewByIdRecursive(id, root);
                                if (translateView!= null) {
                                  // Casts run only after all lookups succeed. A view of the wrong
                                  // class here throws ClassCastException rather than the
                                  // NullPointerException used for absent views.
                                  return new ChatMessageBinding((ConstraintLayout)root, (ImageView)fl,
                                          (ConstraintLayout)root, (ImageView)view,
                                          (AppCompatImageView)textView, (LinearLayout)imageView, (Guideline)messageContainer,
                                          (Guideline)startGuide, (LinearLayout)bodyView, (FrameLayout)containerView,
                                          (ProgressBar)sendingView, (FrameLayout)statusView, (TextView)incomeView,
                                          (TextView)nameView,(TextView)timeView,(TextView)translateView);
                                }else {
                                  // getResourceName turns the numeric ID into its full
                                  // package:type/entry name, so the message identifies the missing
                                  // view; this branch covers tvTranslate.
                                  String resourceName = root.getResources().getResourceName(id);
                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                              }else {
                                String resourceName = root.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }
                            }else {
                              String resourceName = root.getResources().getResourceName(id);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                          }else {
                            String resourceName = root.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                          }
                        }else {
                          String resourceName = root.getResources().getResourceName(id);
                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                      }else {
                        String resourceName = root.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                      }
                    }else {
                      String resourceName = root.getResources().getResourceName(id);
                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                  }else {
                    String resourceName = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }
                }else {
                  String resourceName = root.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
              }else {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
            }else {
              String resourceName = root.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
          }else {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
        }else {
          String resourceName = root.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }else {
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }else {
      // Outermost branch: avatarMine, the first ID checked, was not found, so nothing else is
      // looked up.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
