/*
 * Holds the views of the dynamic detail screen as final fields set by one constructor call: back,
 * send and status TextViews, an EditText, a composer LinearLayout and a RecyclerView list. It does
 * no lookup; the caller finds each view. getRoot returns the LinearLayout stored in the field
 * named root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that DynamicDetailActivity inflates: its root and the views the code
 * looks up, in the order DynamicDetailActivity passes them.
 */
public final class DynamicActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dynamicBack;

  @NonNull
  public final LinearLayout dynamicComposer;

  @NonNull
  public final EditText dynamicInput;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final TextView dynamicSend;

  @NonNull
  public final TextView dynamicStatus;

  /**
   * dynamicBack, dynamicSend and dynamicStatus are all TextView, so the compiler does not check
   * their order at the call site.
   */
  public DynamicActivityDetailBinding(@NonNull LinearLayout root,
      @NonNull TextView dynamicBack,
      @NonNull LinearLayout dynamicComposer,
      @NonNull EditText dynamicInput,
      @NonNull RecyclerView dynamicList,
      @NonNull TextView dynamicSend,
      @NonNull TextView dynamicStatus) {
    this.root = root;
    this.dynamicBack = dynamicBack;
    this.dynamicComposer = dynamicComposer;
    this.dynamicInput = dynamicInput;
    this.dynamicList = dynamicList;
    this.dynamicSend = dynamicSend;
    this.dynamicStatus = dynamicStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
