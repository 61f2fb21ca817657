/*
 * Holds references to a LinearLayout-rooted layout's views, plus a nested GiftDialogBinding in
 * header, all handed in by the caller with no lookup. getRoot returns the LinearLayout itself.
 */
package valretec;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class GiftPanelBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText inputEdit;
  public final RecyclerView recyclerView;
  /**
   * A whole binding, not a View: its own getRoot and layoutType decide how its views are read.
   */
  public final GiftDialogBinding header;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final View startView;
  public final View endView;

  public GiftPanelBinding(LinearLayout rootView, EditText inputEdit, RecyclerView recyclerView,
      GiftDialogBinding header, TextView primaryText, TextView secondaryText, View startView, View endView) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.header = header;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.startView = startView;
    this.endView = endView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
