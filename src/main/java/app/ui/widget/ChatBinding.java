/*
 * Immutable holder for a chat screen's views: a LinearLayout root, an input EditText, a
 * RecyclerView, a nested GiftDialogBinding, two TextViews and two plain Views. The constructor
 * stores each argument as given without checks, and getRoot returns the LinearLayout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import valretec.GiftDialogBinding;

/** ViewBinding for chat list + input row. */
public final class ChatBinding implements ViewBinding {

  public final LinearLayout root;

  public final EditText input;

  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a View, so it is never what getRoot returns.
   */
  public final GiftDialogBinding chatItem;

  public final TextView textFirst;

  public final TextView textSecond;

  public final View viewFirst;

  public final View viewSecond;

  public ChatBinding(
      LinearLayout root,
      EditText input,
      RecyclerView recyclerView,
      GiftDialogBinding chatItem,
      TextView textFirst,
      TextView textSecond,
      View viewFirst,
      View viewSecond) {
    this.root = root;
    this.input = input;
    this.recyclerView = recyclerView;
    this.chatItem = chatItem;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
